/*
 * Serializable holder for a data service host string and port, filled by the two-argument
 * constructor or by setters after the empty one.
 */
package com.jalreza.teacher.entity;

import java.io.Serializable;

public class DataServiceReq implements Serializable{

    private String	DataServiceIp;
    /**
     * A primitive int, so an unset port reads as 0, not null.
     */
    private int DataServicePort;

    public DataServiceReq() {
    }

    public String getDataServiceIp() {
        return DataServiceIp;
    }

    public void setDataServiceIp(String dataServiceIp) {
        DataServiceIp = dataServiceIp;
    }

    public int getDataServicePort() {
        return DataServicePort;
    }

    public void setDataServicePort(int dataServicePort) {
        DataServicePort = dataServicePort;
    }

    public DataServiceReq(String dataServiceIp, int dataServicePort) {
        DataServiceIp = dataServiceIp;
        DataServicePort = dataServicePort;
    }
}
