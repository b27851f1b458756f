/*
 * Holds one icon entry: an id, a name, an img String and a File, a check state, and a flag marking
 * the entry as an add button.
 */
package com.fentavex.business.bean;

import java.io.File;
import java.io.Serializable;

/**
 * 后台服务 图标
 */
public class ServiceIcon implements Serializable {

    /**
     * Values for checkState. A new icon has checkState 0, which equals DEFAULT.
     */
    public static final int DEFAULT = 0;
    public static final int CHECKED = 1;
    public static final int UNCHECKED = 2;

    private boolean addButton;
    private int checkState;
    private int id;
    private String img = "";
    /**
     * Sits beside img with no rule about which one is used. File is Serializable, so it does not
     * stop the icon from being serialized.
     */
    private File imgFile;
    private String name = "";

    public ServiceIcon() {

    }

    /**
     * Sets only addButton. Every other field keeps its default.
     */
    public ServiceIcon(boolean addButton) {
        this.addButton = addButton;
    }

    public int getCheckState() {
        return checkState;
    }

    public int getId() {
        return id;
    }

    public String getImg() {
        return img;
    }

    public File getImgFile() {
        return imgFile;
    }

    public String getName() {
        return name;
    }

    public boolean isAddButton() {
        return addButton;
    }

    public void setAddButton(boolean addButton) {
        this.addButton = addButton;
    }

    public void setCheckState(int checkState) {
        this.checkState = checkState;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setImgFile(File imgFile) {
        this.imgFile = imgFile;
    }

    public void setName(String name) {
        this.name = name;
    }
}
