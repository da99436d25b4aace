// Stand-in for Umeng U-Share (not served here) PlatformConfig: the WeChat app keys; there is no WeChat to use them.
package com.umeng.socialize;

public class PlatformConfig {

    public static void setWeixin(String appId, String appSecret) {
    }
}
