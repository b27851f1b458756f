/*
 * Serializable customer summary shaped like Customer but with no default values: every String and
 * the pets list start as null, and toString is not overridden. Callers must null-check before
 * display or iteration. level is filled from the JSON key leaguer.
 */
package com.fentavex.business.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 客户管理页面全部 会员客户页面
 */
public class CustomerModel implements Serializable {


    /**
     * focusDate : null
     * leaguer :
     * pets : 宠物状态 1 2 3 4 分别代表 正常 回家 未购买 已禁用
     * petCount : 1
     * sex : 1
     * userId : 28
     * userState :
     */

    private String focusDate;
    private String headImg;
    private String nickName;
    private String name;
    private String phone;
    /**
     * Kept apart from the pets list. Nothing here keeps petCount equal to pets.size().
     */
    private int petCount;
    private int sex;
    private int userId;
    private String userState;
    /**
     * Null until set. By the sample comment, each pet state is coded 1 to 4.
     */
    private List<PetState> pets;
    /**
     * Maps the JSON key leaguer onto level; level stays null if the key is absent.
     */
    @SerializedName("leaguer")
    private MemberLevel level;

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

    public int getSex() {
        return sex;
    }

    public int getUserId() {
        return userId;
    }

    public String getUserState() {
        return userState;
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

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setUserState(String userState) {
        this.userState = userState;
    }
}
