// Small working replacement for com.youth.banner 1.4 (not served by any registry here).
package com.youth.banner;

/** Settings values of Banner. */
public class BannerConfig {
    /** Indicator dots centred at the bottom. */
    public static final int CENTER = 6;
}
