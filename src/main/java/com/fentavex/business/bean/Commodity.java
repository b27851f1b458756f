package com.fentavex.business.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 商品
 */
public class Commodity implements Serializable {

    /**
     * addTime is epoch millis. Red envelope rows built locally copy the envelope's addTime here,
     * so the store list can sort commodities and envelopes together.
     */
    private long addTime;
    private int allowance;
    private int amount;
    private String description;
    /**
     * Image paths relative to the image host; null when the reply has no details.
     */
    private List<String> details;
    /**
     * The same images with their ids (keys commodityId, id, imgs); null when the reply has none.
     */
    private List<CommodityImage> imgs;
    private int id;
    /**
     * img is a path relative to the image host, which callers prepend.
     */
    private String img;
    private String name;
    /**
     * price is a float, so it is not an exact decimal: 19.9f is held as about 19.899999618.
     */
    private float price;
    /**
     * type and redEnvelope are set locally, never by the server: type 1 marks a row that shows
     * redEnvelope instead of a commodity.
     */
    private int type;
    private RedEnvelope redEnvelope;

    public long getAddTime() {
        return addTime;
    }

    public int getAllowance() {
        return allowance;
    }

    public int getAmount() {
        return amount;
    }

    public String getDescription() {
        return description;
    }

    public List<String> getDetails() {
        return details;
    }

    public List<CommodityImage> getImgs() {
        return imgs;
    }

    public int getId() {
        return id;
    }

    public String getImg() {
        return img;
    }

    public String getName() {
        return name;
    }

    public float getPrice() {
        return price;
    }

    public RedEnvelope getRedEnvelope() {
        return redEnvelope;
    }

    public int getType() {
        return type;
    }

    public void setAddTime(long addTime) {
        this.addTime = addTime;
    }

    public void setRedEnvelope(RedEnvelope redEnvelope) {
        this.redEnvelope = redEnvelope;
    }

    public void setType(int type) {
        this.type = type;
    }
}
