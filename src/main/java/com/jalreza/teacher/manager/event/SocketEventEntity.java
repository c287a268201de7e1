/*
 * Pairs a SocketEvent with a reqFrom string naming where the request came from, as a mutable
 * holder with getters, setters and a toString for logging. The no-argument constructor leaves both
 * fields null, and since equals is not overridden, two entities compare by identity.
 */
package com.jalreza.teacher.manager.event;

/**
 * socket请求服务器包装类
 *
 */

public class SocketEventEntity {


    public SocketEventEntity(String reqFrom, SocketEvent event) {
        this.reqFrom = reqFrom;
        this.event = event;
    }

    public SocketEventEntity() {
    }

    private String reqFrom;
    private SocketEvent event;

    public String getReqFrom() {
        return reqFrom;
    }

    public void setReqFrom(String reqFrom) {
        this.reqFrom = reqFrom;
    }

    @Override
    public String toString() {
        return "SocketEventEntity{" +
                "reqFrom='" + reqFrom + '\'' +
                ", event=" + event +
                '}';
    }

    public SocketEvent getEvent() {
        return event;
    }

    public void setEvent(SocketEvent event) {
        this.event = event;
    }
}
