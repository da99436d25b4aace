/*
 * Robolectric tests of the lead products, the merchant's subscriptions to them, appointment
 * handling, message promotion and the cashier, each started from a logged-in merchant's store
 * centre. Helpers chain the flow: fromStoreCentre logs in, builds MainActivity and opens the
 * screen an entry starts; detailOfFirst, take and buy walk from the product list through its
 * detail and the order screen to the cashier; compose and promote do the same for a promotion; pay
 * taps pay and returns the payment record api() holds for the cashier's payObjId. Each step opens
 * the next screen from the Intent the previous one started, and open checks that Intent's class
 * first.
 */
package com.elvora.kemeileshangjia.leads;

import static android.os.Looper.getMainLooper;
import static com.elvora.kemeileshangjia.Screens.clearsAtOnce;
import static com.elvora.kemeileshangjia.Screens.click;
import static com.elvora.kemeileshangjia.Screens.confirmPicker;
import static com.elvora.kemeileshangjia.Screens.count;
import static com.elvora.kemeileshangjia.Screens.recreated;
import static com.elvora.kemeileshangjia.Screens.refreshSurvivesAFailure;
import static com.elvora.kemeileshangjia.Screens.text;
import static com.elvora.kemeileshangjia.TestApi.api;
import static com.elvora.kemeileshangjia.TestApi.idleUntil;
import static com.elvora.kemeileshangjia.TestApi.lastToast;
import static com.elvora.kemeileshangjia.TestApi.login;
import static com.elvora.kemeileshangjia.stubapi.StubServer.str;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.SearchView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.elvora.kemeileshangjia.R;
import com.elvora.kemeileshangjia.myActivity.MainActivity;
import com.elvora.kemeileshangjia.myActivity.xiaoxituiguang_Activity;
import com.elvora.kemeileshangjia.myActivity.xiaoxituiguang_add_Activity;
import com.elvora.kemeileshangjia.myActivity.yinliu_goods_xiangxi_Activity;
import com.elvora.kemeileshangjia.myActivity.yinliucanyu_Activity;
import com.elvora.kemeileshangjia.myActivity.yinliugoumai_Activity;
import com.elvora.kemeileshangjia.myActivity.yinliuhuodong_Activity;
import com.elvora.kemeileshangjia.myActivity.yuyuechuli_Activity;
import com.elvora.kemeileshangjia.myActivity.zhifu_Activity;
import com.elvora.kemeileshangjia.myActivity.zhifuchenggongActivity;
import com.elvora.kemeileshangjia.wxapi.WXPayEntryActivity;
import com.google.gson.JsonObject;
import com.luck.picture.lib.entity.LocalMedia;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Issue 13: lead products, appointments, message promotion, payment. Merchant u131 (鲜味小馆, goods; its products
 * p131 on shelf and p132 off, its store lead product 131, subscriptions ds1311..3), and the car, decoration,
 * real-estate and truck merchants u1/u2/u3/u5 with data.json's "appointments".
 */
@RunWith(RobolectricTestRunner.class)
public class LeadsTest {
    /**
     * The goods merchant most tests log in as.
     */
    static final String ME = "13800000131";

    /**
     * The class is checked before building, so a wrong screen fails here with both names rather
     * than later in a cast.
     */
    static <T extends Activity> T open(Class<T> cls, Intent it) {
        assertEquals(cls.getName(), it.getComponent().getClassName());
        return Robolectric.buildActivity(cls, it).setup().get();
    }

    /** Logs in as phone, opens the store centre and taps id there; the screen it starts. */
    static <T extends Activity> T fromStoreCentre(String phone, int id, Class<T> cls) {
        login(phone);
        // The entry views belong to the store-centre fragment but are found through the activity's
        // view hierarchy.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(id));
        // The started Intent is read straight after the click without idling, so each entry used
        // here must start its screen at once.
        return open(cls, shadowOf(main).getNextStartedActivity());
    }

    /** Row pos of list, the list laid out tall enough to hold every row. */
    static View row(RecyclerView list, int pos) {
        // Idling first applies pending adapter updates before layout.
        shadowOf(getMainLooper()).idle();
        // An exact 1080 by 20000 measure and layout make the list bind a view holder for every
        // row; findViewHolderForAdapterPosition returns null for a row not laid out, and the
        // itemView read would then throw.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return list.findViewHolderForAdapterPosition(pos).itemView;
    }

    static List<String> column(RecyclerView list, int id) {
        List<String> out = new ArrayList<>();
        // row lays the list out again for every position, so each read sees bound rows.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) out.add(text(row(list, i), id));
        return out;
    }

    /** The list of the host's i-th tab. */
    static RecyclerView tab(FragmentActivity host, int i) {
        // Relies on the manager listing the fragments in tab order and on each tab's view holding
        // a myrecycle list.
        return host.getSupportFragmentManager().getFragments().get(i).getView().findViewById(R.id.myrecycle);
    }

    /** The lead products from phone's store centre, the first of tab i (platform 0, store 1) tapped: its detail. */
    static yinliu_goods_xiangxi_Activity detailOfFirst(String phone, int i, String name) {
        // Tab 0 is the platform's products and tab 1 the store's own.
        yinliuhuodong_Activity hub = fromStoreCentre(phone, R.id.tvFree, yinliuhuodong_Activity.class);
        RecyclerView list = tab(hub, i);
        idleUntil(() -> count(list) > 0);
        click(row(list, 0));
        yinliu_goods_xiangxi_Activity detail = open(yinliu_goods_xiangxi_Activity.class, shadowOf(hub).getNextStartedActivity());
        // Waiting for the product name shows the detail has loaded the tapped product.
        idleUntil(() -> name.equals(text(detail.getWindow().getDecorView(), R.id.text3)));
        return detail;
    }

    static yinliu_goods_xiangxi_Activity detailOfFirstPlatformProduct() {
        return detailOfFirst(ME, 0, "平台体验套餐");
    }

    /** Types n into the detail's quantity dialog and confirms it. */
    static void take(yinliu_goods_xiangxi_Activity detail, String n) {
        // but1 on the detail opens the quantity dialog, taken as the latest dialog; its own but1
        // confirms.
        click(detail.findViewById(R.id.but1));
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.ed1)).setText(n);
        d.findViewById(R.id.but1).performClick();
    }

    /** 3 of 平台体验套餐 bought: the detail, the order and the cashier it opened. */
    static Activity[] buyThree() {
        return buy(detailOfFirstPlatformProduct(), "3");
    }

    static Activity[] buy(yinliu_goods_xiangxi_Activity detail, String n) {
        take(detail, n);
        // The order screen is started at once by a valid quantity.
        yinliugoumai_Activity order = open(yinliugoumai_Activity.class, shadowOf(detail).getNextStartedActivity());
        click(order.findViewById(R.id.but1));
        // The cashier opens only after the order's answer, so the test waits with peek, which
        // leaves the Intent queued for the get below.
        idleUntil(() -> shadowOf(order).peekNextStartedActivity() != null);
        // Returns the detail, the order and the cashier in the order the flow opened them.
        return new Activity[]{detail, order, open(zhifu_Activity.class, shadowOf(order).getNextStartedActivity())};
    }

    /** Message promotion from the store centre, the merchant's product picked: the compose screen, prices loaded. */
    static xiaoxituiguang_add_Activity compose() {
        xiaoxituiguang_Activity pick = fromStoreCentre(ME, R.id.tvPromote, xiaoxituiguang_Activity.class);
        RecyclerView rv = pick.findViewById(R.id.myrecycle);
        // The merchant has one product to promote, and only the shelved product is listed.
        idleUntil(() -> count(rv) == 1);
        assertEquals(List.of("鲜味招牌锅"), column(rv, R.id.text1));
        click(row(rv, 0));
        xiaoxituiguang_add_Activity add = open(xiaoxituiguang_add_Activity.class, shadowOf(pick).getNextStartedActivity());
        // The compose screen is ready once its three audience packages have loaded.
        idleUntil(() -> count(add.findViewById(R.id.myrecycle1)) == 3);
        return add;
    }

    /** The 5000人 package, 09:30 and content chosen and submitted: the cashier it opened. */
    static zhifu_Activity promote(xiaoxituiguang_add_Activity add, String content) {
        // Row 1 is the second package; text2 opens the time picker, which confirmPicker sets to
        // 09:30.
        row(add.findViewById(R.id.myrecycle1), 1).performClick();
        click(add.findViewById(R.id.text2));
        confirmPicker(9, 30);
        ((EditText) add.findViewById(R.id.ed1)).setText(content);
        click(add.findViewById(R.id.but1));
        // The cashier opens only after the submission's answer, hence the wait before reading the
        // Intent.
        idleUntil(() -> shadowOf(add).peekNextStartedActivity() != null);
        return open(zhifu_Activity.class, shadowOf(add).getNextStartedActivity());
    }

    /** Taps pay and waits for the stand-in's answer to have been handled. */
    static JsonObject pay(zhifu_Activity cashier) {
        click(cashier.findViewById(R.id.but1));
        // The loading dialog is taken right after the tap; waiting until it hides means the answer
        // has been handled.
        Dialog loading = ShadowDialog.getLatestDialog();
        idleUntil(() -> !loading.isShowing());
        // Finds the payment by the cashier's payObjId extra; null if no payment record was made.
        return api().find("payments", "payObjId", cashier.getIntent().getStringExtra("payObjId"));
    }

    /** A banner image tapped on a lead product's detail previews that image, with or without the product's video first. */
    @Test
    public void aTappedBannerImageIsTheOnePreviewed() {
        JsonObject p = api().find("products", "id", "p131");
        // Two images joined by a bar; without a video each banner page previews its own image.
        p.addProperty("imageUrl", "https://img.vendor.example/a.jpg|https://img.vendor.example/b.jpg");
        try {
            assertEquals(List.of("0:a.jpg", "1:b.jpg"), List.of(preview(0), preview(1)));
            // With a video added, banner page 1 is the first image, so the preview opens at index
            // 0.
            p.addProperty("videoUrl", "https://img.vendor.example/v.mp4");
            assertEquals("0:a.jpg", preview(1));
        } finally {
            // Both fields are removed so other tests see the product without them.
            p.remove("imageUrl");
            p.remove("videoUrl");
        }
    }

    /** Lead products, my subscriptions and appointments re-created by the system (a rotation): each tab lists its kind. */
    @Test
    public void leadAndAppointmentTabsKeepTheirKindWhenRecreated() {
        login(ME);
        yinliuhuodong_Activity hub = recreated(yinliuhuodong_Activity.class);
        // Platform tab 2 rows and store tab 1 row after re-creation show each tab kept its own
        // kind.
        idleUntil(() -> count(tab(hub, 0)) == 2 && count(tab(hub, 1)) == 1);
        assertEquals(List.of("鲜味双人试吃"), column(tab(hub, 1), R.id.text1));
        yinliucanyu_Activity mine = recreated(yinliucanyu_Activity.class);
        // The subscriptions screen lists all three under the first tab and the rejected one under
        // the fourth.
        idleUntil(() -> count(tab(mine, 0)) == 3 && count(tab(mine, 3)) == 1);
        assertEquals(List.of("审核失败"), column(tab(mine, 3), R.id.text1));
        // A second merchant's appointment screen is re-created the same way.
        login("13800000001");
        yuyuechuli_Activity cars = recreated(yuyuechuli_Activity.class);
        idleUntil(() -> count(tab(cars, 0)) == 2);
        assertEquals(List.of("秦PLUS DM-i", "星越L 2024款"), column(tab(cars, 0), R.id.text1));
    }

    /** The store's lead product's detail, banner page i tapped: the index and the file name of the image previewed. */
    private static String preview(int i) {
        yinliu_goods_xiangxi_Activity detail = detailOfFirst(ME, 1, "鲜味双人试吃");
        // The banner's first child is the ViewPager whose children are the pages.
        ViewPager banner = (ViewPager) ((ViewGroup) detail.findViewById(R.id.banner)).getChildAt(0);
        // Starting from page 0 and idling keeps the pager's children in page order, so child i is
        // the page tapped.
        banner.setCurrentItem(0);
        shadowOf(getMainLooper()).idle();
        click(banner.getChildAt(i));
        Intent it = shadowOf(detail).getNextStartedActivity();
        // A missing position extra gives -1 and the result "none".
        int at = it.getIntExtra("position", -1);
        List<LocalMedia> shown = it.getParcelableArrayListExtra("previewSelectList");
        // The host prefix is stripped so only the index and file name are compared.
        return at < 0 ? "none" : at + ":" + shown.get(at).getPath().replace("https://img.vendor.example/", "");
    }

    @Test
    public void leadProductsByTabAndSearchThenOneBoughtGoesToPayment() {
        yinliuhuodong_Activity hub = fromStoreCentre(ME, R.id.tvFree, yinliuhuodong_Activity.class);
        RecyclerView platform = tab(hub, 0), store = tab(hub, 1);
        // The platform tab holds two products and the store tab one.
        idleUntil(() -> count(platform) == 2 && count(store) == 1);
        assertEquals(List.of("平台体验套餐", "平台洗车体验券"), column(platform, R.id.text1));
        assertEquals(List.of("￥9.90", "￥1.00"), column(platform, R.id.text2));
        assertEquals(List.of("鲜味双人试吃"), column(store, R.id.text1));
        SearchView search = hub.findViewById(R.id.searchinput);
        // A submitted query narrows the platform tab to the one matching product.
        search.setQuery("洗车", true);
        idleUntil(() -> count(platform) == 1);
        assertEquals(List.of("平台洗车体验券"), column(platform, R.id.text1));
        // The query cleared without submitting still brings back both products.
        search.setQuery("", false);
        idleUntil(() -> count(platform) == 2);

        // Three at 9.90 make 29.70, shown on the order screen, sent to the cashier as tot and
        // saved on the subscription.
        Activity[] s = buyThree();
        View d = s[0].getWindow().getDecorView(), o = s[1].getWindow().getDecorView();
        assertEquals("9.90", text(d, R.id.text1));
        assertEquals("平台体验套餐|￥9.90|X3|29.70",
                String.join("|", text(o, R.id.text1), text(o, R.id.text2), text(o, R.id.text3), text(o, R.id.text4)));
        Intent it = s[2].getIntent();
        assertEquals("PayFreeProduct", it.getStringExtra("paymentType"));
        assertEquals(29.7, it.getDoubleExtra("tot", 0), 1e-9);
        assertEquals("29.70", text(s[2].getWindow().getDecorView(), R.id.text1));
        // The subscription record is found by the cashier's payObjId and keeps status 1 while
        // unpaid.
        JsonObject sub = api().find("drainageSubscriptions", "id", it.getStringExtra("payObjId"));
        assertEquals("s131|1|3|29.70|1", String.join("|", str(sub, "storeId"), str(sub, "drainageProductId"),
                str(sub, "num"), str(sub, "payAmount"), str(sub, "status")));
    }

    /** 我的参与, from the lead products' title bar. */
    static yinliucanyu_Activity mine(String phone) {
        yinliuhuodong_Activity hub = fromStoreCentre(phone, R.id.tvFree, yinliuhuodong_Activity.class);
        // The title bar's child at index 2 opens the merchant's subscriptions.
        click(((ViewGroup) hub.findViewById(R.id.titlebar)).getChildAt(2));
        return open(yinliucanyu_Activity.class, shadowOf(hub).getNextStartedActivity());
    }

    @Test
    public void mySubscriptionsByAuditStatusShowTheRejectionReason() {
        yinliucanyu_Activity mine = mine(ME);
        // Four tabs: all, under review, approved and rejected.
        RecyclerView all = tab(mine, 0), review = tab(mine, 1), approved = tab(mine, 2), rejected = tab(mine, 3);
        idleUntil(() -> count(all) == 3 && count(review) == 1 && count(approved) == 1 && count(rejected) == 1);
        assertEquals(List.of("审核失败", "审核通过", "审核中"), column(all, R.id.text1));
        assertEquals(List.of("平台体验套餐", "平台洗车体验券", "平台体验套餐"), column(all, R.id.text2));
        assertEquals(List.of("X3", "X5", "X10"), column(all, R.id.text4));
        assertEquals(List.of("审核中"), column(review, R.id.text1));
        assertEquals(List.of("审核通过"), column(approved, R.id.text1));
        // The reason row is hidden for an approved subscription and shown, with its text, only for
        // the rejected one.
        assertEquals(View.GONE, row(approved, 0).findViewById(R.id.line1).getVisibility());
        assertEquals(View.VISIBLE, row(rejected, 0).findViewById(R.id.line1).getVisibility());
        assertEquals("原因：门店资质不全", text(row(rejected, 0), R.id.text5));
    }

    /** u6 takes 2 of its store's free 店铺双人火锅试吃: nothing to pay, the cashier closes, it is under review at once. */
    @Test
    public void aFreeLeadProductGoesStraightToReview() {
        // Two of a free product: the cashier closes at once with nothing to pay.
        Activity[] s = buy(detailOfFirst("13800000006", 1, "店铺双人火锅试吃"), "2");
        assertTrue(s[2].isFinishing());
        // The review tab of the same merchant then lists the product with its quantity.
        RecyclerView review = tab(mine("13800000006"), 1);
        idleUntil(() -> count(review) == 1);
        assertEquals("店铺双人火锅试吃|X2", text(row(review, 0), R.id.text2) + "|" + text(row(review, 0), R.id.text4));
    }

    @Test
    public void carAppointmentsFilterBySearchAndStatusAndOneIsAccepted() {
        // Sets ap1 back to pending so the list holds one pending and one accepted appointment.
        api().find("appointments", "id", "ap1").addProperty("status", 1);
        yuyuechuli_Activity host = fromStoreCentre("13800000001", R.id.tvProcess, yuyuechuli_Activity.class);
        View frag = host.getSupportFragmentManager().getFragments().get(0).getView();
        RecyclerView rv = frag.findViewById(R.id.myrecycle);
        idleUntil(() -> count(rv) == 2);
        assertEquals(List.of("秦PLUS DM-i", "星越L 2024款"), column(rv, R.id.text1));
        assertEquals(List.of("已接单", "待接单"), column(rv, R.id.text2));
        assertEquals(List.of("轿车", "SUV"), column(rv, R.id.text3));
        assertEquals(List.of("9980.00元 - 1.46万", "13.58万 - 18.98万"), column(rv, R.id.text4));
        assertEquals("商家电话:13800000001|小林|13900000001", String.join("|", text(row(rv, 1), R.id.text5),
                text(row(rv, 1), R.id.text7), text(row(rv, 1), R.id.text8)));
        // Row 0 is accepted, so its accept button is hidden; row 1 is pending.
        assertEquals(View.GONE, row(rv, 0).findViewById(R.id.but1).getVisibility());

        SearchView search = host.findViewById(R.id.searchinput);
        // The search matches the accepted appointment only; the pending filter on text2 then
        // leaves none.
        search.setQuery("阿美", true);
        idleUntil(() -> count(rv) == 1);
        assertEquals(List.of("秦PLUS DM-i"), column(rv, R.id.text1));
        click(frag.findViewById(R.id.text2));
        idleUntil(() -> count(rv) == 0);
        // Clearing the search keeps the pending filter, so the one pending appointment shows.
        search.setQuery("", false);
        idleUntil(() -> count(rv) == 1);
        assertEquals(List.of("待接单"), column(rv, R.id.text2));

        click(row(rv, 0).findViewById(R.id.but1));
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("确定要接单？", text(ask.getWindow().getDecorView(), R.id.title));
        // text2 is the dialog's confirm; accepting sets ap1's status to 2 and drops it from the
        // pending list.
        ask.findViewById(R.id.text2).performClick();
        idleUntil(() -> count(rv) == 0 && api().find("appointments", "id", "ap1").get("status").getAsInt() == 2);
        // The accepted filter on text3 then lists both appointments.
        click(frag.findViewById(R.id.text3));
        idleUntil(() -> count(rv) == 2);
        assertEquals(List.of("已接单", "已接单"), column(rv, R.id.text2));
    }

    @Test
    public void eachIndustryListsItsOwnKindOfAppointment() {
        // Each case is the merchant's phone, the tab title, the appointment's name and the text4
        // field its industry shows.
        String[][] cases = {{"13800000002", "装饰装修", "现代简约三居室", "12人预约过"}, {"13800000003", "房产", "安居花园", "住宅"},
                {"13800000005", "广告车", "LED广告宣传车", "2天"}};
        for (String[] c : cases) {
            yuyuechuli_Activity host = fromStoreCentre(c[0], R.id.tvProcess, yuyuechuli_Activity.class);
            // The single tab's title names the merchant's industry.
            assertEquals(c[1], text(host.findViewById(R.id.tab_layout), R.id.tab_item_textview));
            RecyclerView rv = tab(host, 0);
            idleUntil(() -> count(rv) == 1);
            assertEquals(c[2] + "|待接单|" + c[3], String.join("|", text(row(rv, 0), R.id.text1), text(row(rv, 0), R.id.text2),
                    text(row(rv, 0), R.id.text4)));
        }
    }

    @Test
    public void messagePromotionIsSavedForTheProductPackageAndTimeThenGoesToPayment() {
        xiaoxituiguang_add_Activity add = compose();
        assertEquals("鲜味招牌锅", text(add.getWindow().getDecorView(), R.id.text1));
        assertEquals(List.of("1000人", "5000人", "10000人"), column(add.findViewById(R.id.myrecycle1), R.id.text1));
        zhifu_Activity cashier = promote(add, "新店开业，招牌锅八折");
        // The 5000 package costs 45.0 and the time shows as 09:30.
        assertEquals("￥45.0|09:30", text(add.getWindow().getDecorView(), R.id.text3) + "|" + text(add.getWindow().getDecorView(), R.id.text2));
        Intent it = cashier.getIntent();
        assertEquals("SendMessage", it.getStringExtra("paymentType"));
        assertEquals(45.0, it.getDoubleExtra("tot", 0), 1e-9);
        // The promotion is found by the cashier's payObjId, with package id 2, time 09:30:00 and
        // status 1.
        JsonObject m = api().find("messagePromotions", "id", it.getStringExtra("payObjId"));
        assertEquals("s131|p131|新店开业，招牌锅八折|2|09:30:00|45.00|1", String.join("|", str(m, "storeId"), str(m, "productId"),
                str(m, "content"), str(m, "messageAccountId"), str(m, "time"), str(m, "payAmount"), str(m, "status")));
    }

    @Test
    public void aPurchaseOfZeroAndAnIncompleteMessageAreRefused() {
        yinliu_goods_xiangxi_Activity detail = detailOfFirstPlatformProduct();
        // An empty quantity and a zero are each refused with their own toast, and no order screen
        // starts.
        take(detail, "");
        assertEquals("请输入参与数量", lastToast());
        take(detail, "0");
        assertEquals("参与数量不能小于1", lastToast());
        assertNull(shadowOf(detail).getNextStartedActivity());

        int saved = api().list("messagePromotions").size();
        xiaoxituiguang_add_Activity add = compose();
        View but = add.findViewById(R.id.but1);
        // The checks run in order: content, then package, then time; each tap fixes one more
        // field.
        click(but);
        assertEquals("请输入内容", lastToast());
        ((EditText) add.findViewById(R.id.ed1)).setText("周末特惠");
        click(but);
        assertEquals("请选择推送人数", lastToast());
        row(add.findViewById(R.id.myrecycle1), 0).performClick();
        click(but);
        assertEquals("请选择推送时间", lastToast());
        // Idling before the checks lets any posted start or save surface; none does.
        shadowOf(getMainLooper()).idle();
        assertNull(shadowOf(add).getNextStartedActivity());
        assertEquals(saved, api().list("messagePromotions").size());
    }

    @Test
    public void alipayAnswersUnpaidSoTheCashierSaysPaymentFailedAndNothingIsPaid() {
        zhifu_Activity cashier = promote(compose(), "支付宝支付的推广");
        // line2 picks the other payment method, which unchecks check1.
        click(cashier.findViewById(R.id.line2));
        assertFalse(((CheckBox) cashier.findViewById(R.id.check1)).isChecked());
        // The payment record is made with status 1, and the cashier stays open with nothing
        // started.
        JsonObject p = pay(cashier);
        idleUntil(() -> "支付失败".equals(lastToast()));
        assertEquals("SendMessage|alipay|45.00|1", String.join("|", str(p, "paymentType"), str(p, "payMethod"),
                str(p, "payAmount"), str(p, "status")));
        // The promotion keeps status 1.
        assertEquals("1", str(api().find("messagePromotions", "id", str(p, "payObjId")), "status"));
        assertFalse(cashier.isFinishing());
        assertNull(shadowOf(cashier).getNextStartedActivity());
    }

    @Test
    public void wechatReachesNoWalletAndOnlyTheTestsSuccessResponseCompletesThePurchase() {
        Activity[] s = buyThree();
        zhifu_Activity cashier = (zhifu_Activity) s[2];
        // check1 is checked by default, so this payment uses the wechat method.
        assertTrue(((CheckBox) cashier.findViewById(R.id.check1)).isChecked());
        JsonObject p = pay(cashier);
        assertEquals("PayFreeProduct|wechat|29.70|1", String.join("|", str(p, "paymentType"), str(p, "payMethod"),
                str(p, "payAmount"), str(p, "status")));
        assertNull(shadowOf(cashier).getNextStartedActivity());
        assertFalse(cashier.isFinishing());

        // Error codes -1 and -2 both give the failure toast and leave the cashier open.
        for (int code : new int[]{-1, -2}) {
            PayResp no = new PayResp();
            no.errCode = code;
            Robolectric.buildActivity(WXPayEntryActivity.class).setup().get().onResp(no);
            assertEquals("支付失败", lastToast());
            assertFalse(cashier.isFinishing());
        }
        // errCode 0 shows the success text and starts the success screen through the cashier.
        PayResp ok = new PayResp();
        ok.errCode = 0;
        WXPayEntryActivity wx = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        wx.onResp(ok);
        assertEquals("支付成功", wx.mResultTv.getText().toString());
        assertEquals(zhifuchenggongActivity.class.getName(), shadowOf(cashier).getNextStartedActivity().getComponent().getClassName());
        // Success closes the cashier, the order, the detail and the WeChat entry screen.
        assertTrue(cashier.isFinishing() && s[1].isFinishing() && s[0].isFinishing() && wx.isFinishing());
        assertEquals("1", str(api().find("drainageSubscriptions", "id", str(p, "payObjId")), "status"));
    }

    /** The message promotion's product list survives a failed refresh; a search and its clearing tell it at once its
     *  rows went. */
    @Test
    public void promotionProductsClearAtOnceAndSurviveAFailedRefresh() {
        xiaoxituiguang_Activity pick = fromStoreCentre(ME, R.id.tvPromote, xiaoxituiguang_Activity.class);
        RecyclerView rv = pick.findViewById(R.id.myrecycle);
        idleUntil(() -> count(rv) == 1);
        // One row before and after a failed refresh.
        refreshSurvivesAFailure(rv, 1);
        SearchView search = pick.findViewById(R.id.searchinput);
        // Setting the query must clear the rows at once; the query is then submitted again and the
        // test waits for its one match before clearing it.
        clearsAtOnce(rv, () -> search.setQuery("招牌", true));
        search.setQuery("招牌", true);
        idleUntil(() -> count(rv) == 1);
        clearsAtOnce(rv, () -> search.setQuery("", false));
    }
}
