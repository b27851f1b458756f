package com.fentavex.business.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * One level of provinces, cities or districts: {"regionList":[Region, ...]}. The list starts
 * empty, so a reply without regionList gives an empty list rather than null.
 */
public class RegionRet {

    private List<Region> regionList = new ArrayList<>();

    public List<Region> getRegionList() {
        return regionList;
    }
}
