package com.jalreza.teacher.service.socket;

import com.jalreza.teacher.service.handler.GetDataServerSocketHandler;

/**
 * 获取数据服务器地址的链接: the same client connection as SocketThread, to the address lookup
 * server, whose handler asks for the main server's ip and port as soon as it connects.
 */
public class GetServerSocket extends SocketThread {

    public GetServerSocket(String host, int port, GetDataServerSocketHandler handler) {
        super(host, port, handler);
    }
}
