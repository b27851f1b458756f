/*
 * Describes one product image, which is either a server-provided entry or a local picture; the
 * localImage flag tells them apart. The JSON keys commodityId and imgs map to the fields commoId
 * and img through Gson's SerializedName.
 */
package com.fentavex.business.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CommodityImage implements Serializable {

    /**
     * commodityId : 1
     * id : 1
     */

    /**
     * 商品ID
     */
    @SerializedName("commodityId")
    private int commoId;
    private int id;
    /**
     * 图片地址
     */
    @SerializedName("imgs")
    private String img = "";
    /*图片是否是本地图片*/
    private boolean localImage;

    /**
     * No-argument constructor. When an object is built this way, img starts as "", so it stays
     * non-null if the imgs key is absent.
     */
    public CommodityImage() {
    }

    /**
     * Builds a local-image entry. commoId and id stay 0 because this constructor does not set
     * them.
     */
    public CommodityImage(String img, boolean localImage) {
        this.img = img;
        this.localImage = localImage;
    }

    public int getCommoId() {
        return commoId;
    }

    public int getId() {
        return id;
    }

    public String getImg() {
        return img;
    }

    /**
     * localImage has no SerializedName, so it only binds a JSON key spelled exactly localImage.
     */
    public boolean isLocalImage() {
        return localImage;
    }

    public void setCommoId(int commoId) {
        this.commoId = commoId;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setLocalImage(boolean localImage) {
        this.localImage = localImage;
    }
}
