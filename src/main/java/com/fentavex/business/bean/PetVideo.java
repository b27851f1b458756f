/*
 * Describes one video as mutable serializable data: an int id, five String fields and a list of
 * titles.
 */
package com.fentavex.business.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 宠物视频
 */
public class PetVideo implements Serializable {

    /**
     * Reads 0 until setVideoId runs.
     */
    private int videoId;
    /**
     * The five String fields start as "" rather than null, so their getters return non-null unless
     * a setter passes null.
     */
    private String videoImg = "";
    private String videoSize = "";
    private String videoUrl = "";
    private String shootTime =  "";
    private String uploadTime = "";
    /**
     * Starts as an empty ArrayList. getTitles hands out this same list, so adding to the returned
     * list changes this object. setTitles replaces it by reference, null included.
     */
    private List<String> titles = new ArrayList<>();

    public String getShootTime() {
        return shootTime;
    }

    public List<String> getTitles() {
        return titles;
    }

    public String getUploadTime() {
        return uploadTime;
    }

    public int getVideoId() {
        return videoId;
    }

    public String getVideoImg() {
        return videoImg;
    }

    public String getVideoSize() {
        return videoSize;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setShootTime(String shootTime) {
        this.shootTime = shootTime;
    }

    public void setTitles(List<String> titles) {
        this.titles = titles;
    }

    public void setUploadTime(String uploadTime) {
        this.uploadTime = uploadTime;
    }

    public void setVideoId(int videoId) {
        this.videoId = videoId;
    }

    public void setVideoImg(String videoImg) {
        this.videoImg = videoImg;
    }

    public void setVideoSize(String videoSize) {
        this.videoSize = videoSize;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }
}
