/*
 * Serializable pair of strings fixed at construction, since there are no setters; either may be
 * given as null.
 */
package com.jalreza.teacher.entity;

import java.io.Serializable;

/**
 * A student's name and number.
 */
public class StudentInfo implements Serializable {

    private String name;
    private String number;

    public StudentInfo(String name, String number) {
        this.name = name;
        this.number = number;
    }

    public String getName() {
        return name;
    }

    public String getNumber() {
        return number;
    }
}
