/*
 * Serializable category record holding a name, a product count, a sort weight and an editable
 * flag, passed around as plain data with getters and setters.
 */
package com.fentavex.business.bean;

import java.io.Serializable;

public class Category implements Serializable {

    /**
     * name : 猫粮
     * sortIndex : 0
     * editable : true
     */
    /**
     * 分类名
     */
    private String name;
    /**
     * 其他分类商品数量
     */
    private int count;
    /**
     * 排序 越大越靠前
     */
    private int sortIndex;
    /**
     * 是否能修改和删除
     */
    private boolean editable;

    public int getCount() {
        return count;
    }

    public String getName() {
        return name;
    }

    public int getSortIndex() {
        return sortIndex;
    }

    /**
     * Uses the isX boolean getter form, so getter-based tools see a property named editable.
     */
    public boolean isEditable() {
        return editable;
    }

    /**
     * No check ties count to any real list size; it keeps whatever value is set.
     */
    public void setCount(int count) {
        this.count = count;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSortIndex(int sortIndex) {
        this.sortIndex = sortIndex;
    }
}
