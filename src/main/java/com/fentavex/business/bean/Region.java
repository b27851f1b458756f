/*
 * Holds an area id, a full name and a short name.
 */
package com.fentavex.business.bean;

import java.io.Serializable;

public class Region implements Serializable {

    private String areaname;
    private int id;
    private String shortname;

    public String getAreaname() {
        return areaname;
    }

    public int getId() {
        return id;
    }

    public String getShortname() {
        return shortname;
    }

    public void setAreaname(String areaname) {
        this.areaname = areaname;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setShortname(String shortname) {
        this.shortname = shortname;
    }

    /**
     * Returns areaname, so anything that shows a Region through toString displays the full name,
     * not shortname. While areaname is unset, this returns null.
     */
    @Override
    public String toString() {
        return areaname;
    }
}
