// Stand-in for banner 1.x (youth5201314/banner 1.4.x, not served here) BannerConfig: indicator style, gravity, delay.
package com.youth.banner;

public class BannerConfig {
    public static final int CIRCLE_INDICATOR = 1;
    public static final int CENTER = 6;
    public static final int TIME = 2000;
}
