/*
 * Robolectric tests of the order-management and write-off-record screens of seeded merchants. Each
 * test logs in by phone and opens a screen, then walks its nested ViewPager tabs to their
 * fragments. It then waits for their RecyclerViews to fill and reads texts from bound rows. The
 * helpers at the end find views without relying on screen-wide ids, which list rows reuse. One
 * test adds 12 orders for merchant u3 to the test API's data to exercise paging.
 */
package com.elvora.kemeileshangjia.orders;

import static android.os.Looper.getMainLooper;
import static com.elvora.kemeileshangjia.Screens.click;
import static com.elvora.kemeileshangjia.Screens.collect;
import static com.elvora.kemeileshangjia.Screens.count;
import static com.elvora.kemeileshangjia.Screens.loadMoreSurvivesAFailure;
import static com.elvora.kemeileshangjia.Screens.pickDate;
import static com.elvora.kemeileshangjia.Screens.pull;
import static com.elvora.kemeileshangjia.Screens.recreated;
import static com.elvora.kemeileshangjia.Screens.refreshSurvivesAFailure;
import static com.elvora.kemeileshangjia.TestApi.api;
import static com.elvora.kemeileshangjia.TestApi.idleUntil;
import static com.elvora.kemeileshangjia.TestApi.lastToast;
import static com.elvora.kemeileshangjia.TestApi.login;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.elvora.kemeileshangjia.R;
import com.elvora.kemeileshangjia.Screens;
import com.elvora.kemeileshangjia.myActivity.MainActivity;
import com.elvora.kemeileshangjia.myActivity.dingdan_xiangxi_Activity;
import com.elvora.kemeileshangjia.myActivity.dingdanguanli_Activity;
import com.elvora.kemeileshangjia.myActivity.miandan_hexiao_Activity;
import com.elvora.kemeileshangjia.myAdapter.PageAdapter;
import com.elvora.kemeileshangjia.myFragment.fragment1;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

/** Issue 9: orders, users' vouchers and write-off records of merchant u2 (匠心装饰, orders o5..o9 in data.json). */
@RunWith(RobolectricTestRunner.class)
public class OrdersTest {

    /** Orders and write-off records re-created by the system (a rotation): each tab lists its own kind again. */
    @Test
    public void orderAndWriteOffTabsKeepTheirKindWhenRecreated() {
        login("13800000002");
        // Page 1 of dingdanguanli_Activity holds the order tabs for all, to-consume and completed
        // orders, here taken from an activity that recreated has rebuilt.
        Fragment f2 = page(recreated(dingdanguanli_Activity.class), 1);
        RecyclerView all = list(page(f2.getView(), 0)), toConsume = list(page(f2.getView(), 1)), done = list(page(f2.getView(), 2));
        // The counts 5, 2 and 1 match only if each tab kept its own status filter through
        // recreation.
        idleUntil(() -> count(all) == 5 && count(toConsume) == 2 && count(done) == 1);
        assertEquals("待消费", row(toConsume, 0, R.id.text2));
        RecyclerView store = list(page(recreated(miandan_hexiao_Activity.class), 1));
        idleUntil(() -> count(store) == 1);
        assertEquals("店铺免费量房", row(store, 0, R.id.text2));
    }

    @Test
    public void statisticsCountTheMerchantsOrdersByStatus() {
        login("13800000002");
        View f1 = page(open(dingdanguanli_Activity.class), 0).getView();
        // The statistics show "0" until loaded, so the test waits for text1 to change rather than
        // read the placeholder.
        idleUntil(() -> !"0".equals(text(f1, R.id.text1)));
        assertEquals("1", text(f1, R.id.text1));
        assertEquals("2", text(f1, R.id.text2));
        assertEquals("1", text(f1, R.id.text3));
    }

    /** All / to consume / completed tabs, a search, and paging over merchant u3's 12 orders added here (a load-more or a
     *  refresh that fails stops and skips no page; a screen tall enough to show a whole order at the list's end). */
    @Test
    @Config(qualifiers = "w360dp-h1600dp")
    public void orderListByTabWithSearchAndPaging() throws Exception {
        login("13800000003");
        JsonArray orders = api().data.getAsJsonArray("orders");
        // Orders are added only if pg1 is absent, since api().data may already hold them from an
        // earlier run. For i=12 the order is PG112, with status 4 (even i), price 12.00 and
        // creation date 2024-07-22.
        if (api().find("orders", "id", "pg1") == null)
            for (int i = 1; i <= 12; i++)
                orders.add(JsonParser.parseString("{id:'pg" + i + "',storeId:'s3',customerId:'c1',orderNum:'PG" + (100 + i)
                        + "',status:" + (i % 2 == 0 ? 4 : 2) + ",price:'" + i + ".00',createTime:'2024-07-" + (10 + i)
                        + " 10:00:00',products:[{productName:'看房服务" + i + "',price:'" + i + ".00',num:'1'}]}"));
        Fragment f2 = page(open(dingdanguanli_Activity.class), 1);
        RecyclerView all = list(page(f2.getView(), 0)), toConsume = list(page(f2.getView(), 1)), done = list(page(f2.getView(), 2));
        // The first page holds 10 orders. Each status has 6 orders, so the to-consume and
        // completed tabs fit on one page.
        idleUntil(() -> count(all) == 10 && count(toConsume) == 6 && count(done) == 6);
        // Newest first: PG112 heads the list, and its status 4 is shown as completed.
        assertEquals("PG112", row(all, 0, R.id.text1));
        assertEquals("已完成", row(all, 0, R.id.text2));
        assertEquals("待消费", row(toConsume, 0, R.id.text2));

        // Reaching 12 rows with PG101 last means the second page added exactly the two remaining
        // orders.
        loadMoreSurvivesAFailure(all, 12);
        assertEquals("PG101", row(all, 11, R.id.text1));
        // Pulling up past the end loads nothing and shows the no-more toast.
        pull(all, -200);
        assertEquals("没有更多了", lastToast());
        // A refresh goes back to the first page of 10.
        refreshSurvivesAFailure(all, 10);

        ((SearchView) f2.getView().findViewById(R.id.searchinput)).setQuery("看房服务1", true);
        idleUntil(() -> count(all) == 4); // 看房服务1, 10, 11, 12
        // A pull-down refresh keeps the search query, so the list still holds 4 rows.
        pull(all, 200);
        idleUntil(() -> count(all) == 4);
        // Each order row holds its own product list in myrecycle1, and the first row, the newest
        // order, shows product 12.
        assertEquals("看房服务12", row(list(Screens.row(all, 0)), 0, R.id.text1));
        // The search in the all tab leaves the to-consume tab unchanged.
        assertEquals(6, count(toConsume));
    }

    @Test
    public void aSearchThatMatchesNothingShowsTheEmptyState() {
        login("13800000002");
        Fragment f2 = page(open(dingdanguanli_Activity.class), 1);
        Fragment all = page(f2.getView(), 0);
        idleUntil(() -> count(list(all)) == 5);
        ((SearchView) f2.getView().findViewById(R.id.searchinput)).setQuery("没有这个订单", true);
        // The empty-state tip comes from the common library's list layout.
        TextView tip = all.getView().findViewById(com.galtevia.commonlibrary.R.id.lay_lv_loading_tips_null_tv);
        idleUntil(() -> tip.getVisibility() == View.VISIBLE);
        assertEquals("无数据", tip.getText().toString());
        assertEquals(0, count(list(all)));
    }

    @Test
    public void aDateRangeLeavesTheOrdersOutsideItOut() throws Exception {
        login("13800000002");
        Fragment f2 = page(open(dingdanguanli_Activity.class), 1);
        RecyclerView all = list(page(f2.getView(), 0)), toConsume = list(page(f2.getView(), 1));
        idleUntil(() -> count(all) == 5 && count(toConsume) == 2);
        // line1 sets the start date and line2 the end date; month 6 shows as June.
        pickDate(f2.getView().findViewById(R.id.line1), 2024, 6, 3);
        pickDate(f2.getView().findViewById(R.id.line2), 2024, 6, 8);
        assertEquals("2024-06-03", text(f2.getView(), R.id.text1));
        // Three orders fall between June 3 and June 8 inclusive, and one of them is still to be
        // consumed.
        idleUntil(() -> count(all) == 3 && count(toConsume) == 1);
        assertEquals("DD20240608001", row(all, 0, R.id.text1)); // both ends inclusive: o8 .. o6
        assertEquals("DD20240603001", row(all, 2, R.id.text1));
        assertEquals("DD20240603001", row(toConsume, 0, R.id.text1));
    }

    @Test
    public void aCompletedOrdersDetailShowsItsReview() {
        login("13800000002");
        Activity host = open(dingdanguanli_Activity.class);
        RecyclerView done = list(page(page(host, 1).getView(), 2));
        idleUntil(() -> count(done) == 1);
        Screens.row(done, 0).performClick();
        // The detail screen is started through the application, so its intent is read from the
        // application's shadow.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Activity detail = Robolectric.buildActivity(dingdan_xiangxi_Activity.class, next).setup().get();
        View root = detail.findViewById(android.R.id.content);
        assertEquals("匠心装饰", text(root, R.id.text1));
        assertEquals("-￥50.00", text(root, R.id.text2));
        assertEquals("DD20240608001", text(root, R.id.text4));
        assertEquals("13900000001", text(root, R.id.text7));
        assertEquals("请带鞋套", text(root, R.id.text8));
        assertEquals("全屋深度保洁", row(detail.findViewById(R.id.myrecycle1), 0, R.id.text1));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.line1).getVisibility());
        RecyclerView review = detail.findViewById(R.id.myrecycle2);
        // The order's comments load separately, so the test waits for their adapter before reading
        // them.
        idleUntil(() -> review.getAdapter() != null);
        assertEquals("小林", row(review, 0, R.id.text1));
        assertEquals("师傅细心，打扫得很干净。", row(review, 0, R.id.text2));
    }

    /** The expired tab also holds a to-redeem voucher whose coupon closed in 2024 (kc6). */
    @Test
    public void usersVouchersByStatus() {
        login("13800000002");
        Fragment f3 = page(open(dingdanguanli_Activity.class), 2);
        RecyclerView[] tabs = new RecyclerView[4];
        for (int i = 0; i < 4; i++) tabs[i] = list(page(f3.getView(), i));
        // Page 2 holds four voucher tabs: all vouchers (3), then one tab per status with one
        // voucher each.
        idleUntil(() -> count(tabs[0]) == 3 && count(tabs[1]) == 1 && count(tabs[2]) == 1 && count(tabs[3]) == 1);
        String[][] shown = {{"200", "待核销"}, {"200", "已使用"}, {"30", "已过期"}};
        for (int i = 0; i < 3; i++) {
            // Tabs 1 to 3 show the amount in text1 and the status label on but1.
            assertEquals(shown[i][0], row(tabs[i + 1], 0, R.id.text1));
            assertEquals(shown[i][1], row(tabs[i + 1], 0, R.id.but1));
        }
        assertEquals("匠心装饰", row(tabs[1], 0, R.id.text0));
        assertEquals("周一到周六 09:00-18:00", row(tabs[1], 0, R.id.text2));
        assertEquals("￥180.00", row(tabs[1], 0, R.id.text3));
    }

    /** A drainage code written off in the store centre opens the records; picking each date reloads them; a refresh that
     *  fails stops. */
    @Test
    public void writeOffRecordsByTypeWithTheStoreCentresWriteOffAndADateRange() throws Exception {
        login("13800000002");
        FragmentActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // MainActivity's fragment1 is found among its fragments, since it is not reachable through
        // a pager here.
        View f1 = main.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof fragment1).findFirst().get().getView();
        click(f1.findViewById(R.id.tvWriteOff));
        Dialog code = ShadowDialog.getLatestDialog();
        ((EditText) code.findViewById(R.id.ed1)).setText("880004");
        code.findViewById(R.id.but1).performClick();
        idleUntil(() -> "核销成功".equals(lastToast()));
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(miandan_hexiao_Activity.class.getName(), next.getComponent().getClassName());

        Activity a = Robolectric.buildActivity(miandan_hexiao_Activity.class, next).setup().get();
        Fragment platform = page(a, 0);
        RecyclerView store = list(page(a, 1));
        idleUntil(() -> count(list(platform)) == 3 && count(store) == 1);
        // Records are newest first, so the record just written off is row 0 and starts with
        // today's date.
        assertEquals("平台洗车体验券", row(list(platform), 0, R.id.text2)); // the new one, newest first
        assertEquals(LocalDate.now().toString(), row(list(platform), 0, R.id.text1).substring(0, 10));
        assertEquals("2024-06-02 15:00:00", row(list(platform), 2, R.id.text1));
        assertEquals("店铺免费量房", row(store, 0, R.id.text2));
        assertEquals("0.00", row(store, 0, R.id.text3));
        assertEquals("200.00", row(store, 0, R.id.text4));

        pickDate(platform.getView().findViewById(R.id.line1), 2024, 6, 5);
        // A start date of 2024-06-05 leaves two of the three platform records.
        idleUntil(() -> count(list(platform)) == 2); // today's and June 9th's
        pickDate(platform.getView().findViewById(R.id.line2), 2024, 6, 30);
        assertEquals("2024-06-30", text(platform.getView(), R.id.text2));
        // With the end date set to June 30, one record remains.
        idleUntil(() -> count(list(platform)) == 1);
        assertEquals("平台洗车体验券", row(list(platform), 0, R.id.text2));
        refreshSurvivesAFailure(list(platform), 1);
    }

    // ---- driving the screens ----

    static Activity open(Class<? extends Activity> c) {
        // api() runs before the screen is built so that its first requests reach the test API.
        api();
        return Robolectric.buildActivity(c, new Intent(RuntimeEnvironment.getApplication(), c)).setup().get();
    }

    /** The fragment of page i of the (outermost) tab pager under root. */
    static Fragment page(View root, int i) {
        // Idling first lets pending fragment transactions finish, so the pager and its adapter
        // exist before getItem is asked for position i.
        shadowOf(getMainLooper()).idle();
        ViewPager pager = root.findViewById(R.id.frag_page);
        return ((PageAdapter) pager.getAdapter()).getItem(i);
    }

    static Fragment page(Activity a, int i) {
        return page(a.findViewById(android.R.id.content), i);
    }

    /**
     * Finds the fragment's main list, myrecycle.
     */
    static RecyclerView list(Fragment f) {
        return f.getView().findViewById(R.id.myrecycle);
    }

    /**
     * Finds myrecycle1 under a view, such as an order row's product list or the detail screen's
     * item list.
     */
    static RecyclerView list(View v) {
        return v.findViewById(R.id.myrecycle1);
    }

    /** The text of view id under root, not looking into lists (rows reuse the screen's ids). */
    static String text(View root, int id) {
        List<View> views = new ArrayList<>();
        collect(root, views);
        // The first view in collect's order with a matching id wins. A match that is not a
        // TextView fails with a ClassCastException.
        for (View v : views)
            if (v.getId() == id) return ((TextView) v).getText().toString();
        throw new AssertionError("no view " + id);
    }

    /** Row pos as the list's adapter makes and binds it, the text of view id in it. */
    static String row(RecyclerView rv, int pos, int id) {
        // Screens.row makes and binds the row for pos, and the lookup then stays inside that
        // single row.
        return text(Screens.row(rv, pos), id);
    }

}
