// Stand-in for Umeng U-Share (not served here) UMShareAPI: no WeChat here, so a profile request (WeChat sign-in)
// starts and fails the way U-Share reports a platform app that is not installed; nobody is signed in.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class UMShareAPI {

    public static UMShareAPI get(Context context) {
        return new UMShareAPI();
    }

    public void setShareConfig(UMShareConfig config) {
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        listener.onStart(platform);
        listener.onError(platform, 2, new Throwable("没有安装应用"));
    }
}
