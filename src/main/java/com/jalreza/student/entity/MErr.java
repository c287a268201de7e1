/*
 * Holds a reply's error code and message. errCode starts at 0 and errMsg at null until the setters
 * run, and nothing here checks either value.
 */
package com.jalreza.student.entity;

import java.io.Serializable;

/**
 * Error code and message of a reply.
 */
public class MErr implements Serializable {

    private int errCode;
    private String errMsg;

    public MErr() {
    }

    public int getErrCode() {
        return errCode;
    }

    public void setErrCode(int errCode) {
        this.errCode = errCode;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }
}
