/*
 * Robolectric tests drive the merchant app's main screen, its store-centre and messages fragments,
 * and the settings screens against the records api() holds, logging in by phone with login()
 * first. Most tests seed or edit records in api()'s lists, build MainActivity through main() or a
 * screen through open(), click views, then compare both the screen's text and the changed records.
 * Started screens are read through started() and next(), which idle the main looper and take the
 * next started Intent from the application's shadow. Several tests put back the records they
 * change in a finally block, so later tests start from the same data.
 */
package com.elvora.kemeileshangjia.home;

import static android.os.Looper.getMainLooper;
import static com.elvora.kemeileshangjia.Screens.clearsAtOnce;
import static com.elvora.kemeileshangjia.Screens.click;
import static com.elvora.kemeileshangjia.Screens.confirm;
import static com.elvora.kemeileshangjia.Screens.loadMoreSurvivesAFailure;
import static com.elvora.kemeileshangjia.Screens.pickDate;
import static com.elvora.kemeileshangjia.Screens.pull;
import static com.elvora.kemeileshangjia.Screens.refreshSurvivesAFailure;
import static com.elvora.kemeileshangjia.Screens.row;
import static com.elvora.kemeileshangjia.Screens.text;
import static com.elvora.kemeileshangjia.TestApi.api;
import static com.elvora.kemeileshangjia.TestApi.idleUntil;
import static com.elvora.kemeileshangjia.TestApi.lastToast;
import static com.elvora.kemeileshangjia.TestApi.login;
import static com.elvora.kemeileshangjia.stubapi.StubServer.str;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.elvora.kemeileshangjia.R;
import com.elvora.kemeileshangjia.myActivity.*;
import com.elvora.kemeileshangjia.myActivity.shangpin.shangpinguanli_Activity;
import com.elvora.kemeileshangjia.myBean.login_Bean;
import com.elvora.kemeileshangjia.myFragment.fragment1;
import com.elvora.kemeileshangjia.myFragment.fragment2;
import com.elvora.kemeileshangjia.util.cacheUtils;
import com.flyco.tablayout.CommonTabLayout;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.king.zxing.CameraScan;
import com.king.zxing.CaptureActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

/**
 * Issue 5: the main screen and settings, as merchants u51 (悦享茶饮: dashboard, settings) and u52 (鲜果时光: write-offs,
 * messages), data.json's own records for this issue.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /** Messages over two pages: a load-more, a refresh or a search that fails stops, tells the list at once that its rows
     *  went, and skips no page. */
    @Test
    public void messagesSurviveAFailedLoad() {
        // Twelve extra messages for the second merchant, so that together with its own they run
        // past the ten-row first page the list loads.
        JsonObject[] seeds = new JsonObject[12];
        for (int i = 0; i < seeds.length; i++) {
            // Creation dates run from the 10th to the 21st, one per seed, so each seed has a
            // distinct time for the list's ordering.
            seeds[i] = JsonParser.parseString("{userId:'u52',title:'失败" + i + "',content:'x',messageType:'order_message',"
                    + "contentUrl:'',createTime:'2024-08-" + (10 + i) + " 10:00:00',read:true}").getAsJsonObject();
            // Each seed gets its own id, mf0 to mf11.
            seeds[i].addProperty("id", "mf" + i);
            api().list("messages").add(seeds[i]);
        }
        // The try makes the finally block remove the seeds even when an assertion fails.
        try {
            login("13800000052");
            View f2 = fragment(main().get(), fragment2.class).getView();
            RecyclerView rv = f2.findViewById(R.id.myrecycle);
            // Counted after seeding, so n is the merchant's own messages plus the twelve seeds:
            // the total that paging must reach.
            int n = api().where("messages", "userId", "u52").size();
            // The first page shows ten rows; the helpers below start from that state.
            idleUntil(() -> rv.getAdapter().getItemCount() == 10);
            // loadMoreSurvivesAFailure gets the full total n and refreshSurvivesAFailure the
            // first-page size 10; clearsAtOnce gets the search button's click as the action whose
            // rows must go at once.
            loadMoreSurvivesAFailure(rv, n);
            refreshSurvivesAFailure(rv, 10);
            clearsAtOnce(rv, () -> click(f2.findViewById(R.id.but1)));
        } finally {
            // Removes the same JsonObject instances that were added.
            for (JsonObject m : seeds) api().list("messages").remove(m);
        }
    }

    @Test
    public void mainShowsItsTwoTabsWithTheUnreadCount() {
        // Marks every message of the first merchant unread, so the badge on the messages tab has a
        // count to show; the data gives that merchant two messages.
        for (JsonObject m : api().where("messages", "userId", "u51")) m.addProperty("read", false);
        login("13800000051");
        CommonTabLayout tabs = main().get().findViewById(R.id.tab_layout);
        assertEquals(2, tabs.getTabCount());
        assertEquals("店铺中心", tabs.getTitleView(0).getText().toString());
        assertEquals("消息", tabs.getTitleView(1).getText().toString());
        // The badge appears only once the unread count has loaded, so the test waits for it before
        // reading its text.
        idleUntil(() -> tabs.getMsgView(1).getVisibility() == View.VISIBLE);
        assertEquals("2", tabs.getMsgView(1).getText().toString());

        // After logging out, a freshly built main screen is finishing at once, since no login is
        // stored.
        cacheUtils.loginOut();
        assertTrue(main().get().isFinishing());
    }

    @Test
    public void storeCentreShowsTheDashboardAndOpensEachEntry() {
        // The write-off dated now is added only if absent, so a second run in the same process
        // does not count it twice; its 12.50 is the whole of the day and month figures asserted
        // below.
        if (api().find("writeOffs", "id", "w51-today") == null)
            api().list("writeOffs").add(JsonParser.parseString("{id:'w51-today',storeId:'s51',type:2,price:'12.50',createTime:'"
                    + LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")) + "'}"));
        login("13800000051");
        View f1 = fragment(main().get(), fragment1.class).getView();
        // The store name appearing shows the dashboard's data has arrived, so the figures are read
        // only after it.
        idleUntil(() -> "悦享茶饮".equals(text(f1, R.id.tvStoreName)));
        assertEquals("2关注", text(f1, R.id.tvAttention));
        assertEquals("48.50", text(f1, R.id.tvTotal));
        assertEquals("12.50", text(f1, R.id.tvMonth));
        assertEquals("12.50", text(f1, R.id.tvDay));

        // a goods merchant: every entry but "预约处理" opens its screen
        int[] ids = {R.id.tvShop, R.id.civTitle, R.id.tvAttention, R.id.llAttention, R.id.tvStoreName, R.id.llStoreName,
                R.id.tvAccount, R.id.tvOrder, R.id.tvGoods, R.id.tvPromote, R.id.tvFree, R.id.tvCar, R.id.tvReserve,
                R.id.tvCoupon, R.id.tvVoucher, R.id.tvRecord, R.id.tvQuestion, R.id.tvSetting, R.id.tvAssess};
        // opens[i] is the screen expected for ids[i]; both arrays must keep the same length and
        // order, and several pairs of views open the same screen.
        Class<?>[] opens = {dianpuxinxi_Activity.class, dianpuxinxi_Activity.class, guanzhuActivity.class,
                guanzhuActivity.class, dianpuziliao_Activity.class, dianpuziliao_Activity.class, zhanghuguanli_Activity.class,
                dingdanguanli_Activity.class, shangpinguanli_Activity.class, xiaoxituiguang_Activity.class,
                yinliuhuodong_Activity.class, guanggaocheActivity.class, wodeyuyue_Activity.class,
                youhuiquan_list_Activity.class, daijinquan_list_Activity.class, miandan_hexiao_Activity.class,
                changjianwenti_Activity.class, wodeshezhi_Activity.class, pingjia_list_Activity.class};
        // started() takes each started Intent off the queue, so every iteration reads only the
        // screen its own click opened.
        for (int i = 0; i < ids.length; i++) {
            click(f1.findViewById(ids[i]));
            assertEquals(opens[i].getName(), started().getComponent().getClassName());
        }
        // The service entry starts a dial Intent with the store's number instead of a screen.
        click(f1.findViewById(R.id.tvService));
        Intent dial = started();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4000000051", dial.getDataString());
        // For this merchant the appointment entry shows the no-permission toast, and next()
        // returning null shows nothing was started.
        click(f1.findViewById(R.id.tvProcess));
        assertEquals("无权限", lastToast());
        assertNull(next());
    }

    /** Which entries each industry may open: ad truck, real estate, hotel (a goods merchant: above). */
    @Test
    public void theIndustryDecidesTheEntriesAllowed() {
        // The industry ids are set on the store one at a time; opens[p] lists the expected screen
        // for each of ids, null where the no-permission toast is expected.
        String[] industries = {"6831054314346254340", "6831054314346254338", "6831054314346254339"};
        int[] ids = {R.id.tvGoods, R.id.tvPromote, R.id.tvFree, R.id.tvProcess};
        // Traced: for the first industry only the appointment entry opens, the second also opens
        // goods, and the third opens goods but not appointments.
        Class<?>[][] opens = {{null, null, null, yuyuechuli_Activity.class},
                {shangpinguanli_Activity.class, null, null, yuyuechuli_Activity.class},
                {shangpinguanli_Activity.class, null, null, null}};
        JsonObject store = api().find("stores", "id", "s51");
        try {
            for (int p = 0; p < industries.length; p++) {
                // The store record is changed in place and the merchant logs in again, so the
                // rebuilt store centre reads the new industry.
                store.addProperty("industryId", industries[p]);
                login("13800000051");
                View f1 = fragment(main().get(), fragment1.class).getView();
                for (int i = 0; i < ids.length; i++) {
                    // Resetting the toasts keeps a toast from an earlier click from satisfying the
                    // check.
                    ShadowToast.reset();
                    click(f1.findViewById(ids[i]));
                    if (opens[p][i] == null) {
                        // The assertion message carries the industry and entry index, so a failure
                        // shows which case broke.
                        assertEquals(industries[p] + "/" + i, "无权限", lastToast());
                        assertNull(next());
                    } else {
                        assertEquals(opens[p][i].getName(), started().getComponent().getClassName());
                    }
                }
            }
        } finally {
            // Puts the store back to the industry the other tests expect for it.
            store.addProperty("industryId", "6831054314346254341");
        }
    }

    /** A typed order code, a scanned voucher code, a typed drainage code; each sourceType opens its list. */
    @Test
    public void writeOffATypedOrScannedCodeOnce() {
        login("13800000052");
        ActivityController<MainActivity> main = main();
        fragment1 f = fragment(main.get(), fragment1.class);
        idleUntil(() -> "鲜果时光".equals(text(f.getView(), R.id.tvStoreName)));
        // Before any write-off today the day figure is 0.00.
        assertEquals("0.00", text(f.getView(), R.id.tvDay));

        // A typed order code opens order management, sets the order's status to 3 and records a
        // type-1 write-off with the order's prices and product name.
        typeCode(f, "865201");
        assertEquals(dingdanguanli_Activity.class.getName(), started().getComponent().getClassName());
        assertEquals("核销成功", lastToast());
        assertEquals(3, api().find("orders", "id", "o52").get("status").getAsInt());
        JsonObject w = api().find("writeOffs", "volumeCode", "865201");
        // The five fields are joined into one string so a mismatch shows them all at once.
        assertEquals("s52|1|58.00|60.00|鲜果拼盘", str(w, "storeId") + "|" + str(w, "type") + "|" + str(w, "price") + "|"
                + str(w, "originalPrice") + "|" + str(w, "productName"));

        // The scan button opens the capture screen; the test then hands the scanned code straight
        // to the fragment's onActivityResult with request code 100 and RESULT_OK.
        click(f.getView().findViewById(R.id.ivScan));
        assertEquals(CaptureActivity.class.getName(), started().getComponent().getClassName());
        f.onActivityResult(100, Activity.RESULT_OK, new Intent().putExtra(CameraScan.SCAN_RESULT, "875201"));
        // A voucher code opens the voucher list and sets the customer's coupon status to 3.
        assertEquals(daijinquan_list_Activity.class.getName(), started().getComponent().getClassName());
        assertEquals(3, api().find("customerCashCoupons", "id", "kc51").get("status").getAsInt());

        // A drainage code opens the free write-off screen and records a write-off of type 3.
        typeCode(f, "885201");
        assertEquals(miandan_hexiao_Activity.class.getName(), started().getComponent().getClassName());
        assertEquals("3", str(api().find("writeOffs", "volumeCode", "885201"), "type"));

        // The order code used again is refused with the already-used toast, and nothing is
        // started.
        typeCode(f, "865201");
        idleUntil(() -> "核销码已使用".equals(lastToast()));
        assertNull(next());

        // Pausing and resuming reloads the dashboard; the day figure goes from 0.00 to 85.90, of
        // which the order write-off's 58.00 is one part.
        main.pause().resume();
        idleUntil(() -> "85.90".equals(text(f.getView(), R.id.tvDay)));
    }

    @Test
    public void writeOffRefusesAnEmptyOrOtherStoresCode() {
        login("13800000052");
        fragment1 f = fragment(main().get(), fragment1.class);
        click(f.getView().findViewById(R.id.tvWriteOff));
        // Confirming the dialog with an empty field gives the enter-a-code toast.
        ShadowDialog.getLatestDialog().findViewById(R.id.but1).performClick();
        assertEquals("请输入核销码", lastToast());
        ShadowToast.reset();
        // A code that is not this store's gives the does-not-exist toast; the test waits, since
        // the refusal arrives with the request's answer.
        typeCode(f, "860001");
        idleUntil(() -> lastToast() != null);
        assertEquals("核销码不存在", lastToast());
        assertNull(next());
        // The other store's order keeps status 2, so nothing was written off.
        assertEquals(2, api().find("orders", "id", "o1").get("status").getAsInt());
    }

    /** Paging, the date filter, opening, marking read, deleting one, clearing all, the sound switch. */
    @Test
    public void messagesListFilterReadDeleteClearAndSound() throws Exception {
        // Removes the merchant's own messages so the list holds only the twelve below.
        for (JsonObject m : api().where("messages", "userId", "u52")) api().list("messages").remove(m);
        // Message 12 is the only system message and the only one with a content URL; dates run
        // from July 1 to July 12, padded to two digits; every message starts unread.
        for (int i = 1; i <= 12; i++)
            api().list("messages").add(JsonParser.parseString("{id:'mt" + i + "',userId:'u52',title:'通知" + i
                    + "',content:'<b>内容" + i + "</b>|x',messageType:'" + (i == 12 ? "system_message" : "order_message")
                    + "',contentUrl:'" + (i == 12 ? "https://m.vendor.example/notice/12" : "") + "',createTime:'2024-07-"
                    + String.format("%02d", i) + " 10:00:00',read:false}"));
        login("13800000052");
        MainActivity main = main().get();
        View f2 = fragment(main, fragment2.class).getView();
        RecyclerView rv = f2.findViewById(R.id.myrecycle);
        idleUntil(() -> rv.getAdapter().getItemCount() == 10);
        // The newest message is on top, and the row shows the content's text without the bold tags
        // or the part after the bar.
        assertEquals("通知12", row(rv, 0, R.id.text1));
        assertEquals("内容12", row(rv, 0, R.id.text3));
        // Showing the list marks all the merchant's messages read; loadnum then reloads the count,
        // and the badge hides.
        idleUntil(() -> api().where("messages", "userId", "u52").stream().allMatch(m -> m.get("read").getAsBoolean()));
        main.loadnum();
        CommonTabLayout tabs = main.findViewById(R.id.tab_layout);
        idleUntil(() -> tabs.getMsgView(1).getVisibility() != View.VISIBLE);

        // Pulling up loads the second page, which brings the list to all twelve rows; a further
        // pull gives the no-more toast.
        pull(rv, -200);
        idleUntil(() -> rv.getAdapter().getItemCount() == 12);
        pull(rv, -200);
        assertEquals("没有更多了", lastToast());
        // Row 0, the system message, opens the web view with its content URL; row 1, an order
        // message, opens order management.
        row(rv, 0).performClick();
        Intent web = started();
        assertEquals(webviewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://m.vendor.example/notice/12", web.getStringExtra("url"));
        row(rv, 1).performClick();
        assertEquals(dingdanguanli_Activity.class.getName(), started().getComponent().getClassName());

        // The two date pickers set a range from July 3 to July 5, and pickDate's month 7 shows as
        // 07; the search then lists messages 3 to 5, newest first.
        pickDate(f2.findViewById(R.id.line1), 2024, 7, 3);
        pickDate(f2.findViewById(R.id.line2), 2024, 7, 5);
        assertEquals("2024-07-03", text(f2, R.id.text1));
        click(f2.findViewById(R.id.but1));
        idleUntil(() -> rv.getAdapter().getItemCount() == 3);
        assertEquals("通知5", row(rv, 0, R.id.text1));

        // A long click and confirm delete message 5 both from the list and from the records,
        // leaving 11.
        row(rv, 0).performLongClick();
        confirm("确定删除该消息？");
        idleUntil(() -> rv.getAdapter().getItemCount() == 2);
        assertNull(api().find("messages", "id", "mt5"));
        assertEquals(11, api().where("messages", "userId", "u52").size());

        // Clearing removes every message of this merchant while the other merchant keeps its two.
        click(f2.findViewById(R.id.dell));
        confirm("确定清空消息列表？");
        idleUntil(() -> api().where("messages", "userId", "u52").isEmpty());
        idleUntil(() -> rv.getAdapter().getItemCount() == 0);
        assertEquals(2, api().where("messages", "userId", "u51").size()); // only the merchant's own are gone

        // The sound switch starts on; tapping it turns it off and stores messageOn as 0 on the
        // store.
        idleUntil(() -> "提示音-开".equals(text(f2, R.id.text)));
        click(f2.findViewById(R.id.top_line));
        idleUntil(() -> "提示音-关".equals(text(f2, R.id.text)));
        assertEquals(0, api().find("stores", "id", "s52").get("messageOn").getAsInt());
    }

    @Test
    public void changeTheBoundPhoneBySmsThenLogInWithIt() {
        login("13800000052");
        try {
            // The first settings entry opens the phone-change screen.
            huanbangshouji_Activity a = (huanbangshouji_Activity) open(settingsEntry(R.id.line0));
            type(a, R.id.ed1, "13800000059");
            click(a.findViewById(R.id.but1));
            idleUntil(() -> "验证码已发送".equals(lastToast()));
            // The code is read from the SMS record api() keeps for the new number and the
            // check-phone purpose.
            type(a, R.id.ed2, api().lastSmsCode("13800000059", "sms:user:checkPhone"));
            click(a.findViewById(R.id.but2));
            // Success sends the user to the login screen and clears the stored login.
            assertEquals(login_activity.class.getName(), started().getComponent().getClassName());
            assertEquals("手机号修改成功，请重新登录", lastToast());
            assertNull(cacheUtils.getLoginUserBean());
            assertEquals("13800000059", str(api().find("users", "id", "u52"), "phone"));
            // Logging in with the new number reaches the same store.
            assertEquals("s52", login("13800000059").getStoreId());
        } finally {
            // Puts the merchant's phone back whether or not the test passed.
            api().find("users", "id", "u52").addProperty("phone", "13800000052");
        }
    }

    /** Through issue 4's screen and endpoint (zhaohuimima). */
    @Test
    public void changeThePasswordFromTheSettings() {
        login("13800000052");
        try {
            Intent i = settingsEntry(R.id.line1);
            // The password entry reuses the reset screen, told by type 1 that it was opened from
            // the settings.
            assertEquals(1, i.getIntExtra("type", 0));
            Activity a = open(i);
            type(a, R.id.ed1, "13800000052");
            click(a.findViewById(R.id.but1));
            idleUntil(() -> "验证码已发送".equals(lastToast()));
            // The code comes from the SMS record for the reset-password purpose, and both password
            // fields must match.
            type(a, R.id.ed2, api().lastSmsCode("13800000052", "sms:user:resetPwd"));
            type(a, R.id.ed3, "654321");
            type(a, R.id.ed4, "654321");
            click(a.findViewById(R.id.but2));
            assertEquals(login_activity.class.getName(), started().getComponent().getClassName());
            assertEquals("密码修改成功，请重新登录", lastToast());
            assertNull(cacheUtils.getLoginUserBean());
            // The new password is stored on the user; the finally block sets the old one back.
            assertEquals("654321", str(api().find("users", "id", "u52"), "passWord"));
        } finally {
            api().find("users", "id", "u52").addProperty("passWord", "123456");
        }
    }

    @Test
    public void sendFeedback() {
        login("13800000051");
        // The feedback entry's screen saves the content with the store of the merchant logged in.
        Activity a = open(settingsEntry(R.id.line4));
        type(a, R.id.ed1, "希望增加导出功能");
        click(a.findViewById(R.id.but1));
        idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog thanks = ShadowDialog.getLatestDialog();
        assertEquals("感谢您对宝贵意见！", ((TextView) thanks.findViewById(R.id.text1)).getText().toString());
        JsonObject fb = api().find("feedbacks", "content", "希望增加导出功能");
        assertEquals("s51", str(fb, "storeId"));
        // The thanks dialog's button closes the feedback screen.
        thanks.findViewById(R.id.but1).performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void settingsRefuseAnEmptyFeedbackAndAWrongSmsCode() {
        login("13800000051");
        int before = api().list("feedbacks").size();
        Activity fb = open(settingsEntry(R.id.line4));
        click(fb.findViewById(R.id.but1));
        assertEquals("请输入内容", lastToast());
        // Idling first lets a dialog posted later appear before the null check.
        shadowOf(getMainLooper()).idle();
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(before, api().list("feedbacks").size());

        Activity a = open(settingsEntry(R.id.line0));
        type(a, R.id.ed1, "13800000058");
        click(a.findViewById(R.id.but1));
        idleUntil(() -> api().lastSmsCode("13800000058", "sms:user:checkPhone") != null);
        // Picks a code sure to differ from the one sent: 000001 if 000000 was sent, else 000000.
        type(a, R.id.ed2, "000000".equals(api().lastSmsCode("13800000058", "sms:user:checkPhone")) ? "000001" : "000000");
        click(a.findViewById(R.id.but2));
        idleUntil(() -> "验证码错误".equals(lastToast()));
        assertNull(next());
        // The refused code keeps the login and leaves the phone unchanged.
        assertNotNull(cacheUtils.getLoginUserBean());
        assertEquals("13800000051", str(api().find("users", "id", "u51"), "phone"));
    }

    @Test
    public void faqOpensEachAnswerInTheWebView() {
        login("13800000051");
        Activity a = open(changjianwenti_Activity.class);
        RecyclerView rv = a.findViewById(R.id.myrecycle1);
        // The FAQ lists three entries; the second one's title is both the row text and the title
        // extra.
        idleUntil(() -> rv.getAdapter().getItemCount() == 3);
        assertEquals("如何核销顾客的券码？", row(rv, 1, R.id.text1));
        row(rv, 1).performClick();
        Intent web = started();
        assertEquals("如何核销顾客的券码？", web.getStringExtra("title"));
        assertTrue(web.getStringExtra("url").endsWith("/protocol/2/2"));
        // Opening the started Intent shows the entry's title in the web view's title bar, and the
        // screen stays open.
        Activity page = open(web);
        assertFalse(page.isFinishing());
        assertEquals("如何核销顾客的券码？", ((com.hjq.bar.TitleBar) page.findViewById(R.id.titlebar)).getTitleView().getText().toString());
    }

    /** A newer version shows the update dialog with its notes; the version the app has shows none. */
    @Test
    public void versionCheck() {
        login("13800000051");
        wodeshezhi_Activity s = (wodeshezhi_Activity) open(wodeshezhi_Activity.class);
        // The installed version shows as V1.0.0.
        assertEquals("V1.0.0", text(s.findViewById(android.R.id.content), R.id.text2));
        // The offered version lives in api()'s data and is edited in place, so the finally block
        // restores its name.
        JsonObject offered = api().data.getAsJsonObject("appVersion");
        try {
            click(s.findViewById(R.id.line5));
            idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
            PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            assertTrue(pop.isShowing());
            // A newer offer opens a popup with its version and two notes; the shgx button closes
            // it.
            assertEquals("V1.0.1", text(pop.getContentView(), R.id.banben));
            assertEquals(2, ((RecyclerView) pop.getContentView().findViewById(R.id.my_recycler)).getAdapter().getItemCount());
            pop.getContentView().findViewById(R.id.shgx).performClick();
            assertFalse(pop.isShowing());

            // An offer equal to the installed version shows and hides a dialog but opens no new
            // popup, so the latest popup is still the earlier one.
            offered.addProperty("name", "1.0.0");
            click(s.findViewById(R.id.line5));
            idleUntil(() -> ShadowDialog.getLatestDialog() != null && !ShadowDialog.getLatestDialog().isShowing());
            assertFalse(pop.isShowing());
            assertEquals(pop, shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
        } finally {
            offered.addProperty("name", "1.0.1");
        }
    }

    @Test
    public void clearTheCacheThenLogOut() throws Exception {
        login_Bean me = login("13800000051");
        // A plain activity gives the application's cache directory, where a 100-byte file is
        // written so the settings show 100B.
        Activity app = Robolectric.buildActivity(Activity.class).setup().get();
        Files.write(new File(app.getCacheDir(), "img.tmp").toPath(), new byte[100]);
        Activity s = open(wodeshezhi_Activity.class);
        View root = s.findViewById(android.R.id.content);
        assertEquals("100B", text(root, R.id.text1));
        // Clearing the cache deletes the file and shows 0B.
        click(s.findViewById(R.id.line6));
        assertEquals("已清理", lastToast());
        assertEquals("0B", text(root, R.id.text1));
        assertFalse(new File(app.getCacheDir(), "img.tmp").exists());

        // Logging out after the confirm opens the login screen, clears the stored login and closes
        // the settings.
        click(s.findViewById(R.id.but1));
        confirm("确定要退出登录？");
        assertEquals(login_activity.class.getName(), started().getComponent().getClassName());
        assertEquals("已退出，请重新登录", lastToast());
        assertNull(cacheUtils.getLoginUserBean());
        assertTrue(s.isFinishing());
        cacheUtils.saveLoginUserBean(me); // the old token no longer opens the store
        // The main screen built with the old login bean leads to the please-log-in toast.
        main();
        idleUntil(() -> "请先登录".equals(lastToast()));
    }

    // ---- driving the screens ----

    static ActivityController<MainActivity> main() {
        // The result of api() is dropped; the call is made only for its effect before the activity
        // is built.
        api();
        // setup() runs the activity through create, start and resume; the controller is returned
        // so a test can pause and resume it.
        return Robolectric.buildActivity(MainActivity.class).setup();
    }

    static Activity open(Class<? extends Activity> c) {
        return open(new Intent(RuntimeEnvironment.getApplication(), c));
    }

    static Activity open(Intent i) {
        // classOf reads the class from the Intent's component, so only explicit Intents, like
        // those started() returns, can be opened.
        return Robolectric.buildActivity(classOf(i), i).setup().get();
    }

    @SuppressWarnings("unchecked")
    static Class<? extends Activity> classOf(Intent i) {
        try {
            // An unknown class name becomes an IllegalStateException so tests need not declare the
            // checked exception.
            return (Class<? extends Activity>) Class.forName(i.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** What the settings' entry opens. */
    static Intent settingsEntry(int id) {
        // Each call opens a fresh settings screen, taps the entry and returns the Intent it
        // started without opening it.
        Activity s = open(wodeshezhi_Activity.class);
        click(s.findViewById(id));
        return started();
    }

    @SuppressWarnings("unchecked")
    static <F extends Fragment> F fragment(MainActivity main, Class<F> c) {
        // Returns the first fragment of the class among the manager's current fragments, and
        // throws an AssertionError naming the class when none is there.
        for (Fragment f : main.getSupportFragmentManager().getFragments())
            if (c.isInstance(f)) return (F) f;
        throw new AssertionError(c.getName());
    }

    static void typeCode(fragment1 f, String code) {
        // The tap must show the dialog at once, since the latest dialog is taken straight after
        // it.
        click(f.getView().findViewById(R.id.tvWriteOff));
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.ed1)).setText(code);
        d.findViewById(R.id.but1).performClick();
    }

    static void type(Activity a, int id, String s) {
        ((EditText) a.findViewById(id)).setText(s);
    }

    static Intent next() {
        // Idling first runs posted work, so a screen started from a posted callback is already
        // queued; null means none was started.
        shadowOf(getMainLooper()).idle();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The next activity started, once the stand-in's answer has come. */
    static Intent started() {
        // The one-element array lets the lambda keep the Intent; once found, the short-circuit
        // stops calling next(), so no later Intent is taken off the queue.
        Intent[] i = new Intent[1];
        idleUntil(() -> i[0] != null || (i[0] = next()) != null);
        return i[0];
    }

}
