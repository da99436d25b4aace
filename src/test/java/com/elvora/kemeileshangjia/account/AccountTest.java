package com.elvora.kemeileshangjia.account;

import static android.os.Looper.getMainLooper;
import static com.elvora.kemeileshangjia.Screens.clearsAtOnce;
import static com.elvora.kemeileshangjia.Screens.click;
import static com.elvora.kemeileshangjia.Screens.count;
import static com.elvora.kemeileshangjia.Screens.loadMoreSurvivesAFailure;
import static com.elvora.kemeileshangjia.Screens.pickDate;
import static com.elvora.kemeileshangjia.Screens.refreshSurvivesAFailure;
import static com.elvora.kemeileshangjia.Screens.row;
import static com.elvora.kemeileshangjia.Screens.text;
import static com.elvora.kemeileshangjia.TestApi.api;
import static com.elvora.kemeileshangjia.TestApi.copies;
import static com.elvora.kemeileshangjia.TestApi.idleUntil;
import static com.elvora.kemeileshangjia.TestApi.lastToast;
import static com.elvora.kemeileshangjia.TestApi.login;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elvora.kemeileshangjia.R;
import com.elvora.kemeileshangjia.myActivity.*;
import com.elvora.kemeileshangjia.myFragment.fragment1;
import com.elvora.kemeileshangjia.myview.ButtomDialogView;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.List;

/**
 * Issue 11: account, income, withdrawals, as merchants u111 (福满楼: records only read) and u112 (聚香园: a write-off
 * and withdrawals), data.json's own records for this issue.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    /** u111's orders not written off, over two pages: a load-more or a refresh that fails stops and skips no page. */
    @Test
    public void theAccountsOrdersSurviveAFailedLoad() {
        // The login is stored in the app's cache before any screen opens, so the screens' requests
        // go out as this merchant.
        login("13800000111");
        // o113 plus its 10 copies makes 11 orders not written off. With pages of 10, the second
        // page holds exactly one row, which is why the load-more check expects 11.
        List<JsonObject> seeds = copies("orders", api().find("orders", "id", "o113"), 10);
        // Each copy gets its own order number so that each row differs.
        for (int i = 0; i < seeds.size(); i++) seeds.get(i).addProperty("orderNum", "DD2024061611" + i);
        try {
            // Status 2 opens the list of orders not written off;
            // accountShowsTheBalancesAndOpensEachEntry shows the third account line starting it
            // with that status.
            RecyclerView rv = open(new Intent(RuntimeEnvironment.getApplication(), zhanghuguanli_dingdan_list_Activity.class)
                    .putExtra("status", 2)).findViewById(R.id.myrecycle);
            // The first page must be complete before the failure helpers pull, or they would
            // measure against a list still loading.
            idleUntil(() -> count(rv) == 10);
            loadMoreSurvivesAFailure(rv, 11);
            refreshSurvivesAFailure(rv, 10);
        } finally {
            // The copies are removed by identity from the shared list, so later tests see only the
            // seeded records.
            for (JsonObject o : seeds) api().list("orders").remove(o);
        }
    }

    /** u111: written off 88+60+45, order o113 not written off 120, withdrawn 50 paid out + 20 under review. */
    @Test
    public void accountShowsTheBalancesAndOpensEachEntry() {
        login("13800000111");
        Activity a = fromStoreCentre();
        View root = a.findViewById(android.R.id.content);
        // The amounts are filled by the network answer, so the test waits until the first one is
        // no longer empty.
        idleUntil(() -> !text(root, R.id.text1).isEmpty());
        // The figures fit 193 = 88 + 60 + 45 written off, 263 = 193 + 70 withdrawn in total, and
        // 123 = 193 − 70 still withdrawable. Index 3 is read as withdrawable and index 4 as frozen
        // by the withdrawal tests.
        assertEquals("263.00|193.00|120.00|123.00|20.00", text(root, R.id.text1) + "|" + text(root, R.id.text2) + "|"
                + text(root, R.id.text3) + "|" + text(root, R.id.text4) + "|" + text(root, R.id.text5));
        int[] lines = {R.id.line1, R.id.line2, R.id.line3, R.id.line4, R.id.line5};
        // The entries are paired with the lines by position: both written-off and not-written-off
        // orders use the same list activity, told apart only by the status extra.
        Class<?>[] opens = {zhanghuguanli_tixian_Activity.class, zhanghuguanli_dingdan_list_Activity.class,
                zhanghuguanli_dingdan_list_Activity.class, zhanghuguanli_yingshoujilu_Activity.class,
                zhanghuguanli_shourutongji_Activity.class};
        for (int i = 0; i < lines.length; i++) {
            click(a.findViewById(lines[i]));
            // next() runs the click's queued work first, so the intent has been started by the
            // time it is read.
            Intent next = next();
            assertEquals(opens[i].getName(), next.getComponent().getClassName());
            // The two order lines must pass 11 (written off) and 2 (not written off), the same
            // values theAccountsOrdersWrittenOffOrNot uses to pick each list's title.
            if (i == 1 || i == 2) assertEquals(i == 1 ? 11 : 2, next.getIntExtra("status", -1));
        }
    }

    /** A code written off in the store centre shows in the revenue records, the income statistics and the account. */
    @Test
    public void revenueRecordsAndIncomeStatisticsWithAStoreCentreWriteOff() throws Exception {
        login("13800000112");
        click(storeCentre().findViewById(R.id.tvWriteOff));
        // The write-off code is typed into the dialog the click opened, so the latest dialog is
        // taken straight after the click.
        Dialog code = ShadowDialog.getLatestDialog();
        ((EditText) code.findViewById(R.id.ed1)).setText("861121");
        code.findViewById(R.id.but1).performClick();
        // The records screen is opened only after the success toast, so the new write-off is
        // already stored when it loads.
        idleUntil(() -> "核销成功".equals(lastToast()));

        Activity records = open(new Intent(RuntimeEnvironment.getApplication(), zhanghuguanli_yingshoujilu_Activity.class));
        RecyclerView rv = records.findViewById(R.id.myrecycle);
        idleUntil(() -> count(rv) == 2);
        // The records are listed newest first, so today's write-off is row 0; only the date part
        // of the timestamp is compared.
        assertEquals(LocalDate.now().toString(), row(rv, 0, R.id.text1).substring(0, 10));
        assertEquals("酸菜鱼|2|￥66.00", row(rv, 0, R.id.text2) + "|" + row(rv, 0, R.id.text3) + "|" + row(rv, 0, R.id.text4));
        assertEquals("烤全羊体验", row(rv, 1, R.id.text2));
        pickDate(records.findViewById(R.id.line1), 2024, 6, 1);
        // Setting only the start date keeps both rows, since today's row is later than that start.
        idleUntil(() -> count(rv) == 2); // today's is after June 1st too
        pickDate(records.findViewById(R.id.line2), 2024, 6, 30);
        // Adding an end date leaves out today's row, so only the older record remains.
        idleUntil(() -> count(rv) == 1);
        assertEquals("2024-06-20 13:00:00", row(rv, 0, R.id.text1));

        Activity stats = open(new Intent(RuntimeEnvironment.getApplication(), zhanghuguanli_shourutongji_Activity.class));
        RecyclerView sv = stats.findViewById(R.id.myrecycle);
        idleUntil(() -> count(sv) == 2);
        // The second product shows zero in every column, so the statistics list products that have
        // no income too.
        String[] shown = {"酸菜鱼|66.00|66.00|66.00", "烤全羊体验|0.00|0.00|0.00"};
        for (int i = 0; i < 2; i++)
            assertEquals(shown[i], row(sv, i, R.id.text1) + "|" + row(sv, i, R.id.text2) + "|" + row(sv, i, R.id.text3)
                    + "|" + row(sv, i, R.id.text4));

        View account = open(new Intent(RuntimeEnvironment.getApplication(), zhanghuguanli_Activity.class)).findViewById(android.R.id.content);
        idleUntil(() -> !text(account, R.id.text2).isEmpty());
        // The write-off of 66 must reach the account screen as well; only the second and third
        // amounts are compared.
        assertEquals("166.00|0.00", text(account, R.id.text2) + "|" + text(account, R.id.text3));
    }

    @Test
    public void theAccountsOrdersWrittenOffOrNot() {
        login("13800000111");
        String[][] shown = {{"已核销订单", "DD20240614111|待评价|60.00", "DD20240612111|已完成|88.00"}, {"未核销订单", "DD20240616111|待消费|120.00"}};
        RecyclerView rv = null;
        for (int s = 0; s < 2; s++) {
            Activity a = open(new Intent(RuntimeEnvironment.getApplication(), zhanghuguanli_dingdan_list_Activity.class)
                    .putExtra("status", s == 0 ? 11 : 2));
            assertEquals(shown[s][0], ((com.hjq.bar.TitleBar) a.findViewById(R.id.titlebar)).getTitleView().getText().toString());
            // The lambda below needs an effectively final variable, so each list also gets its own
            // final local; rv is reassigned so that the last list stays usable after the loop.
            RecyclerView list = rv = a.findViewById(R.id.myrecycle);
            // The first entry of each row in shown is the expected title, so the row count is one
            // less than its length.
            int rows = shown[s].length - 1;
            idleUntil(() -> count(list) == rows);
            for (int i = 0; i < rows; i++)
                assertEquals(shown[s][i + 1], row(rv, i, R.id.text1) + "|" + row(rv, i, R.id.text2) + "|" + row(rv, i, R.id.text3));
        }
        // rv is now the list of orders not written off; its first row holds a nested list of that
        // order's products.
        RecyclerView products = row(rv, 0).findViewById(R.id.myrecycle1);
        assertEquals("家庭套餐|￥120.00|X1", row(products, 0, R.id.text1) + "|" + row(products, 0, R.id.text2) + "|" + row(products, 0, R.id.text3));
    }

    /** u112 withdraws 30: the withdrawable drops by it, the frozen amount rises by it, the record lists it first. */
    @Test
    public void withdrawToAlipayLowersTheBalanceAndShowsInTheRecords() {
        login("13800000112");
        double[] before = balances();
        Activity a = fromStoreCentre();
        click(a.findViewById(R.id.line1));
        // The withdrawal screen is opened from the intent the account screen's first line started,
        // the same pairing accountShowsTheBalancesAndOpensEachEntry checks.
        zhanghuguanli_tixian_Activity t = (zhanghuguanli_tixian_Activity) open(next());
        // The amount field is reached through the activity's field jine rather than by a view id.
        t.jine.setText("30");
        type(t, R.id.ed1, "黄香");
        type(t, R.id.ed2, "huangxiang@example.com");
        type(t, R.id.ed3, "六月提现");
        click(t.findViewById(R.id.but1));
        // The request succeeds only if the bottom dialog appears, so the wait is on its class
        // rather than on a toast.
        idleUntil(() -> ShadowDialog.getLatestDialog() instanceof ButtomDialogView);
        Dialog done = ShadowDialog.getLatestDialog();
        assertEquals("已提交提现申请，正在等待平台审核", ((TextView) done.findViewById(R.id.text1)).getText().toString());
        done.findViewById(R.id.but1).performClick();
        // Pressing the dialog's button must close the withdrawal screen.
        assertTrue(t.isFinishing());
        double[] after = balances();
        // 30 leaves the withdrawable amount (index 3) and is added to the frozen amount (index 4);
        // the 0.001 delta absorbs double rounding.
        assertEquals(before[3] - 30, after[3], 0.001);
        assertEquals(before[4] + 30, after[4], 0.001);

        zhanghuguanli_tixian_Activity t2 = (zhanghuguanli_tixian_Activity) open(new Intent(RuntimeEnvironment.getApplication(), zhanghuguanli_tixian_Activity.class));
        // The title bar's third child opens the withdrawal records from the withdrawal screen.
        click(((ViewGroup) t2.findViewById(R.id.titlebar)).getChildAt(2));
        RecyclerView rv = open(next()).findViewById(R.id.myrecycle);
        idleUntil(() -> count(rv) > 0);
        // The new withdrawal is today's and must be the first row.
        assertEquals(LocalDate.now().toString(), row(rv, 0, R.id.text1).substring(0, 10));
        assertEquals("￥30.00|支付宝|黄香", row(rv, 0, R.id.text3) + "|" + row(rv, 0, R.id.text4) + "|" + row(rv, 0, R.id.text5));
    }

    /** An empty amount (the app's check) or one over the balance by one cent: refused, nothing recorded, balance kept. */
    @Test
    public void aWithdrawalWithNoAmountOrOverTheBalanceIsRefused() {
        login("13800000112");
        double[] before = balances();
        // The count of stored withdrawals is taken first so that the check at the end shows
        // neither refused case stored one.
        int records = api().list("withdrawals").size();
        zhanghuguanli_tixian_Activity t = (zhanghuguanli_tixian_Activity) open(new Intent(RuntimeEnvironment.getApplication(), zhanghuguanli_tixian_Activity.class));
        // The second amount is the withdrawable balance plus 0.01, formatted to two decimals, so
        // it is over by a single cent; for example 93.00 becomes 93.01.
        String[][] cases = {{"", "黄香", "hx@example.com", "请输入金额"},
                {String.format("%.2f", before[3] + 0.01), "黄香", "hx@example.com", "可提现金额不足"}};
        for (String[] c : cases) {
            t.jine.setText(c[0]);
            type(t, R.id.ed1, c[1]);
            type(t, R.id.ed2, c[2]);
            // The toast is cleared before each click, so the wait below ends on this click's toast
            // and not on the previous case's.
            ShadowToast.reset();
            click(t.findViewById(R.id.but1));
            // The empty amount is refused by the app without a call, the other by the answer, so
            // the wait covers both.
            idleUntil(() -> lastToast() != null);
            assertEquals(c[3], lastToast());
        }
        assertEquals(records, api().list("withdrawals").size());
        assertEquals(before[3], balances()[3], 0.001);
    }

    /** u111's withdrawal records: a search on the name, then a date range. */
    @Test
    public void withdrawalRecordsBySearchAndDates() throws Exception {
        login("13800000111");
        Activity a = open(new Intent(RuntimeEnvironment.getApplication(), zhanghuguanli_tixianjilu_Activity.class));
        RecyclerView rv = a.findViewById(R.id.myrecycle);
        idleUntil(() -> count(rv) == 2);
        assertEquals("2024-06-18 10:00:00", row(rv, 0, R.id.text1));
        SearchView search = a.findViewById(R.id.searchinput);
        // Submitting the query filters by name down to one of the two records.
        search.setQuery("张福", true);
        idleUntil(() -> count(rv) == 1);
        assertEquals("￥50.00", row(rv, 0, R.id.text3));
        // Clearing the query without submitting must still bring back both rows.
        search.setQuery("", false);
        idleUntil(() -> count(rv) == 2);
        // Picking only a start date leaves one record, the later one, whose name column is then
        // checked.
        pickDate(a.findViewById(R.id.line1), 2024, 6, 17);
        idleUntil(() -> count(rv) == 1);
        assertEquals("张小福", row(rv, 0, R.id.text5));
    }

    /** With 8 more write-offs of u111 (each its own product), the revenue records and the income statistics show a page
     *  of 10, survive a failed load-more and a failed refresh, and a date picked tells the records at once they went. */
    @Test
    public void revenueRecordsAndIncomeStatisticsSurviveFailures() {
        login("13800000111");
        // w113 plus 8 copies joins u111's other two write-offs, making 11 records. With pages of
        // 10, a second page holds one row, hence 11 for the load-more check.
        List<JsonObject> seeds = copies("writeOffs", api().find("writeOffs", "id", "w113"), 8);
        // A distinct product name per copy makes the income statistics, which show one row per
        // product, reach 11 rows as well.
        for (int i = 0; i < seeds.size(); i++) seeds.get(i).addProperty("productName", "败" + i);
        try {
            Class<?>[] screens = {zhanghuguanli_yingshoujilu_Activity.class, zhanghuguanli_shourutongji_Activity.class};
            for (Class<?> screen : screens) {
                Activity a = open(new Intent(RuntimeEnvironment.getApplication(), screen));
                RecyclerView rv = a.findViewById(R.id.myrecycle);
                idleUntil(() -> count(rv) == 10);
                loadMoreSurvivesAFailure(rv, 11);
                refreshSurvivesAFailure(rv, 10);
                // The date check applies only to the records screen; the statistics screen is
                // driven here only by pulls.
                if (screen == zhanghuguanli_yingshoujilu_Activity.class)
                    clearsAtOnce(rv, () -> pickDate(a.findViewById(R.id.line1), 2024, 6, 1));
            }
        } finally {
            // The copies are removed even when an assertion fails, so the shared writeOffs list is
            // left as it was seeded.
            for (JsonObject s : seeds) api().list("writeOffs").remove(s);
        }
    }

    /** u111's withdrawal records survive a failed refresh; a search and a date picked tell the list at once its rows went. */
    @Test
    public void withdrawalRecordsClearAtOnceAndSurviveAFailedRefresh() {
        login("13800000111");
        Activity a = open(new Intent(RuntimeEnvironment.getApplication(), zhanghuguanli_tixianjilu_Activity.class));
        RecyclerView rv = a.findViewById(R.id.myrecycle);
        idleUntil(() -> count(rv) == 2);
        // Only two records exist, fewer than a page, so there is no load-more to fail here; the
        // refresh check expects the same two.
        refreshSurvivesAFailure(rv, 2);
        SearchView search = a.findViewById(R.id.searchinput);
        clearsAtOnce(rv, () -> search.setQuery("张福", true));
        // The search is cleared before the date check so that the empty result comes from the date
        // alone.
        search.setQuery("", false);
        idleUntil(() -> count(rv) == 2);
        clearsAtOnce(rv, () -> pickDate(a.findViewById(R.id.line1), 2024, 6, 17));
    }

    // ---- driving the screens ----

    /** The main screen's store centre (fragment1). */
    static View storeCentre() {
        api();
        // The store centre is found among the main screen's fragments by type, and its root view
        // is returned for clicks.
        return Robolectric.buildActivity(MainActivity.class).setup().get().getSupportFragmentManager().getFragments()
                .stream().filter(f -> f instanceof fragment1).findFirst().get().getView();
    }

    /** The account screen, opened by the store centre's entry. */
    static Activity fromStoreCentre() {
        // The account screen is reached by the real entry, so the intent and its target come from
        // the app.
        click(storeCentre().findViewById(R.id.tvAccount));
        return open(next());
    }

    /** The account screen's five amounts, once shown. */
    static double[] balances() {
        View root = open(new Intent(RuntimeEnvironment.getApplication(), zhanghuguanli_Activity.class)).findViewById(android.R.id.content);
        // The wait is on the fifth amount, the last one the loop reads, before all five are
        // parsed.
        idleUntil(() -> !text(root, R.id.text5).isEmpty());
        double[] d = new double[5];
        int[] ids = {R.id.text1, R.id.text2, R.id.text3, R.id.text4, R.id.text5};
        // Parsing fails if a field holds anything but a plain number, such as a currency sign.
        for (int i = 0; i < 5; i++) d[i] = Double.parseDouble(text(root, ids[i]));
        return d;
    }

    /**
     * The class named in the intent is loaded by name and cast to an Activity subclass; the cast
     * is unchecked.
     */
    @SuppressWarnings("unchecked")
    static Activity open(Intent i) {
        api();
        try {
            // The intent is handed to the controller, so extras such as status reach the activity
            // as if it had been started.
            return Robolectric.buildActivity((Class<? extends Activity>) Class.forName(i.getComponent().getClassName()), i).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Started activities are only recorded once the main looper has run the click handlers.
     */
    static Intent next() {
        shadowOf(getMainLooper()).idle();
        // Each call takes and removes the next started intent, so each click should be matched by
        // exactly one next().
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * Sets the text of the edit field with that id directly, with no key events.
     */
    static void type(Activity a, int id, String s) {
        ((EditText) a.findViewById(id)).setText(s);
    }
}
