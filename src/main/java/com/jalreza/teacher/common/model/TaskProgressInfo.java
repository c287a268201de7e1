/*
 * Both row kinds share this one class and its fields; itemType is what tells them apart.
 */
package com.jalreza.teacher.common.model;

import java.io.Serializable;

/**
 * One row of the peer-marking progress list: a header (itemType 1) or a student (itemType 2).
 */
public class TaskProgressInfo implements Serializable {

    private String customerId;
    private String customerName;
    /**
     * The counts are text, so a caller summing or comparing them parses first; completedNumber,
     * like customerId, has only a setter and cannot be read back.
     */
    private String completedNumber;
    private String notCompletedNumber;
    /** Epoch milliseconds as text */
    private String endDate;
    /**
     * A primitive int that defaults to 0 when never set, a value matching neither row kind.
     */
    private int itemType;
    private int icon;
    private String label;

    public TaskProgressInfo() {
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public void setCompletedNumber(String completedNumber) {
        this.completedNumber = completedNumber;
    }

    public String getNotCompletedNumber() {
        return notCompletedNumber;
    }

    public void setNotCompletedNumber(String notCompletedNumber) {
        this.notCompletedNumber = notCompletedNumber;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }
}
