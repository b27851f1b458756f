// Stand-in for the youth Banner library, which no package registry here serves; same names, simpler behavior.
package com.youth.banner;

/**
 * Constants taken by Banner's setters.
 */
public class BannerConfig {
    /** Indicator gravity for setIndicatorGravity. */
    public static final int LEFT = 5;
    public static final int CENTER = 6;
    public static final int RIGHT = 7;

    /** Default time between pages, in milliseconds. */
    public static final int TIME = 2000;
}
