/*
 * Serializable contact record holding a name, a contact value, an id and a type. Both String
 * fields start as "", so they are non-null unless a setter or a deserializer stores null.
 */
package com.fentavex.business.bean;

import java.io.Serializable;

/**
 * 紧急联系人
 */
public class Contact implements Serializable {

    /**
     * customName :
     * custom :
     * id : 1
     * type :
     */

    /**
     * 收件人姓名
     */
    private String customName = "";
    /**
     * 收件人电话
     */
    private String custom = "";
    private int id;
    /**
     * An int that reads 0 when never set, while the sample shows it empty.
     */
    private int type;

    public String getCustom() {
        return custom;
    }

    public String getCustomName() {
        return customName;
    }

    public int getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public void setCustom(String custom) {
        this.custom = custom;
    }

    public void setCustomName(String customName) {
        this.customName = customName;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setType(int type) {
        this.type = type;
    }
}
