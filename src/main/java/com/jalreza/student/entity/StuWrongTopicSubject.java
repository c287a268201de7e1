/*
 * Pairs a subject string with an int pic value. The one-argument constructor sets only the
 * subject, so pic stays 0, the same value the no-argument constructor leaves, until setPic is
 * called.
 */
package com.jalreza.student.entity;

import java.io.Serializable;

public class StuWrongTopicSubject implements Serializable {
    private String subject;
    private int pic;

    public StuWrongTopicSubject() {
    }

    @Override
    public String toString() {
        return "StuWrongTopicSubject{" +
                "subject='" + subject + '\'' +
                ", pic=" + pic +
                '}';
    }

    public StuWrongTopicSubject(String subject) {
        this.subject = subject;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public int getPic() {
        return pic;
    }

    public void setPic(int pic) {
        this.pic = pic;
    }
}
