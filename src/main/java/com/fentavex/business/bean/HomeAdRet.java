/*
 * Serializable holder of four lists: two of strings, one of Contact and one of PlatformActivity.
 * Each list starts empty, so its getter returns non-null until a setter stores null.
 */
package com.fentavex.business.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class HomeAdRet implements Serializable {
    /**
     * Getters hand out this live list, so a caller adding to it changes the bean directly.
     */
    private List<String> imgs = new ArrayList<>();
    private List<String> src = new ArrayList<>();
    /**
     * Java serialization of this object fails with NotSerializableException if an element's class
     * is not serializable.
     */
    private List<Contact> custom = new ArrayList<>();
    private List<PlatformActivity> home = new ArrayList<>();

    public List<Contact> getCustom() {
        return custom;
    }

    public List<PlatformActivity> getHome() {
        return home;
    }

    public List<String> getImgs() {
        return imgs;
    }

    public List<String> getSrc() {
        return src;
    }

    /**
     * Stores the passed list itself, not a copy, so later edits by the caller show through
     * getCustom.
     */
    public void setCustom(List<Contact> custom) {
        this.custom = custom;
    }

    public void setHome(List<PlatformActivity> home) {
        this.home = home;
    }

    public void setImgs(List<String> imgs) {
        this.imgs = imgs;
    }

    public void setSrc(List<String> src) {
        this.src = src;
    }
}
