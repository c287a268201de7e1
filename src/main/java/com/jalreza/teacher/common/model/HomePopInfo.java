package com.jalreza.teacher.common.model;

import java.io.Serializable;

/**
 * One item of a popup menu: icon resource and label.
 */
public class HomePopInfo implements Serializable {

    private int iv;
    private String tv;

    public HomePopInfo(int iv, String tv) {
        this.iv = iv;
        this.tv = tv;
    }

    public int getIv() {
        return iv;
    }

    public String getTv() {
        return tv;
    }
}
