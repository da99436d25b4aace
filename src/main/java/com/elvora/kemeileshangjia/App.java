/*
 * Keeps the one Application object in a static field and starts the utility library at every
 * launch, while the push, share and map SDKs start only when init runs and the cached agreement
 * flag is set.
 */
package com.elvora.kemeileshangjia;

import android.app.Application;

import cn.jpush.android.api.JPushInterface;

import com.baidu.mapapi.SDKInitializer;
import com.blankj.utilcode.util.Utils;
import com.elvora.kemeileshangjia.util.cacheUtils;
import com.umeng.socialize.PlatformConfig;

public class App extends Application {

    private static App instance;

    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before anything else can call getInstance; RetrofitUtils, for example, reads the
        // api_url resource through it.
        instance = this;
        Utils.init(this);
    }

    /**
     * 第三方 SDK：用户同意《用户协议》《隐私协议》后才初始化
     */
    public void init() {
        if (!cacheUtils.getShowXy()) {
            return;
        }
        JPushInterface.init(this);
        PlatformConfig.setWeixin("YOUR_WX_APP_ID", "YOUR_WX_APP_SECRET");
        SDKInitializer.initialize(this);
    }
}
