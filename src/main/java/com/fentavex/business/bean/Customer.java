/*
 * Serializable customer record combining profile fields, a member level object and a pet list.
 * toString turns these into a display label by preferring nickname, then remark name, then phone.
 * Several Strings start as "" and pets starts as an empty list, so a fresh object can be shown and
 * looped over without null checks. Setters and deserialization can still put null back.
 */
package com.fentavex.business.bean;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Customer implements Serializable {

    /**
     * count : 1
     * focusDate : null
     * level :
     * petCount : 1
     * sex : 1
     * state : null
     * updateTime : 1560783947275
     * userId : 28
     * userNo : 28
     * userState :
     */

    private int count;
    /**
     * The sample shows null here, so callers must handle a missing value.
     */
    private String focusDate;
    private String headImg;
    /**
     * Starting at "" rather than null makes toString skip straight to remarkName when no nickname
     * was set.
     */
    private String nickName = "";
    private String remarkName = "";
    private int petCount;
    private String phone = "";
    private String userNo = "";
    private int sex;
    private int state;
    private long updateTime;
    private int userId;
    private String userState;
    /**
     * Gson fills level from the JSON key leaguer. It is null when that key is missing.
     */
    @SerializedName("leaguer")
    private MemberLevel level;
    private String name = "";
    /**
     * Starts as an empty ArrayList. getPets returns this same list, so adding to it changes this
     * customer, and setPets may replace it with null.
     */
    private List<PetState> pets = new ArrayList<>();
    private int shopkpUserId;

    public int getCount() {
        return count;
    }

    public String getFocusDate() {
        return focusDate;
    }

    public String getHeadImg() {
        return headImg;
    }

    public MemberLevel getLevel() {
        return level;
    }

    public String getName() {
        return name;
    }

    public String getNickName() {
        return nickName;
    }

    public int getPetCount() {
        return petCount;
    }

    public List<PetState> getPets() {
        return pets;
    }

    public String getPhone() {
        return phone;
    }

    public String getRemarkName() {
        return remarkName;
    }

    public int getSex() {
        return sex;
    }

    public int getShopkpUserId() {
        return shopkpUserId;
    }

    public int getState() {
        return state;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public int getUserId() {
        return userId;
    }

    public String getUserNo() {
        return userNo;
    }

    public String getUserState() {
        return userState;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setFocusDate(String focusDate) {
        this.focusDate = focusDate;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public void setLevel(MemberLevel level) {
        this.level = level;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setPetCount(int petCount) {
        this.petCount = petCount;
    }

    public void setPets(List<PetState> pets) {
        this.pets = pets;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setRemarkName(String remarkName) {
        this.remarkName = remarkName;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setShopkpUserId(int shopkpUserId) {
        this.shopkpUserId = shopkpUserId;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setUserNo(String userNo) {
        this.userNo = userNo;
    }

    public void setUserState(String userState) {
        this.userState = userState;
    }

    /**
     * TextUtils.isEmpty treats both null and "" as empty. For example, nickName "" with remarkName
     * "Tom" returns "Tom".
     */
    @Override
    public String toString() {
        if (!TextUtils.isEmpty(nickName)) {
            return nickName;
        }
        // If nickName and remarkName are both empty, phone is returned as is, which may itself be
        // "" or null. name is never used as a fallback.
        return (!TextUtils.isEmpty(remarkName)) ? remarkName : phone;
    }
}
