// Stand-in for Umeng U-Share (not served here) UMShareConfig: nothing to configure here.
package com.umeng.socialize;

public class UMShareConfig {

    public UMShareConfig isNeedAuthOnGetUserInfo(boolean isNeed) {
        return this;
    }
}
