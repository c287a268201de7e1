/*
 * String keys for the states and incoming-message notices of two channels, DNS and message. Each
 * channel has connected, unconnected and disconnected states and one message-received key, and
 * each value is spelled exactly like its constant's name.
 */
package com.jalreza.teacher.receiver;

public class ReveiverConfig {
    //DNSChannel状态
    public static final String DNSCHANNELCONNECTED = "DNSCHANNELCONNECTED";
    public static final String DNSCHANNELUNCONNECTED = "DNSCHANNELUNCONNECTED";
    public static final String DNSCHANNELDISCONNECTED = "DNSCHANNELDISCONNECTED";
    //DNSMessage消息
    public static final String DNSMESSAGERECEIVED = "DNSMESSAGERECEIVED";

    //MessageChannel 状态
    public static final String MSGCHANNELCONNECTED = "MSGCHANNELCONNECTED";
    public static final String MSGCHANNELUNCONNECTED = "MSGCHANNELUNCONNECTED";
    public static final String MSGCHANNELDISCONNECTED = "MSGCHANNELDISCONNECTED";
    //MessageChannel 消息
    public static final String MSGMESSAGERECEIVED = "MSGMESSAGERECEIVED";



}
