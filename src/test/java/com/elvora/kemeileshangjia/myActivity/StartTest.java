/*
 * Robolectric tests of app start: the welcome splash leading to login, the privacy-terms dialog
 * shown only on first run and what its two buttons do. A further test sweeps every activity in the
 * app's manifest with a merchant cached as logged in. Activities that need extras are started
 * through their own static launch method, and the rest get a bare intent. Each test starts from
 * cleared preferences, so the dialog flag starts unset.
 */
package com.elvora.kemeileshangjia.myActivity;

import static android.os.Looper.getMainLooper;
import static com.elvora.kemeileshangjia.TestApi.api;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;

import org.robolectric.RuntimeEnvironment;

import com.blankj.utilcode.util.SPUtils;
import com.elvora.kemeileshangjia.R;
import com.elvora.kemeileshangjia.myActivity.shangpin.*;
import com.elvora.kemeileshangjia.myActivity.shangpin.fangchan.*;
import com.elvora.kemeileshangjia.myBean.*;
import com.elvora.kemeileshangjia.util.cacheUtils;
import com.elvora.kemeileshangjia.wxapi.WXPayEntryActivity;

import java.time.Duration;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Consumer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void firstRun() {
        // The test API is not started here; tests that need it call api() themselves.
        SPUtils.getInstance("shop_sp_name").clear();
    }

    @Test
    public void welcomeOpensLoginAndThePrivacyDialogShowsOnTheFirstRunOnly() {
        api();
        Application app = RuntimeEnvironment.getApplication();
        Activity welcome = Robolectric.buildActivity(welcome.class).setup().get();
        // Nothing starts before the splash delay. After 1500 ms of looper time welcome starts
        // login and finishes.
        assertNull(shadowOf(app).getNextStartedActivity());
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1500));
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(login_activity.class.getName(), next.getComponent().getClassName());
        assertTrue(welcome.isFinishing());

        // The unset flag is what makes login_activity show the dialog.
        assertFalse(cacheUtils.getShowXy());
        login_activity login = Robolectric.buildActivity(login_activity.class, next).setup().get();
        Dialog xieyi = ShadowDialog.getLatestDialog();
        assertTrue(xieyi.isShowing());
        // but2 agrees: the dialog closes, the flag is saved and the login screen stays open.
        xieyi.findViewById(R.id.but2).performClick();
        assertFalse(xieyi.isShowing());
        assertTrue(cacheUtils.getShowXy());
        assertFalse(login.isFinishing());

        // With the flag set and the dialog record cleared, a second login screen shows no dialog
        // at all.
        ShadowDialog.reset();
        Robolectric.buildActivity(login_activity.class).setup();
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void refusingThePrivacyTermsClosesTheApp() {
        login_activity login = Robolectric.buildActivity(login_activity.class).setup().get();
        // but1 refuses: login finishes and the flag stays unset, so the dialog shows again on the
        // next start.
        ShadowDialog.getLatestDialog().findViewById(R.id.but1).performClick();
        assertTrue(login.isFinishing());
        assertFalse(cacheUtils.getShowXy());
    }

    /** Every activity of the manifest opens with the extras its callers give, logged in as a merchant. */
    @Test
    public void everyActivityOpens() throws Exception {
        api();
        Application app = RuntimeEnvironment.getApplication();
        // Gson's lenient parsing accepts the unquoted names and single quotes; only the user's
        // token and ids are set.
        login_Bean user = new com.google.gson.Gson().fromJson("{token:'t',userId:'u6',storeId:'s6',industryId:'1'}", login_Bean.class);
        cacheUtils.saveLoginUserBean(user);
        // Maps an activity class to a call of its own launch method, so its intent carries exactly
        // the extras its callers pass.
        Map<Class<?>, Consumer<Activity>> launches = new LinkedHashMap<>();
        launches.put(daijinquan_xg_activity.class, c -> daijinquan_xg_activity.launch(c, new daijinquanBean()));
        launches.put(yinliugoumai_Activity.class, c -> yinliugoumai_Activity.launch(c, new shangpin_xiangqing_bean(), 1));
        launches.put(youhuiquan_xg_Activity.class, c -> youhuiquan_xg_Activity.launch(c, new youhuiquanBean()));
        launches.put(yinliu_goods_xiangxi_Activity.class, c -> yinliu_goods_xiangxi_Activity.launch(c, "1"));
        launches.put(zhifu_Activity.class, c -> zhifu_Activity.launch(c, "1", 10.0, "1"));
        launches.put(webviewActivity.class, c -> webviewActivity.launch(c, "服务协议", "http://127.0.0.1/"));
        launches.put(dianpuziliao_Activity.class, c -> dianpuziliao_Activity.launch(c, new StoreBean()));
        launches.put(dingdan_xiangxi_Activity.class, c -> dingdan_xiangxi_Activity.launch(c, new dingdanBean()));
        launches.put(guanggaochezhanshiActivity.class, c -> guanggaochezhanshiActivity.launch(c, new guanggaocheBean()));
        launches.put(guanggaoche_yuding_Activity.class, c -> guanggaoche_yuding_Activity.launch(c, new guanggaocheBean()));
        launches.put(zhanghuguanli_dingdan_list_Activity.class, c -> zhanghuguanli_dingdan_list_Activity.launch(c, 11));
        launches.put(xiaoxituiguang_add_Activity.class, c -> xiaoxituiguang_add_Activity.launch(c, "1", "商品"));
        launches.put(shipinBofang_Activity.class, c -> shipinBofang_Activity.launch(c, "http://127.0.0.1/v.mp4"));
        launches.put(zhaohuimimaActivity.class, c -> zhaohuimimaActivity.launch(c, 0));
        launches.put(zhuangxiuxiangqing_Activity.class, c -> zhuangxiuxiangqing_Activity.launch(c, "1"));
        launches.put(xiugai_zhuangxiu_Activity.class, c -> xiugai_zhuangxiu_Activity.launch(c, "1"));
        launches.put(fangchanxiangqing_Activity.class, c -> fangchanxiangqing_Activity.launch(c, "1"));
        launches.put(xiugai_fangchan_Activity.class, c -> xiugai_fangchan_Activity.launch(c, "1"));
        launches.put(shangpinxiangqing_Activity.class, c -> shangpinxiangqing_Activity.launch(c, "1"));
        launches.put(jiudianxiangqing_Activity.class, c -> jiudianxiangqing_Activity.launch(c, "1"));
        launches.put(xiugaiqiche_Activity.class, c -> xiugaiqiche_Activity.launch(c, "1"));
        launches.put(qichexiangqing_Activity.class, c -> qichexiangqing_Activity.launch(c, "1"));
        launches.put(xiugaishangpin_Activity.class, c -> xiugaishangpin_Activity.launch(c, "1"));
        launches.put(xiugai_jiudian_fangjian_Activity.class, c -> xiugai_jiudian_fangjian_Activity.launch(c, "1"));
        launches.put(Location_Search.class, c -> Location_Search.launch(c, "选择位置", 1));

        // A bare host activity only receives the launch calls, and the intents they start are read
        // from its shadow.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        PackageManager pm = app.getPackageManager();
        ActivityInfo[] activities = pm.getPackageInfo(app.getPackageName(), PackageManager.GET_ACTIVITIES).activities;
        int opened = 0;
        for (ActivityInfo info : activities) {
            // GET_ACTIVITIES lists every manifest activity, and those outside the app's package
            // are skipped.
            if (!info.name.startsWith(app.getPackageName() + ".")) {
                continue;
            }
            Class<?> cls = Class.forName(info.name);
            Intent intent = new Intent(app, cls);
            Consumer<Activity> launch = launches.get(cls);
            if (launch != null) {
                launch.accept(host);
                intent = shadowOf(host).getNextStartedActivity();
                // Fails if a launch method in the map started a different activity than the one
                // being tested.
                assertEquals(info.name, intent.getComponent().getClassName());
            }
            try {
                Robolectric.buildActivity(cls.asSubclass(Activity.class), intent).setup();
                // setup takes the activity to resumed, and idle then runs posted work such as
                // request callbacks, so errors there also fail the test.
                shadowOf(getMainLooper()).idle();
            } catch (RuntimeException e) {
                throw new AssertionError(info.name + " failed to open", e);
            }
            opened++;
        }
        // The count guards against the loop passing while skipping most activities, for example if
        // the package info listed none.
        assertTrue(opened > 60);
    }
}
