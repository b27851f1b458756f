package com.fentavex.business.bean;

/**
 * Reply to switching the shuttle service on or off: {"string":"..."}, the text to show.
 */
public class Shuttle {

    private String string;

    public String getString() {
        return string;
    }
}
