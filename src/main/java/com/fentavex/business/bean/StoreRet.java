package com.fentavex.business.bean;

import java.util.List;

/**
 * Store contents: {"commodities":[...],"redPackets":[...]}. Either list is null when the reply
 * leaves it out.
 */
public class StoreRet {

    private List<Commodity> commodities;
    private List<RedEnvelope> redPackets;

    public List<Commodity> getCommodities() {
        return commodities;
    }

    public List<RedEnvelope> getRedPackets() {
        return redPackets;
    }
}
