package com.fentavex.business.bean;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * 宠物. Passed through Intents (CreateRemindActivity) and kept in PetState, so it stays
 * Serializable.
 */
public class Pet implements Serializable {

    private String age;
    /**
     * birthday is text in "yyyy-MM-dd" form, parsed by the caller.
     */
    private String birthday;
    private String breed;
    /**
     * control 1 means not neutered; sex 1 means male.
     */
    private int control;
    private String headImg;
    private int id;
    private String nickName;
    private int petId;
    private String petName;
    private String petNo;
    private int sex;
    private float weight;
    /**
     * customerId and customerName are stamped locally when a pet is picked for a customer; the
     * server does not send them.
     */
    private int customerId;
    private String customerName;

    public String getAge() {
        return age;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getBreed() {
        return breed;
    }

    public int getControl() {
        return control;
    }

    public int getCustomerId() {
        return customerId;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getHeadImg() {
        return headImg;
    }

    public int getId() {
        return id;
    }

    public String getNickName() {
        return nickName;
    }

    public int getPetId() {
        return petId;
    }

    public String getPetName() {
        return petName;
    }

    public String getPetNo() {
        return petNo;
    }

    public int getSex() {
        return sex;
    }

    public float getWeight() {
        return weight;
    }

    public void setCustomerId(int customerId) {
        this.customerId = customerId;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    /**
     * Shown by list adapters (the pet drop-down): nickName, else petName, else "".
     */
    @Override
    public String toString() {
        if (!TextUtils.isEmpty(nickName)) {
            return nickName;
        }
        return petName != null ? petName : "";
    }
}
