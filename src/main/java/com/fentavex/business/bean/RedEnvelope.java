/*
 * Describes one red envelope entry as serializable, mutable data: an amount, a count, a start and
 * end time, text fields and an owner id.
 */
package com.fentavex.business.bean;

import java.io.Serializable;

/**
 * 红包
 */
public class RedEnvelope implements Serializable {

    private long addTime;
    private String description;
    /**
     * Nothing here checks that startTime is before endTime, or that either is non-zero. Both read
     * 0 until set.
     */
    private long endTime;
    private int id;
    /**
     * A single String, not a list, so whatever the setter passes is stored whole.
     */
    private String images;
    private float money;
    /**
     * An int count that reads 0 until set. Nothing ties it to money.
     */
    private int number;
    /**
     * Kept as named. Like description, it is a String that stays null until set.
     */
    private String remake;
    private long startTime;
    /**
     * An int with no constants here, 0 until set.
     */
    private int state;
    /**
     * Kept as named. It is an int id that reads 0 until set.
     */
    private int tshopkeeperId;

    public long getAddTime() {
        return addTime;
    }

    public String getDescription() {
        return description;
    }

    public long getEndTime() {
        return endTime;
    }

    public int getId() {
        return id;
    }

    public String getImages() {
        return images;
    }

    public float getMoney() {
        return money;
    }

    public int getNumber() {
        return number;
    }

    public String getRemake() {
        return remake;
    }

    public long getStartTime() {
        return startTime;
    }

    public int getState() {
        return state;
    }

    public int getTshopkeeperId() {
        return tshopkeeperId;
    }

    public void setAddTime(long addTime) {
        this.addTime = addTime;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImages(String images) {
        this.images = images;
    }

    public void setMoney(float money) {
        this.money = money;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public void setRemake(String remake) {
        this.remake = remake;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setTshopkeeperId(int tshopkeeperId) {
        this.tshopkeeperId = tshopkeeperId;
    }
}
