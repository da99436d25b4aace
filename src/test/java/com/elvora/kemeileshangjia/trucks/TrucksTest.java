/*
 * Robolectric tests drive the advertising-truck flow: catalogue list and search, truck detail, the
 * booking form with its price calculation, and the my-bookings list with its status tabs and
 * search, each reached from a store-centre tile. Each test logs in as its own user of store s5
 * through merchant, opens screens with fromStoreCentre and open, waits with idleUntil, and checks
 * view text or the truckBookings records in the test API. bookingForm chains catalogue, first
 * truck, detail and form. The prices asserted follow daily price × truck count × days, less the
 * day-count discount named in the class comment.
 */
package com.elvora.kemeileshangjia.trucks;

import static android.os.Looper.getMainLooper;
import static com.elvora.kemeileshangjia.Screens.click;
import static com.elvora.kemeileshangjia.Screens.collect;
import static com.elvora.kemeileshangjia.Screens.confirmPicker;
import static com.elvora.kemeileshangjia.Screens.loadMoreSurvivesAFailure;
import static com.elvora.kemeileshangjia.Screens.refreshSurvivesAFailure;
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
import android.widget.SearchView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elvora.kemeileshangjia.R;
import com.elvora.kemeileshangjia.myActivity.MainActivity;
import com.elvora.kemeileshangjia.myActivity.guanggaocheActivity;
import com.elvora.kemeileshangjia.myActivity.guanggaoche_sousuo_Activity;
import com.elvora.kemeileshangjia.myActivity.guanggaoche_yuding_Activity;
import com.elvora.kemeileshangjia.myActivity.guanggaochezhanshiActivity;
import com.elvora.kemeileshangjia.myActivity.wodeyuyue_Activity;
import com.elvora.kemeileshangjia.myBean.guanggaocheBean;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

/** Issue 12: advertising trucks (data.json "advertisingCars" 1 and 2, "dayDiscounts" 3 → 95 %, 7 → 88 %). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class TrucksTest {
    /** A merchant of this test's own (a new user of store s5), logged in; its user id. */
    static String merchant(String tag) {
        // Same hash-suffix scheme as the store tests, with the prefix 1381200. The user is created
        // once per tag and tied to store s5, and bookings are told apart by userId.
        String id = "u-tr-" + tag, phone = "1381200" + String.format("%04d", Math.abs(tag.hashCode()) % 10000);
        if (api().find("users", "id", id) == null) {
            JsonObject u = new JsonObject();
            u.addProperty("id", id);
            u.addProperty("phone", phone);
            u.addProperty("passWord", "123456");
            u.addProperty("storeId", "s5");
            api().list("users").add(u);
        }
        login(phone);
        return id;
    }

    /** The last view with this id (the booking form's date field text1 comes after the slots' text1). */
    static View last(Activity a, int id) {
        List<View> views = new ArrayList<>();
        // collect gathers the decor view's tree. Each later match overwrites found, so the result
        // is the last match in collect's order, or null when nothing matches.
        collect(a.getWindow().getDecorView(), views);
        View found = null;
        for (View v : views) if (v.getId() == id) found = v;
        return found;
    }

    static <T extends Activity> T open(Class<T> cls, Intent it) {
        assertEquals(cls.getName(), it.getComponent().getClassName());
        return Robolectric.buildActivity(cls, it).setup().get();
    }

    /** Opens the store centre and taps id there; the screen it starts. */
    static <T extends Activity> T fromStoreCentre(int id, Class<T> cls) {
        // A new MainActivity is built on each call, and the started intent is checked and opened
        // as the given class.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(id));
        return open(cls, shadowOf(main).getNextStartedActivity());
    }

    static View row(RecyclerView list, int pos) {
        // Unlike the store tests, this doesn't scroll. findViewHolderForAdapterPosition gives null
        // for a row that isn't laid out, and itemView then throws; the tall 1600dp screen leaves
        // room for the few rows of these lists.
        shadowOf(getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(pos).itemView;
    }

    static List<String> column(RecyclerView list, int id) {
        List<String> out = new ArrayList<>();
        // One text per adapter position, in adapter order.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) out.add(text(row(list, i), id));
        return out;
    }

    /** Taps date field id of the booking form and picks day on the date picker. */
    static void pickDate(guanggaoche_yuding_Activity form, int id, LocalDate day) {
        click(last(form, id));
        // The date is given as year, month (1 to 12) and day of month.
        confirmPicker(day.getYear(), day.getMonthValue(), day.getDayOfMonth());
    }

    /** The catalogue from the store centre, its first truck (LED, 800/day) tapped: the detail screen. */
    static guanggaochezhanshiActivity detailOfFirstTruck() {
        guanggaocheActivity list = fromStoreCentre(R.id.tvCar, guanggaocheActivity.class);
        RecyclerView rv = list.findViewById(R.id.myrecycle);
        // The fixtures hold two trucks, and the first is the LED truck at 800 a day.
        idleUntil(() -> rv.getAdapter().getItemCount() == 2);
        click(row(rv, 0));
        return open(guanggaochezhanshiActivity.class, shadowOf(list).getNextStartedActivity());
    }

    static guanggaoche_yuding_Activity bookingForm() {
        guanggaochezhanshiActivity detail = detailOfFirstTruck();
        click(detail.findViewById(R.id.but1));
        return open(guanggaoche_yuding_Activity.class, shadowOf(detail).getNextStartedActivity());
    }

    static int bookings(String userId) {
        // Tests compare this count before and after a submit to tell whether a booking was sent.
        return api().where("truckBookings", "userId", userId).size();
    }

    /** My bookings: a refresh that fails tells the list at once that its rows went and stops, so the next one lists them. */
    @Test
    public void myBookingsSurviveAFailedRefresh() {
        String me = merchant("retry");
        // The guard adds a booking only if the user has none, so the list asserted below holds
        // exactly one row.
        if (bookings(me) == 0) {
            JsonObject o = api().find("truckBookings", "id", "tb1").deepCopy();
            o.addProperty("id", "tb-" + me);
            o.addProperty("userId", me);
            api().list("truckBookings").add(o);
        }
        wodeyuyue_Activity mine = fromStoreCentre(R.id.tvReserve, wodeyuyue_Activity.class);
        // The list lives in the first fragment's view, not in the activity's own layout.
        RecyclerView rv = mine.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.myrecycle);
        idleUntil(() -> rv.getAdapter().getItemCount() == 1);
        refreshSurvivesAFailure(rv, 1);
    }

    @Test
    public void catalogueListsTheTrucksAndTheSearchFindsThemByText() {
        merchant("browse");
        guanggaocheActivity list = fromStoreCentre(R.id.tvCar, guanggaocheActivity.class);
        RecyclerView rv = list.findViewById(R.id.myrecycle);
        idleUntil(() -> rv.getAdapter().getItemCount() == 2);
        // The list shows prices with one decimal, while the detail screen uses two.
        assertEquals(List.of("LED广告宣传车", "三面翻广告车"), column(rv, R.id.text1));
        assertEquals(List.of("￥800.0/天", "￥500.0/天"), column(rv, R.id.text4));
        assertEquals(List.of("市区", "市区及近郊"), column(rv, R.id.text3));

        click(list.findViewById(R.id.sousuo_line));
        guanggaoche_sousuo_Activity search = open(guanggaoche_sousuo_Activity.class, shadowOf(list).getNextStartedActivity());
        RecyclerView found = search.findViewById(R.id.myrecycle);
        ((SearchView) search.findViewById(R.id.searchinput)).setQuery("近郊", true);
        idleUntil(() -> found.getAdapter().getItemCount() == 1);
        assertEquals("三面翻广告车", text(row(found, 0), R.id.text1));
        click(row(found, 0));
        Intent detail = shadowOf(search).getNextStartedActivity();
        assertEquals("2", ((guanggaocheBean) detail.getSerializableExtra("item")).getId());

        ((SearchView) search.findViewById(R.id.searchinput)).setQuery("冷藏车", true);
        idleUntil(() -> found.getAdapter().getItemCount() == 0);
        assertEquals("无数据", text(search.findViewById(R.id.no_loading_lay), R.id.lay_lv_loading_tips_null_tv));
    }

    @Test
    public void detailShowsTheTruckItsPictureAndLeadsToTheBooking() {
        merchant("detail");
        guanggaochezhanshiActivity detail = detailOfFirstTruck();
        View f = detail.getWindow().getDecorView();
        assertEquals("LED广告宣传车", text(f, R.id.text1));
        assertEquals("全彩大屏 流动展示", text(f, R.id.text2));
        assertEquals("￥800.00/天", text(f, R.id.text3));
        assertEquals("市区", text(f, R.id.text4));
        assertEquals("08:00-20:00", text(f, R.id.text5));
        assertEquals("含司机与电费", text(f, R.id.text6));

        click(detail.findViewById(R.id.img1));
        assertEquals("com.luck.picture.lib.PictureExternalPreviewActivity",
                shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
        click(detail.findViewById(R.id.but1));
        guanggaoche_yuding_Activity form = open(guanggaoche_yuding_Activity.class, shadowOf(detail).getNextStartedActivity());
        assertEquals("￥800.0/天", text(form.getWindow().getDecorView(), R.id.text7));
    }

    @Test
    public void bookingATruckStoresItWithTheDiscountAndItShowsInMyBookings() {
        String me = merchant("book");
        guanggaoche_yuding_Activity form = bookingForm();
        View f = form.getWindow().getDecorView();
        RecyclerView slots = form.findViewById(R.id.myrecycle);
        // The three time slots; slot 2 is saved as useData "全天".
        assertEquals(3, slots.getAdapter().getItemCount());
        row(slots, 2).findViewById(R.id.text1).performClick();
        // text6 raises the truck count from 1 to 2.
        click(form.findViewById(R.id.text6));
        assertEquals("2", text(f, R.id.text5));
        LocalDate start = LocalDate.now().plusDays(1);
        // Tomorrow through six days later counts both ends: 7 days.
        pickDate(form, R.id.text1, start);
        pickDate(form, R.id.text2, start.plusDays(6));
        assertEquals(start + "", ((TextView) last(form, R.id.text1)).getText().toString());
        assertEquals("7天", text(f, R.id.text8));
        idleUntil(() -> !"￥0.00".equals(text(f, R.id.text9)));
        // 800 × 2 trucks × 7 days = 11200. The 7-day rule charges 88 %, which gives 9856.00 and a
        // discount of 1344.00.
        assertEquals("￥9856.00", text(f, R.id.text9));
        assertEquals("￥1344.00", text(f, R.id.text10));
        click(form.findViewById(R.id.text3));
        // With no arguments, confirmPicker accepts the region picker's defaults, shown as
        // province, city and area joined together.
        confirmPicker();
        assertEquals("北京市北京市东城区", text(f, R.id.text3));
        ((TextView) form.findViewById(R.id.ed1)).setText("朝阳门外大街8号");
        // The counter shows the address length: eight characters out of 100.
        assertEquals("8/100", text(f, R.id.ted1));
        ((TextView) form.findViewById(R.id.ed2)).setText("新品发布巡游");
        ((TextView) form.findViewById(R.id.ed3)).setText("13912345678");

        click(form.findViewById(R.id.but1));
        // The wait lasts until the record is stored and the success dialog, which has the guanbi
        // view, is showing.
        idleUntil(() -> bookings(me) == 1 && ShadowDialog.getLatestDialog().findViewById(R.id.guanbi) != null);
        JsonObject b = api().where("truckBookings", "userId", me).get(0);
        // The stored fields are joined with | and compared in one assertion: 2 trucks, 7 days,
        // status 1.
        assertEquals("1|全天|北京市|北京市|东城区|朝阳门外大街8号|新品发布巡游|2|13912345678|" + start + "|" + start.plusDays(6)
                        + "|7|9856.00|1344.00|1",
                String.join("|", List.of("advertisingCarId", "useData", "province", "city", "area", "address", "demand", "num",
                        "mobile", "startingRentTime", "endTime", "dayNum", "totalPrice", "couponPrice", "status")
                        .stream().map(k -> b.get(k).getAsString()).toArray(String[]::new)));
        Dialog done = ShadowDialog.getLatestDialog();
        assertTrue(text(done.getWindow().getDecorView(), R.id.text1).startsWith("您的预约已提交"));
        // The dialog's button closes the booking form.
        done.findViewById(R.id.but1).performClick();
        assertTrue(form.isFinishing());

        wodeyuyue_Activity mine = fromStoreCentre(R.id.tvReserve, wodeyuyue_Activity.class);
        RecyclerView rv = mine.findViewById(R.id.myrecycle);
        idleUntil(() -> rv.getAdapter().getItemCount() == 1);
        View r = row(rv, 0);
        // Status 1 is listed as 待接单, and the address is shown as region plus detail.
        assertEquals("LED广告宣传车|待接单|7天|北京市北京市东城区朝阳门外大街8号|￥9856.00|新品发布巡游",
                String.join("|", text(r, R.id.text1), text(r, R.id.text2), text(r, R.id.text4), text(r, R.id.text5),
                        text(r, R.id.text6), text(r, R.id.text7)));
    }

    @Test
    public void myBookingsFilterByStatusAndSearch() {
        String me = merchant("mine");
        if (bookings(me) == 0)
            for (String[] b : new String[][]{{"1", "1", "门店开业"}, {"2", "2", "周年庆典"}, {"2", "1", "夏季促销"}}) {
                JsonObject o = api().find("truckBookings", "id", "tb1").deepCopy();
                o.addProperty("id", "tb-" + me + b[2]);
                o.addProperty("userId", me);
                o.addProperty("advertisingCarId", b[0]);
                o.addProperty("status", Integer.parseInt(b[1]));
                o.addProperty("demand", b[2]);
                api().list("truckBookings").add(o);
            }
        wodeyuyue_Activity mine = fromStoreCentre(R.id.tvReserve, wodeyuyue_Activity.class);
        View frag = mine.getSupportFragmentManager().getFragments().get(0).getView();
        RecyclerView rv = frag.findViewById(R.id.myrecycle);
        idleUntil(() -> rv.getAdapter().getItemCount() == 3);
        // The newest booking comes first, the reverse of insertion order.
        assertEquals(List.of("夏季促销", "周年庆典", "门店开业"), column(rv, R.id.text7));

        // Tab text3 shows only status 2, text2 only status 1, and text1 all three.
        click(frag.findViewById(R.id.text3));
        idleUntil(() -> rv.getAdapter().getItemCount() == 1);
        assertEquals(List.of("已接单"), column(rv, R.id.text2));
        click(frag.findViewById(R.id.text2));
        idleUntil(() -> rv.getAdapter().getItemCount() == 2);
        assertEquals(List.of("待接单", "待接单"), column(rv, R.id.text2));

        SearchView search = mine.findViewById(R.id.searchinput);
        // The search runs within the open tab: of the two status-1 rows only car 2's matches.
        // setQuery("", false) clears the text without submitting, and the tab's two rows return.
        search.setQuery("三面翻", true);
        idleUntil(() -> rv.getAdapter().getItemCount() == 1);
        assertEquals(List.of("夏季促销"), column(rv, R.id.text7));
        search.setQuery("", false);
        idleUntil(() -> rv.getAdapter().getItemCount() == 2);
        click(frag.findViewById(R.id.text1));
        idleUntil(() -> rv.getAdapter().getItemCount() == 3);
    }

    @Test
    public void bookingFormRefusesEachMissingFieldAndSendsNothing() {
        String me = merchant("refuse");
        guanggaoche_yuding_Activity form = bookingForm();
        View but = form.findViewById(R.id.but1);
        // Picking an end date before a start date is refused.
        click(form.findViewById(R.id.text2));
        assertEquals("请先选择起租日期", lastToast());
        // Submit checks in this order: slot, region, address, demand, phone, start date, end date.
        // Each check stops at the first gap it finds.
        click(but);
        assertEquals("请选择使用时间", lastToast());
        row(form.findViewById(R.id.myrecycle), 0).findViewById(R.id.text1).performClick();
        click(but);
        assertEquals("请选择使用地区", lastToast());
        click(form.findViewById(R.id.text3));
        confirmPicker();
        click(but);
        assertEquals("请填写详细地址", lastToast());
        ((TextView) form.findViewById(R.id.ed1)).setText("人民路1号");
        click(but);
        assertEquals("请填写预订需求", lastToast());
        ((TextView) form.findViewById(R.id.ed2)).setText("巡游");
        click(but);
        assertEquals("请填写联系方式", lastToast());
        ((TextView) form.findViewById(R.id.ed3)).setText("13912345678");
        click(but);
        assertEquals("请选择起租日期", lastToast());
        LocalDate start = LocalDate.now().plusDays(3);
        pickDate(form, R.id.text1, start);
        click(but);
        assertEquals("请选择结束日期", lastToast());
        // An end date before the start is rejected and text2 stays blank, so submitting still
        // reports the missing end date.
        pickDate(form, R.id.text2, start.minusDays(1));
        assertEquals("结束日期不能小于起租日期", lastToast());
        assertEquals("", text(form.getWindow().getDecorView(), R.id.text2));
        click(but);
        assertEquals("请选择结束日期", lastToast());
        // The looper is idled so any pending request would have run before the zero count is
        // checked.
        shadowOf(getMainLooper()).idle();
        assertEquals(0, bookings(me));
    }

    @Test
    public void aDayCountBelowTheFirstRuleHasNoDiscountAndThreeDaysHaveOne() {
        merchant("days");
        guanggaoche_yuding_Activity form = bookingForm();
        View f = form.getWindow().getDecorView();
        LocalDate start = LocalDate.now().plusDays(2);
        pickDate(form, R.id.text1, start);
        // Two days: 800 × 2 = 1600, which is below the 3-day rule, so the discount is 0.00.
        pickDate(form, R.id.text2, start.plusDays(1));
        idleUntil(() -> "￥1600.00".equals(text(f, R.id.text9)));
        assertEquals("2天", text(f, R.id.text8));
        assertEquals("￥0.00", text(f, R.id.text10));
        // Three days: 2400 × 95 % = 2280, a discount of 120.
        pickDate(form, R.id.text2, start.plusDays(2));
        idleUntil(() -> "￥2280.00".equals(text(f, R.id.text9)));
        assertEquals("3天", text(f, R.id.text8));
        assertEquals("￥120.00", text(f, R.id.text10));
    }

    /** With 9 more trucks, the catalogue shows a page of 10 and survives a failed load-more and a failed refresh. */
    @Test
    public void catalogueSurvivesAFailedLoadMoreAndRefresh() {
        merchant("fail");
        // Nine copies of truck 1 make 11 trucks: a first page of 10, and 11 after load-more.
        List<JsonObject> seeds = copies("advertisingCars", api().find("advertisingCars", "id", "1"), 9);
        try {
            guanggaocheActivity list = fromStoreCentre(R.id.tvCar, guanggaocheActivity.class);
            RecyclerView rv = list.findViewById(R.id.myrecycle);
            idleUntil(() -> rv.getAdapter().getItemCount() == 10);
            loadMoreSurvivesAFailure(rv, 11);
            refreshSurvivesAFailure(rv, 10);
        } finally {
            // finally removes the copies even if an assertion fails, so other tests still see two
            // trucks.
            for (JsonObject s : seeds) api().list("advertisingCars").remove(s);
        }
    }

    /** A start date picked again, after the end date, clears the end date, its day count and prices, until an end
     *  date is picked again. */
    @Test
    public void aStartPickedAgainClearsTheEndDateAndItsPrice() {
        merchant("repick");
        guanggaoche_yuding_Activity form = bookingForm();
        View f = form.getWindow().getDecorView();
        LocalDate start = LocalDate.now().plusDays(1);
        pickDate(form, R.id.text1, start);
        pickDate(form, R.id.text2, start.plusDays(6));
        // One truck for 7 days: 800 × 7 × 88 % = 4928.
        idleUntil(() -> "￥4928.00".equals(text(f, R.id.text9)));
        // The new start, day 11, lies after the end date, day 7. The end date is cleared, the
        // count becomes 0天 and both prices become 0.00.
        pickDate(form, R.id.text1, start.plusDays(10));
        assertEquals("|0天|￥0.00|￥0.00", text(f, R.id.text2) + "|" + text(f, R.id.text8) + "|" + text(f, R.id.text9)
                + "|" + text(f, R.id.text10));
        // Days 11 to 13 count as 3 days: 2400 × 95 % = 2280, a discount of 120.
        pickDate(form, R.id.text2, start.plusDays(12));
        idleUntil(() -> "￥2280.00".equals(text(f, R.id.text9)));
        assertEquals("3天|￥120.00", text(f, R.id.text8) + "|" + text(f, R.id.text10));
    }
}
