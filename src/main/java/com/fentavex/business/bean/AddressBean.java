/*
 * Holds a flat list of region records, each with an id, a parentid pointing at another record's
 * id, a level, coordinates and a sort value. Because parentid links records by id, a caller can
 * build a parent-child tree from the flat list. The sample shows a top-level record with parentid
 * 0.
 */
package com.fentavex.business.bean;

import java.util.List;

public class AddressBean {

    /**
     * Null until set. The getter returns the same list reference, so changes made through it show
     * up in this object.
     */
    private List<RegionListBean> regionList;

    public List<RegionListBean> getRegionList() {
        return regionList;
    }

    public void setRegionList(List<RegionListBean> regionList) {
        this.regionList = regionList;
    }

    /**
     * In the sample record, id 110000 has parentid 0 and level 1, which places it at the top of
     * the hierarchy.
     */
    public static class RegionListBean {
        /**
         * id : 110000
         * areaname : 北京市
         * parentid: 0
         * lng: 116.4659
         * lat: 39.9734
         * shortname: 北京市
         * position: 116.4659,39.9734
         * level: 1
         * sort: 0
         */

        private String areaname; //地区名称
        private int id; //地区ID
        private double lat; //地区纬度
        private int level; //地区等级: 1省级 2市级 3区县级 4乡镇街道级
        private double lng; //地区经度
        private int parentid; //父级区域ID
        /**
         * Repeats lng and lat as text. The sample lng 116.4659 and lat 39.9734 give
         * "116.4659,39.9734". Setting lng or lat does not update this string, so the two can drift
         * apart.
         */
        private String position; //lng + 地区经度， lat + 地区纬度组成的字符串
        private String shortname; //地区简称 市级只有市名称
        /**
         * Plain int read as given. This class does not sort anything by it.
         */
        private int sort; //排序

        public String getAreaname() {
            return areaname;
        }

        public int getId() {
            return id;
        }

        public double getLat() {
            return lat;
        }

        public int getLevel() {
            return level;
        }

        public double getLng() {
            return lng;
        }

        public int getParentid() {
            return parentid;
        }

        public String getPosition() {
            return position;
        }

        public String getShortname() {
            return shortname;
        }

        public int getSort() {
            return sort;
        }

        public void setAreaname(String areaname) {
            this.areaname = areaname;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setLat(double lat) {
            this.lat = lat;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public void setLng(double lng) {
            this.lng = lng;
        }

        public void setParentid(int parentid) {
            this.parentid = parentid;
        }

        public void setPosition(String position) {
            this.position = position;
        }

        public void setShortname(String shortname) {
            this.shortname = shortname;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }
    }
}
