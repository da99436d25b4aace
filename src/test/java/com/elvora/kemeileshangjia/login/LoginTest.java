/*
 * Robolectric tests that drive the login screen as a user would, starting from the welcome splash,
 * filling the form, ticking the agreement box and clicking, then reading the toast or the started
 * activity that results. The static helpers start, click, type, clickAndWait and passwordLogin are
 * also used by other test classes. Each test relies on the @Before step having cleared the
 * preferences and marked the privacy terms as agreed. Outcomes are checked against the test API's
 * seeded accounts, its recorded SMS codes and the cached login user.
 */
package com.elvora.kemeileshangjia.login;

import static android.os.Looper.getMainLooper;
import static com.elvora.kemeileshangjia.TestApi.api;
import static com.elvora.kemeileshangjia.TestApi.idleUntil;
import static com.elvora.kemeileshangjia.TestApi.lastToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.elvora.kemeileshangjia.R;
import com.elvora.kemeileshangjia.Screens;
import com.elvora.kemeileshangjia.myActivity.MainActivity;
import com.elvora.kemeileshangjia.myActivity.login_activity;
import com.elvora.kemeileshangjia.myActivity.shangjiaruzhu_Activity;
import com.elvora.kemeileshangjia.myActivity.shenheshibai_Activity;
import com.elvora.kemeileshangjia.myActivity.shenhezhong_Activity;
import com.elvora.kemeileshangjia.myActivity.webviewActivity;
import com.elvora.kemeileshangjia.myActivity.welcome;
import com.elvora.kemeileshangjia.util.cacheUtils;
import com.hjq.bar.TitleBar;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    /**
     * Runs before each test. api() comes first so the test API is in place before any screen sends
     * a request. Clearing "shop_sp_name" drops any user cached by an earlier test, and setShowXy
     * marks the privacy terms as agreed so login_activity opens without its dialog.
     */
    @Before
    public void firstRunAgreed() {
        api();
        SPUtils.getInstance("shop_sp_name").clear();
        cacheUtils.setShowXy();
    }

    /** The app's start: welcome, after its splash, opens the login screen. */
    static login_activity start() {
        Activity w = Robolectric.buildActivity(welcome.class).setup().get();
        // welcome starts the next activity only after its splash delay. Advancing the main looper
        // by 1500 ms lets that delayed start run, so getNextStartedActivity returns the login
        // intent instead of null.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1500));
        // The login screen is built from the intent welcome actually started, so any extras
        // welcome sets reach it.
        return Robolectric.buildActivity(login_activity.class, shadowOf(w).getNextStartedActivity()).setup().get();
    }

    static void click(Activity a, int id) {
        Screens.click(a.findViewById(id));
    }

    static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /** Clicks, then waits for a toast or a started activity; returns the started one's class name, or null. */
    static String clickAndWait(Activity a, int id) {
        // Old toasts are cleared because the wait below ends as soon as any toast exists. A toast
        // left over from an earlier click would end it at once.
        ShadowToast.reset();
        click(a, id);
        Intent[] next = new Intent[1];
        // The started intent is kept in next[0] inside the condition because
        // getNextStartedActivity consumes what it returns, so a second call would give null. The
        // shadow is polled only while no toast has appeared.
        idleUntil(() -> lastToast() != null || next[0] != null || (next[0] = shadowOf(a).getNextStartedActivity()) != null);
        // If the wait ended on a toast, an activity may have started in the same step, so the
        // shadow is read once more.
        if (next[0] == null) next[0] = shadowOf(a).getNextStartedActivity();
        // Returns, for example, shangjiaruzhu_Activity's full class name, or null when the click
        // only produced a toast.
        return next[0] == null ? null : next[0].getComponent().getClassName();
    }

    static String passwordLogin(String phone, String password) {
        // Each call opens a fresh login screen, so form state never carries over between calls;
        // ed1 is the phone, ed2 the password, check the agreement box and but2 the login button.
        login_activity login = start();
        type(login, R.id.ed1, phone);
        type(login, R.id.ed2, password);
        ((android.widget.CheckBox) login.findViewById(R.id.check)).setChecked(true);
        return clickAndWait(login, R.id.but2);
    }

    @Test
    public void passwordLoginGoesWhereTheAuditStatusSaysAndIsKept() {
        // These three accounts differ by audit status. The unsubmitted merchant lands on the
        // registration screen with a toast asking for documents, the one under audit on
        // shenhezhong_Activity and the rejected one on shenheshibai_Activity, and none of them is
        // cached as logged in.
        assertEquals(shangjiaruzhu_Activity.class.getName(), passwordLogin("13700000001", "123456"));
        assertEquals("请先提交资料审核", lastToast());
        assertEquals(shenhezhong_Activity.class.getName(), passwordLogin("13800000007", "123456"));
        assertEquals(shenheshibai_Activity.class.getName(), passwordLogin("13800000008", "123456"));
        assertNull(cacheUtils.getLoginUserBean());

        // A wrong password starts nothing, shows the error toast and caches no user.
        assertNull(passwordLogin("13800000006", "654321"));
        assertEquals("账号或密码错误", lastToast());
        assertNull(cacheUtils.getLoginUserBean());

        // Only the approved account reaches MainActivity, and its store and industry ids are then
        // cached.
        assertEquals(MainActivity.class.getName(), passwordLogin("13800000006", "123456"));
        assertEquals("s6", cacheUtils.getLoginUserBean().getStoreId());
        assertEquals("6831054314346254341", cacheUtils.getLoginUserBean().getIndustryId());
        // the next start goes straight to the main screen
        login_activity again = start();
        // With a user cached, login_activity forwards to MainActivity as soon as it is created.
        assertEquals(MainActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void smsLoginWithTheCodeSentAndNotWithAWrongOrUsedOne() {
        login_activity login = start();
        // text2 switches to SMS login, which makes layout l2 visible with the phone field ed3 and
        // the code field ed4.
        click(login, R.id.text2);
        assertEquals(View.VISIBLE, login.findViewById(R.id.l2).getVisibility());
        type(login, R.id.ed3, "13800000005");
        assertNull(clickAndWait(login, R.id.but1));
        assertEquals("验证码已发送", lastToast());
        // After the code is sent, but1's label becomes a countdown whose text ends with the resend
        // suffix.
        assertTrue(((TextView) login.findViewById(R.id.but1)).getText().toString().endsWith("S重新发送"));
        // The real code is read from the test API's record for this phone and the "sms:user:login"
        // scene.
        String code = api().lastSmsCode("13800000005", "sms:user:login");
        ((android.widget.CheckBox) login.findViewById(R.id.check)).setChecked(true);

        // The wrong code is picked so that it always differs from the real one: 111111 if the sent
        // code is 000000, otherwise 000000.
        type(login, R.id.ed4, code.equals("000000") ? "111111" : "000000");
        assertNull(clickAndWait(login, R.id.but2));
        assertEquals("验证码错误", lastToast());
        type(login, R.id.ed4, code);
        assertEquals(MainActivity.class.getName(), clickAndWait(login, R.id.but2));
        assertEquals("s5", cacheUtils.getLoginUserBean().getStoreId());

        // After logout the same code is submitted again from the still-open screen, and the
        // platform refuses it once it has been used.
        cacheUtils.loginOut();
        assertNull(clickAndWait(login, R.id.but2));
        assertEquals("验证码错误", lastToast());
    }

    @Test
    public void theLoginFormsChecksStopTheRequest() {
        login_activity login = start();
        // Each row gives the texts for ed1 to ed4, then "0" for password mode or "1" for SMS mode,
        // then a non-empty value for a ticked agreement, then the button and the expected toast.
        // For example, the last row has a ten-digit phone in SMS mode and clicks but1, which gives
        // the invalid-phone toast.
        String[][] cases = {  // field texts ed1..ed4, login type, agreement, button -> toast
                {"13800000006", "123456", "", "", "0", "", "but2", "请阅读并同意‘用户协议’和‘隐私协议’"},
                {"", "123456", "", "", "0", "y", "but2", "请输入手机号"},
                {"13800000006", "", "", "", "0", "y", "but2", "请输入密码"},
                {"", "", "", "1234", "1", "y", "but2", "请输入手机号"},
                {"", "", "13800000006", "", "1", "y", "but2", "请输入验证码"},
                {"", "", "", "", "1", "y", "but1", "请输入手机号"},
                {"", "", "1380000000", "", "1", "y", "but1", "请输入正确的手机号"}};
        for (String[] c : cases) {
            // All four fields are rewritten in every case so that text from the previous row
            // cannot leak into the next check.
            for (int i = 0; i < 4; i++) type(login, new int[]{R.id.ed1, R.id.ed2, R.id.ed3, R.id.ed4}[i], c[i]);
            click(login, c[4].equals("0") ? R.id.text1 : R.id.text2);
            ((android.widget.CheckBox) login.findViewById(R.id.check)).setChecked(!c[5].isEmpty());
            // No case may start an activity.
            assertNull(clickAndWait(login, c[6].equals("but1") ? R.id.but1 : R.id.but2));
            assertEquals(c[7], lastToast());
        }
        // An extra 500 ms lets any request that slipped through complete. No code recorded for the
        // short number and no cached user then show that every check stopped its request.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(500));
        assertNull(api().lastSmsCode("1380000000", "sms:user:login"));
        assertNull(cacheUtils.getLoginUserBean());
    }

    @Test
    public void theAgreementLinksOpenTheirPages() {
        login_activity login = start();
        // Each entry pairs the expected page title with its URL; fwxy is the first link and ysxy
        // the second.
        String[][] links = {{"服务协议", "https://m.merchant.example/rich/text/protocol/1/5"},
                {"隐私协议", "https://m.merchant.example/rich/text/protocol/1/6"}};
        for (int i = 0; i < 2; i++) {
            click(login, i == 0 ? R.id.fwxy : R.id.ysxy);
            // The URL travels to webviewActivity as the "url" extra. The test then checks the
            // title bar text and the web view's last loaded URL.
            Intent next = shadowOf(login).getNextStartedActivity();
            assertEquals(links[i][1], next.getStringExtra("url"));
            webviewActivity web = Robolectric.buildActivity(webviewActivity.class, next).setup().get();
            assertEquals(links[i][0], ((TitleBar) web.findViewById(R.id.titlebar)).getTitleView().getText().toString());
            assertEquals(links[i][1], shadowOf((android.webkit.WebView) web.findViewById(R.id.webview)).getLastLoadedUrl());
        }
    }
}
