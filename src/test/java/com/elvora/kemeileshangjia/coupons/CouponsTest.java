package com.elvora.kemeileshangjia.coupons;

import static android.os.Looper.getMainLooper;
import static com.elvora.kemeileshangjia.Screens.click;
import static com.elvora.kemeileshangjia.Screens.clickText;
import static com.elvora.kemeileshangjia.Screens.confirm;
import static com.elvora.kemeileshangjia.Screens.confirmPicker;
import static com.elvora.kemeileshangjia.Screens.loadMoreSurvivesAFailure;
import static com.elvora.kemeileshangjia.Screens.pull;
import static com.elvora.kemeileshangjia.Screens.refreshSurvivesAFailure;
import static com.elvora.kemeileshangjia.Screens.text;
import static com.elvora.kemeileshangjia.TestApi.api;
import static com.elvora.kemeileshangjia.TestApi.copies;
import static com.elvora.kemeileshangjia.TestApi.idleUntil;
import static com.elvora.kemeileshangjia.TestApi.lastToast;
import static com.elvora.kemeileshangjia.TestApi.login;
import static com.elvora.kemeileshangjia.stubapi.StubServer.str;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elvora.kemeileshangjia.R;
import com.elvora.kemeileshangjia.myActivity.MainActivity;
import com.elvora.kemeileshangjia.myActivity.daijinquan_add_activity;
import com.elvora.kemeileshangjia.myActivity.youhuiquan_add_Activity;
import com.elvora.kemeileshangjia.myBean.daijinquanBean;
import com.elvora.kemeileshangjia.myBean.youhuiquanBean;
import com.elvora.kemeileshangjia.myFragment.fragment1;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** Issue 10: the coupons and cash vouchers of merchant u101 (优选烘焙), from the store centre. */
@RunWith(RobolectricTestRunner.class)
public class CouponsTest {
    /**
     * All tests log in as this merchant, whose records carry storeId s101.
     */
    static final String PHONE = "13800000101";

    /** Job 1: a coupon added with its date-time pickers shows in the list, is edited, then deleted after the confirm. */
    @Test
    public void couponAddedEditedAndDeletedInTheList() {
        // The list controller is kept so the test can pause and resume it after each change.
        ActivityController<?> c = centre(R.id.tvCoupon);
        RecyclerView rv = c.get().findViewById(R.id.myrecycle);
        // Waiting for a seeded coupon makes sure the first load finished before the form is
        // opened.
        row(rv, "面包满减券");
        String name = "券" + System.nanoTime();
        clickText(c.get().findViewById(R.id.titlebar), "添加");
        Activity add = open();
        type(add, name, "100", "20", "50", "7");
        // Six values turn the date-time picker's six wheels; the voucher form's pickers take
        // three.
        pick(add, R.id.text1, 2030, 5, 1, 9, 30, 0);
        pick(add, R.id.text2, 2030, 6, 30, 22, 0, 0);
        assertEquals("2030-05-01 09:30:00", text(add, R.id.text1));
        submit(add, "添加成功");
        // stored fails at once if the submit left nothing under that name.
        JsonObject y = stored("coupons", "couponName", name);
        assertEquals("s101", y.get("storeId").getAsString());
        assertEquals("50", y.get("num").getAsString());
        assertEquals("2030-06-30 22:00:00", y.get("closingDate").getAsString());

        // Pausing and resuming the list screen makes it reload, and row then waits until the new
        // coupon appears.
        c.pause().resume();
        View r = row(rv, name);
        assertEquals("满100减20元", text(r, R.id.tvStatus));
        assertEquals("优惠券有效期：7天", text(r, R.id.tvDay));
        assertEquals("发放日期：2030-05-01 09:30:00", text(r, R.id.tvIssueDate));
        r.performClick();
        Activity xg = open();
        assertEquals(name, text(xg, R.id.ed1));
        assertEquals("2030-06-30 22:00:00", text(xg, R.id.text2));
        ((EditText) xg.findViewById(R.id.ed3)).setText("25");
        pick(xg, R.id.text2, 2030, 7, 31, 20, 0, 0);
        submit(xg, "修改成功");
        assertEquals("25", y.get("reduce").getAsString());

        c.pause().resume();
        r = row(rv, name);
        assertEquals("满100减25元", text(r, R.id.tvStatus));
        assertEquals("领取截止时间：2030-07-31 20:00:00", text(r, R.id.tvDeadline));
        r.performClick();
        Activity del = open();
        clickText(del.findViewById(R.id.titlebar), "删除");
        // Deleting asks first; confirm presses OK on the dialog with this message.
        confirm("确定要删除该优惠券？");
        idleUntil(del::isFinishing);
        assertEquals("删除成功", lastToast());
        // A coupon is removed from the list outright, unlike a voucher, which stays stored with
        // status 0.
        assertNull(api().find("coupons", "couponName", name));
        c.pause().resume();
        // The resumed screen's reload is started before the wait, which then checks the deleted
        // coupon is gone while the seeded one stays.
        shadowOf(getMainLooper()).idle();
        idleUntil(() -> names(rv).contains("面包满减券") && !names(rv).contains(name));
    }

    /** Job 2: a cash voucher added (date pickers, Mon-Sun chip) shows in the list, is edited, then deleted. */
    @Test
    public void voucherAddedEditedAndDeletedInTheList() {
        ActivityController<?> c = centre(R.id.tvVoucher);
        RecyclerView rv = c.get().findViewById(R.id.myrecycle);
        row(rv, "10元代金券");
        String name = "代" + System.nanoTime();
        clickText(c.get().findViewById(R.id.titlebar), "添加");
        Activity add = open();
        type(add, name, "45", "50", "20", "2", "周末可用", "10:00-22:00");
        // Clicking text4 selects a weekday chip; the stored useWeek shows which one.
        click(add.findViewById(R.id.text4));
        pick(add, R.id.text1, 2030, 5, 1);
        pick(add, R.id.text2, 2030, 12, 31);
        submit(add, "添加成功");
        JsonObject k = stored("cashCoupons", "cashName", name);
        assertEquals("s101", k.get("storeId").getAsString());
        assertEquals("周一到周日", k.get("useWeek").getAsString());
        assertEquals("2", k.get("limitNum").getAsString());
        assertEquals("周末可用", k.get("consumptionDescription").getAsString());
        // Only the date part of issueDate is compared, since the stored value may carry a time.
        assertEquals("2030-05-01", k.get("issueDate").getAsString().substring(0, 10));

        c.pause().resume();
        View r = row(rv, name);
        assertEquals("价格：45", text(r, R.id.tvPrice));
        assertEquals("发放数量：20个", text(r, R.id.tvNum));
        assertEquals("有效期：2030-12-31", text(r, R.id.tvValidPeriod).substring(0, 14));
        r.performClick();
        Activity xg = open();
        assertEquals("10:00-22:00", text(xg, R.id.ed7));
        ((EditText) xg.findViewById(R.id.ed2)).setText("40");
        // Clicking text3 in the edit form changes useWeek, as the assertion below checks.
        click(xg.findViewById(R.id.text3));
        submit(xg, "修改成功");
        assertEquals("40", k.get("price").getAsString());
        assertEquals("周一到周五", k.get("useWeek").getAsString());

        c.pause().resume();
        r = row(rv, name);
        assertEquals("价格：40", text(r, R.id.tvPrice));
        r.performClick();
        Activity del = open();
        clickText(del.findViewById(R.id.titlebar), "删除");
        confirm("确定要删除该代金券？");
        idleUntil(del::isFinishing);
        assertEquals("删除成功", lastToast());
        assertEquals(0, k.get("status").getAsInt());
        c.pause().resume();
        shadowOf(getMainLooper()).idle();
        idleUntil(() -> names(rv).contains("10元代金券") && !names(rv).contains(name));
    }

    /** Refused forms, the app's own checks: each toasts, keeps the form open and stores nothing. */
    @Test
    public void refusedFormsStoreNothing() {
        login(PHONE);
        // The forms are opened directly, without the list screen, since a refused submit never
        // returns to it.
        Activity y = Robolectric.buildActivity(youhuiquan_add_Activity.class).setup().get();
        refused(y, "coupons", "请输入优惠券名称");
        // Everything but the dates is filled, so the next refusal must be about the missing issue
        // date.
        type(y, "券", "50", "5", "10", "7");
        refused(y, "coupons", "请选择发放时间");

        Activity k = Robolectric.buildActivity(daijinquan_add_activity.class).setup().get();
        // Only the name is filled, so the voucher form's check on the price comes first.
        type(k, "代");
        refused(k, "cashCoupons", "请输入售价");
    }

    /** The coupon list pages by 10, newest first, and loads more until there is no more. */
    @Test
    public void couponListPagesByTen() {
        // Eleven bare coupons, with only id, store and name, are appended after the seeded ones.
        List<JsonObject> seeds = new ArrayList<>();
        for (int i = 0; i < 11; i++) {
            // JsonParser accepts the unquoted keys and single-quoted strings of this lenient JSON.
            seeds.add(JsonParser.parseString("{id:'yp" + i + "',storeId:'s101',couponName:'页" + i + "'}").getAsJsonObject());
            api().list("coupons").add(seeds.get(i));
        }
        try {
            // total counts every s101 coupon, seeded ones included, so the second page brings the
            // list up to it.
            int total = api().where("coupons", "storeId", "s101").size();
            ActivityController<?> c = centre(R.id.tvCoupon);
            RecyclerView rv = c.get().findViewById(R.id.myrecycle);
            idleUntil(() -> names(rv).size() == 10);
            // The last coupon appended comes first, so the list is ordered newest first.
            assertEquals("页10", names(rv).get(0));
            // A pull of −300 drags the list up to ask for the next page.
            pull(rv, -300);
            idleUntil(() -> names(rv).size() == total);
            pull(rv, -300);
            // A further load-more after the last page only shows the toast.
            assertEquals("没有更多了", lastToast());
        } finally {
            for (JsonObject s : seeds) api().list("coupons").remove(s);
        }
    }

    /** The coupon list: a load-more and a refresh that fail stop, and the next pull loads again. */
    @Test
    public void couponListSurvivesAFailedLoadMoreAndRefresh() {
        survivesFailures(R.id.tvCoupon, "coupons", "couponName", "面包满减券");
    }

    /** The cash-voucher list: a load-more and a refresh that fail stop, and the next pull loads again. */
    @Test
    public void voucherListSurvivesAFailedLoadMoreAndRefresh() {
        survivesFailures(R.id.tvVoucher, "cashCoupons", "cashName", "10元代金券");
    }

    /** With 11 more copies of s101's record named name in list, the screen behind entry shows a page of 10 and
     *  survives a failed load-more and a failed refresh. */
    private static void survivesFailures(int entry, String list, String key, String name) {
        // Eleven copies of a seeded record make at least 12, so the first page is full and there
        // is at least one more page.
        List<JsonObject> seeds = copies(list, api().find(list, key, name), 11);
        // The copies are renamed so each row has its own name.
        for (int i = 0; i < seeds.size(); i++) seeds.get(i).addProperty(key, "败" + i);
        try {
            // Records with status "0" are deleted vouchers that the list leaves out, so they are
            // not counted.
            long total = api().where(list, "storeId", "s101").stream().filter(o -> !"0".equals(str(o, "status"))).count();
            ActivityController<?> c = centre(entry);
            RecyclerView rv = c.get().findViewById(R.id.myrecycle);
            idleUntil(() -> names(rv).size() == 10);
            // The load-more reaches at most two pages, so the expected count is the total capped
            // at 20; with 12 records it is 12.
            loadMoreSurvivesAFailure(rv, (int) Math.min(total, 20));
            refreshSurvivesAFailure(rv, 10);
        } finally {
            for (JsonObject s : seeds) api().list(list).remove(s);
        }
    }

    // ---- driving the screens ----

    /** Logs in, opens the store centre and the screen behind its entry. */
    static ActivityController<?> centre(int entry) {
        api();
        login(PHONE);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        for (Fragment f : main.getSupportFragmentManager().getFragments())
            if (f instanceof fragment1) click(f.getView().findViewById(entry));
        // The list screen is built from the started intent rather than its class, so any extras
        // reach it.
        Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // setup() runs create, start and resume; the controller is returned rather than the
        // activity so tests can pause and resume it.
        return Robolectric.buildActivity(classOf(i), i).setup();
    }

    /** The activity started last, set up with its intent. */
    static Activity open() {
        // The click handler must run before the started intent is recorded.
        shadowOf(getMainLooper()).idle();
        Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Each call consumes one started intent, so it must follow exactly one click that starts a
        // screen.
        return Robolectric.buildActivity(classOf(i), i).setup().get();
    }

    @SuppressWarnings("unchecked")
    static Class<Activity> classOf(Intent i) {
        try {
            return (Class<Activity>) Class.forName(i.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Types the values into ed1, ed2, ... */
    static void type(Activity a, String... values) {
        // Values are matched to fields by position, so passing fewer leaves the later fields
        // untouched; more than seven would run past the array.
        int[] ids = {R.id.ed1, R.id.ed2, R.id.ed3, R.id.ed4, R.id.ed5, R.id.ed6, R.id.ed7};
        for (int i = 0; i < values.length; i++) ((EditText) a.findViewById(ids[i])).setText(values[i]);
    }

    /** Opens the picker behind the line, turns its wheels to the values and submits. */
    static void pick(Activity a, int line, int... values) {
        click(a.findViewById(line));
        // confirmPicker's return is expected to equal the number of values given, so passing the
        // wrong number of values fails here.
        assertEquals(values.length, confirmPicker(values));
    }

    /**
     * The activity must finish and show the expected toast; a refusal would keep it open until
     * idleUntil times out.
     */
    static void submit(Activity a, String toast) {
        click(a.findViewById(R.id.but1));
        idleUntil(a::isFinishing);
        assertEquals(toast, lastToast());
    }

    /** The submit is refused with toast: the form stays open and nothing more is stored. */
    static void refused(Activity a, String list, String toast) {
        // The list size is taken before the click so any record stored by a refused submit shows
        // as a difference.
        int before = api().list(list).size();
        // The toast is cleared so that a toast left from an earlier step cannot satisfy the wait.
        ShadowToast.reset();
        click(a.findViewById(R.id.but1));
        idleUntil(() -> toast.equals(lastToast()));
        // A refused form stays open, so it must not be finishing.
        assertFalse(a.isFinishing());
        assertEquals(before, api().list(list).size());
    }

    static JsonObject stored(String list, String key, String value) {
        JsonObject o = api().find(list, key, value);
        assertNotNull(o);
        return o;
    }

    static List<String> names(RecyclerView rv) {
        List<String> out = new ArrayList<>();
        // Both list screens use a BaseQuickAdapter, so the items are read from the adapter rather
        // than from laid-out views.
        BaseQuickAdapter<?, ?> a = (BaseQuickAdapter<?, ?>) rv.getAdapter();
        for (int i = 0; i < a.getItemCount(); i++) {
            Object o = a.getItem(i);
            // Any item that is not a coupon bean is read as a cash voucher bean.
            out.add(o instanceof youhuiquanBean ? ((youhuiquanBean) o).getCouponName() : ((daijinquanBean) o).getCashName());
        }
        return out;
    }

    /** The laid-out row named name, once the (re)loaded list shows it. */
    static View row(RecyclerView rv, String name) {
        // Queued work runs first so a reload started by resume has begun before the wait.
        shadowOf(getMainLooper()).idle();
        idleUntil(() -> names(rv).contains(name));
        int pos = names(rv).indexOf(name);
        // Scrolling to the row and idling lays it out; findViewHolderForAdapterPosition returns a
        // holder only for a laid-out row.
        rv.scrollToPosition(pos);
        shadowOf(getMainLooper()).idle();
        return rv.findViewHolderForAdapterPosition(pos).itemView;
    }

}
