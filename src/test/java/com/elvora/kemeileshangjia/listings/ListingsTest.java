/*
 * Robolectric tests that drive the product management screen for three merchant logins (cars,
 * decoration cases, houses) against a test API whose record lists the tests also read and change
 * directly. Each test logs in through manage, which builds shangpinguanli_Activity. For a new
 * listing, add fills the add screen's cover, video and both picture grids, and publish submits the
 * form and waits for the screen to close. Then lifecycle takes the stored record off shelf, edits
 * it, puts it back on shelf from its detail screen and deletes it. Loading runs asynchronously, so
 * every step polls with idleUntil, and the tests call pause().resume() before expecting a list to
 * show changes.
 */
package com.elvora.kemeileshangjia.listings;

import static android.os.Looper.getMainLooper;
import static com.elvora.kemeileshangjia.Screens.addTile;
import static com.elvora.kemeileshangjia.Screens.click;
import static com.elvora.kemeileshangjia.Screens.clickText;
import static com.elvora.kemeileshangjia.Screens.confirm;
import static com.elvora.kemeileshangjia.Screens.list;
import static com.elvora.kemeileshangjia.Screens.open;
import static com.elvora.kemeileshangjia.Screens.pick;
import static com.elvora.kemeileshangjia.Screens.pickUnreadableVideo;
import static com.elvora.kemeileshangjia.Screens.previewed;
import static com.elvora.kemeileshangjia.Screens.shelvesSurviveFailures;
import static com.elvora.kemeileshangjia.Screens.text;
import static com.elvora.kemeileshangjia.Screens.type;
import static com.elvora.kemeileshangjia.TestApi.api;
import static com.elvora.kemeileshangjia.TestApi.copies;
import static com.elvora.kemeileshangjia.TestApi.idleUntil;
import static com.elvora.kemeileshangjia.TestApi.lastToast;
import static com.elvora.kemeileshangjia.TestApi.login;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elvora.kemeileshangjia.R;
import com.elvora.kemeileshangjia.myActivity.Location_Search;
import com.elvora.kemeileshangjia.myActivity.shangpin.fangchan.fangchanxiangqing_Activity;
import com.elvora.kemeileshangjia.myActivity.shangpin.shangpinguanli_Activity;
import com.elvora.kemeileshangjia.myActivity.shangpin.xiugaiqiche_Activity;
import com.elvora.kemeileshangjia.myBean.GridImageAdapterBean;
import com.elvora.kemeileshangjia.myBean.LocationPoi;
import com.elvora.kemeileshangjia.myBean.fangchanBean;
import com.elvora.kemeileshangjia.myBean.qicheBean;
import com.elvora.kemeileshangjia.myBean.zhuangxiuBean;
import com.elvora.kemeileshangjia.stubapi.StubServer;
import com.elvora.kemeileshangjia.util.Defines;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.hjq.bar.TitleBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

/** Issue 8: cars of merchant u1 (安途汽车城), decoration cases of u2 (匠心装饰), houses of u3 (安居地产), from product management. */
@RunWith(RobolectricTestRunner.class)
public class ListingsTest {
    /**
     * Login phones for the three merchants; the tests pair them with store ids s1, s2 and s3.
     */
    static final String CAR = "13800000001", CASE = "13800000002", HOUSE = "13800000003";

    /** Each list of cars, decoration cases and houses, on shelf and off, with two pages: a load-more that fails and a
     *  refresh that fails both stop, the refresh shows at once that the rows went, and the next pull loads again. */
    @Test
    public void listsGoOnAfterAFailedLoad() {
        // Collects every extra record added, so the finally block removes exactly these from the
        // shared lists even when an assertion fails midway.
        List<JsonObject> seeds = new ArrayList<>();
        // Each row holds the login phone, the API list name and the store id used both to find a
        // template record and by shelvesSurviveFailures.
        String[][] kinds = {{CAR, "cars", "s1"}, {CASE, "decorations", "s2"}, {HOUSE, "houses", "s3"}};
        try {
            for (String[] k : kinds) {
                // Makes 22 extra records of that store, so each list has more rows than a single
                // load shows.
                List<JsonObject> more = copies(k[1], api().find(k[1], "storeId", k[2]), 22);
                // Status alternates 1, 2, 1, 2 (i=0 gives 1, i=1 gives 2), so 11 copies sit on
                // shelf and 11 off, filling both tabs; lifecycle shows 1 is on shelf and 2 is off.
                for (int i = 0; i < more.size(); i++) more.get(i).addProperty("status", 1 + i % 2);
                seeds.addAll(more);
                // A null title skips the title check in manage.
                shelvesSurviveFailures(manage(k[0], null).get(), k[1], k[2]);
            }
        } finally {
            // Sweeps all three lists because a failure may leave seeds in any list already filled.
            for (String[] k : kinds) api().list(k[1]).asList().removeAll(seeds);
        }
    }

    /** Job 1: a car published (category, place, guide prices, pictures) stands in the on-shelf list; then it goes
     *  off shelf, is edited, shows the change in its detail, goes on shelf and is deleted. */
    @Test
    public void carPublishedEditedMovedAndDeleted() throws Exception {
        ActivityController<shangpinguanli_Activity> c = manage(CAR, "汽车管理");
        // The nanoTime suffix makes the name unique, so find and row match only this run's record.
        String name = "车" + System.nanoTime();
        Activity a = add(c.get());
        // Row 1 of the model dropdown is expected to read SUV.
        choose(a, R.id.text1, 1);
        assertEquals("SUV", text(a, R.id.text1));
        // place returns a fixed point; province, city and area join into text2, and the street
        // address fills ed5.
        place(a, R.id.text2);
        assertEquals("广东省深圳市南山区", text(a, R.id.text2));
        assertEquals("科技园路8号", text(a, R.id.ed5));
        // type takes view id and value pairs: ed2 and ed3 are the guide price range, and ed4 is
        // the store price.
        type(a, R.id.ed1, name, R.id.ed2, "135800", R.id.ed3, "189800", R.id.ed4, "129800",
                R.id.ed6, "介绍", R.id.ed7, "档案", R.id.ed8, "描述");
        publish(a);
        JsonObject r = api().find("cars", "carName", name);
        assertEquals("s1", StubServer.str(r, "storeId"));
        assertEquals("6831054314346254352", StubServer.str(r, "industryId"));
        assertEquals("南山区", StubServer.str(r, "area"));
        // imageUrl joins pictures with '|'; two entries match the two pictures picked into the
        // first grid.
        assertEquals(2, StubServer.str(r, "imageUrl").split("\\|").length);

        // Pausing and resuming the management screen makes it reload, so the new record shows up.
        c.pause().resume();
        View row = row(list(c.get(), 0), name);
        assertEquals("SUV", text(row, R.id.text2));
        // Prices are shown in units of ten thousand: 135800 becomes 13.58万 and 189800 becomes
        // 18.98万.
        assertEquals("13.58万 - 18.98万", text(row, R.id.text3));
        assertEquals("12.98万", text(row, R.id.text4));
        // The edit changes ed4, which is saved as storePrice; on the car detail screen the name is
        // read from text4.
        lifecycle(c, "cars", r, name, R.id.ed4, "storePrice", "9800", R.id.text4, d -> {
            assertEquals("安途汽车城", text(d, R.id.text1));
            assertEquals("SUV", text(d, R.id.text3));
            // The detail range has no spaces around the dash, unlike the list row.
            assertEquals("13.58万-18.98万", text(d, R.id.text5));
            assertEquals("9800.00元", text(d, R.id.text6));
            assertEquals("科技园路8号", text(d, R.id.text7));
            assertEquals("档案", text(d, R.id.text9));
        });
    }

    /** Job 2: a decoration case, the same way. */
    @Test
    public void decorationCasePublishedEditedMovedAndDeleted() throws Exception {
        ActivityController<shangpinguanli_Activity> c = manage(CASE, "装饰装修管理");
        String name = "案例" + System.nanoTime();
        Activity a = add(c.get());
        // ed2 is the price per square metre and ed3 the case text, saved as caseText.
        type(a, R.id.ed1, name, R.id.ed2, "800", R.id.ed3, "全案设计");
        publish(a);
        JsonObject r = api().find("decorations", "caseTitle", name);
        assertEquals("s2", StubServer.str(r, "storeId"));
        assertEquals("全案设计", StubServer.str(r, "caseText"));

        c.pause().resume();
        // A price of 800 shows in the row as ￥800/m²起.
        assertEquals("￥800/m²起", text(row(list(c.get(), 0), name), R.id.text2));
        lifecycle(c, "decorations", r, name, R.id.ed2, "price", "950", R.id.text3, d -> {
            assertEquals("￥950/m²起", text(d, R.id.text4));
            assertEquals("全案设计", text(d, R.id.text6));
        });
    }

    /** Job 3: a second-hand home (its own fields refused while empty) published, then the same way; its detail shows
     *  the second-hand section, and its map link goes to Baidu Maps, which is not installed. */
    @Test
    public void secondHandHomePublishedEditedMovedAndDeleted() throws Exception {
        ActivityController<shangpinguanli_Activity> c = manage(HOUSE, "房产管理");
        String name = "小区" + System.nanoTime();
        Activity a = add(c.get());
        // Row 1 of the type dropdown is the second-hand type, which shows line1 and hides line2 on
        // the add screen.
        choose(a, R.id.text1, 1);
        assertEquals(View.VISIBLE, a.findViewById(R.id.line1).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.line2).getVisibility());
        choose(a, R.id.text2, 1);
        assertEquals("公寓", text(a, R.id.text2));
        place(a, R.id.text3);
        // ed3 and ed4 (rooms and halls) are left empty on purpose, so the first submit is refused.
        type(a, R.id.ed1, name, R.id.ed2, "32000", R.id.ed5, "89", R.id.ed6, "280", R.id.ed8, "南北通透");
        // The count taken before the refused submit proves that no record was sent.
        int before = api().list("houses").size();
        click(a.findViewById(R.id.but1));
        assertEquals("请输入户型", lastToast());
        assertEquals(before, api().list("houses").size());
        // Three rooms and two halls, shown later in the detail as 3室2厅.
        type(a, R.id.ed3, "3", R.id.ed4, "2");
        publish(a);
        JsonObject r = api().find("houses", "houseName", name);
        assertEquals("6831054314346254346", StubServer.str(r, "industryId"));
        // Row 1 of the text2 dropdown is stored as houseTypeId 2.
        assertEquals("2", StubServer.str(r, "houseTypeId"));
        assertEquals("89", StubServer.str(r, "measure"));

        c.pause().resume();
        View row = row(list(c.get(), 0), name);
        assertEquals("广东省深圳市南山区", text(row, R.id.text2));
        assertEquals("二手房", text(row, R.id.text3));
        assertEquals("公寓", text(row, R.id.text4));
        assertEquals("￥32000/m²", text(row, R.id.text5));
        assertEquals("地址：科技园路8号", text(row, R.id.text7));
        // On the house detail screen the name is read from text1, and the edit changes ed2 to
        // 33000.
        lifecycle(c, "houses", r, name, R.id.ed2, "price", "33000", R.id.text1, d -> {
            assertEquals(View.VISIBLE, d.findViewById(R.id.line2).getVisibility());
            assertEquals("3室2厅", text(d, R.id.text21));
            assertEquals("89平米", text(d, R.id.text22));
            assertEquals("￥33000", text(d, R.id.text23));
            assertEquals("￥280", text(d, R.id.text24));
            // img22 is the map link; with no map app installed under Robolectric, the screen only
            // toasts.
            click(d.findViewById(R.id.img22));
            assertEquals("请安装百度地图", lastToast());
        });
    }

    /** The house detail shows the section of the record's sub-type: a new home's, a viewing tour's. */
    @Test
    public void houseDetailShowsItsSubTypesSection() {
        // Logs in as the house merchant so the seeded records of store s3 belong to the logged-in
        // store.
        login(HOUSE);
        // The two industryId values pick the detail section: the first gives line1 with new-home
        // fields, the second line3 with tour fields.
        JsonObject home = seed("{industryId:'6831054314346254345',houseTypeId:'1',houseName:'新盘',price:'41000',address:'东门路1号',introduce:'现房'}");
        JsonObject tour = seed("{industryId:'6831054314346254347',houseTypeId:'1',houseName:'看房团',price:'0',address:'东门路2号',"
                + "instructionsGroup:'地铁站集合',itineraryIntroduction:'三个楼盘'}");
        Activity h = detail(home);
        assertEquals("新房", text(h, R.id.text3));
        assertEquals("住宅", text(h, R.id.text4));
        assertEquals(View.VISIBLE, h.findViewById(R.id.line1).getVisibility());
        assertEquals(View.GONE, h.findViewById(R.id.line3).getVisibility());
        assertEquals("￥41000", text(h, R.id.text11));
        assertEquals("现房", text(h, R.id.text13));
        Activity t = detail(tour);
        assertEquals(View.VISIBLE, t.findViewById(R.id.line3).getVisibility());
        assertEquals(View.GONE, t.findViewById(R.id.line1).getVisibility());
        assertEquals("地铁站集合", text(t, R.id.text34));
        assertEquals("三个楼盘", text(t, R.id.text35));
    }

    /** Refused forms toast the first missing item and send nothing. */
    @Test
    public void refusedFormsSendNothing() throws Exception {
        // Each row holds the login, the list and the first toast expected when a form has only a
        // name and no pictures.
        for (String[] k : new String[][]{{CAR, "cars", "请选择车型"}, {CASE, "decorations", "请上传封面图"}, {HOUSE, "houses", "请选择房产类型"}}) {
            ActivityController<shangpinguanli_Activity> c = manage(k[0], null);
            int before = api().list(k[1]).size();
            // Taps the same title bar item that add uses to open the add screen.
            clickText(c.get().findViewById(R.id.titlebar), "发布");
            Activity a = open(c.get());
            type(a, R.id.ed1, "无图");
            click(a.findViewById(R.id.but1));
            assertEquals(k[2], lastToast());
            // A refused form keeps the add screen open.
            assertFalse(a.isFinishing());
            assertEquals(before, api().list(k[1]).size());
        }
    }

    /** A picked video whose file can't be read fails to compress: the add screens of cars and houses and the car edit
     *  screen drop the loading and the video, so that no unuploaded or old video stands for it. */
    @Test
    public void videoThatFailsToCompressIsDropped() throws Exception {
        // The car and house add screens both have a video slot.
        for (String phone : new String[]{CAR, HOUSE}) {
            ActivityController<shangpinguanli_Activity> c = manage(phone, null);
            clickText(c.get().findViewById(R.id.titlebar), "发布");
            videoFailsToCompress(open(c.get()));
        }
        login(CAR);
        // Opens the car edit screen directly for the record with id qc1.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), xiugaiqiche_Activity.class).putExtra("id", "qc1");
        Activity e = Robolectric.buildActivity(xiugaiqiche_Activity.class, i).setup().get();
        // Waits until the loaded record fills the name, so the video slot holds the saved video.
        idleUntil(() -> text(e, R.id.ed1).length() > 0);
        // Removes the loaded video first, so the later checks show that no old video comes back.
        click(e.findViewById(R.id.img_sp_closed));
        videoFailsToCompress(e);
    }

    /** A banner picture tapped in a house's detail opens the preview at that picture, with or without a video in
     *  front of the pictures. */
    @Test
    public void houseDetailBannerPreviewsTheTappedPicture() {
        login(HOUSE);
        // Without a video, banner positions 0 and 1 map straight to the pictures.
        Activity d = detail(seed("{industryId:'6831054314346254345',houseTypeId:'1',houseName:'无视频',imageUrl:'a.png|b.png'}"));
        assertEquals("a.png", previewed(d, 0));
        assertEquals("b.png", previewed(d, 1));
        Activity v = detail(seed("{industryId:'6831054314346254345',houseTypeId:'1',houseName:'有视频',imageUrl:'a.png',videoUrl:'v.mp4'}"));
        // With a video in front, the banner is shifted by one, so position 1 is the first picture.
        assertEquals("a.png", previewed(v, 1));
    }

    /** Picks a video whose file is gone at a's video: once compressing it failed, no loading and no video are left. */
    private static void videoFailsToCompress(Activity a) {
        pickUnreadableVideo(a);
        // The loading dialog must be dismissed after the failure, not left showing.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // The slot's tag, its close button and the videoUrl field must all be empty, so nothing
        // unuploaded can be sent.
        assertNull(a.findViewById(R.id.img_sp).getTag());
        assertEquals(View.GONE, a.findViewById(R.id.img_sp_closed).getVisibility());
        assertNull(ReflectionHelpers.getField(a, "videoUrl"));
    }

    // ---- the screens ----

    interface Check {
        /**
         * Lets a test inspect a detail screen; declaring Exception lets the checks call helpers
         * such as click.
         */
        void accept(Activity detail) throws Exception;
    }

    /**
     * Calls api() before login and building the screen, and returns the controller so callers can
     * pause and resume the screen to reload its lists.
     */
    static ActivityController<shangpinguanli_Activity> manage(String phone, String title) {
        api();
        login(phone);
        ActivityController<shangpinguanli_Activity> c = Robolectric.buildActivity(shangpinguanli_Activity.class).setup();
        // The title is checked only when one is given.
        if (title != null) assertEquals(title, ((TitleBar) c.get().findViewById(R.id.titlebar)).getTitleView().getText().toString());
        return c;
    }

    /** The add screen that the title bar's right item opens, with its cover, video and both picture grids. */
    static Activity add(Activity m) throws Exception {
        clickText(m.findViewById(R.id.titlebar), "发布");
        // open returns the screen that m started.
        Activity a = open(m);
        pick(a, a.findViewById(R.id.img1), "c.png");
        pick(a, a.findViewById(R.id.img_sp), "v.mp4");
        // Cover and video load asynchronously; the test waits until both URL fields are set before
        // filling the grids.
        idleUntil(() -> ReflectionHelpers.getField(a, "coverUrl") != null && ReflectionHelpers.getField(a, "videoUrl") != null);
        pick(a, addTile(a, R.id.myrecycle1), "i1.png", "i2.png");
        pick(a, addTile(a, R.id.myrecycle2), "i3.png");
        // Waits until the first grid holds two pictures and the second holds one.
        idleUntil(() -> ((GridImageAdapterBean) ReflectionHelpers.getField(a, "gb")).getUpImgList().size() == 2
                && ((GridImageAdapterBean) ReflectionHelpers.getField(a, "gb2")).getUpImgList().size() == 1);
        return a;
    }

    static void publish(Activity a) throws Exception {
        click(a.findViewById(R.id.but1));
        // The screen closing marks success; the toast is checked only after that.
        idleUntil(a::isFinishing);
        assertEquals("发布成功", lastToast());
    }

    /** Picks row pos of the dropdown that view opens. */
    static void choose(Activity a, int view, int pos) throws Exception {
        click(a.findViewById(view));
        // The view's tag holds the PopupWindow once the dropdown is built, so the test polls until
        // it appears.
        idleUntil(() -> a.findViewById(view).getTag() instanceof PopupWindow);
        ListView lv = ((PopupWindow) a.findViewById(view).getTag()).getContentView().findViewById(R.id.lsvMore);
        // A null view and id 0 are enough to fire the list's item listener for pos.
        lv.performItemClick(null, pos, 0);
    }

    /** Clicks view, which opens Location_Search, and hands back a place as it would. */
    static void place(Activity a, int view) throws Exception {
        click(a.findViewById(view));
        // Captures the intent the click started for a result, so the reply can be matched to it.
        ShadowActivity.IntentForResult req = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(Location_Search.class.getName(), req.intent.getComponent().getClassName());
        LocationPoi poi = new LocationPoi("科技园", "科技园路8号", "22.54", "113.94");
        poi.setPoiProvince("广东省");
        poi.setPoiCity("深圳市");
        poi.setPoiArea("南山区");
        // Replies with RESULT_OK and the point under the key the screen reads.
        shadowOf(a).receiveResult(req.intent, Activity.RESULT_OK, new Intent().putExtra(Defines.INTENT_CHECKED_LOCATION_POI, poi));
        // Runs the main looper so the screen applies the result before the caller asserts.
        shadowOf(getMainLooper()).idle();
    }

    /** The record r of list, named name: off shelf from the on-shelf list; from the off-shelf list, edit ed1 (the name)
     *  and a price; then its detail (checked by check) puts it on shelf; a new detail deletes it. */
    static void lifecycle(ActivityController<shangpinguanli_Activity> c, String list, JsonObject r, String name, int priceEd,
                          String priceKey, String price, int nameText, Check check) throws Exception {
        // List 0 is the on-shelf tab; a row's but1 takes the record off shelf after confirmation.
        row(list(c.get(), 0), name).findViewById(R.id.but1).performClick();
        confirm("确定要下架该商品？");
        idleUntil(() -> "已下架".equals(lastToast()));
        // r is read again here, so these checks rely on find having returned the stored record
        // itself.
        assertEquals(2, r.get("status").getAsInt());

        c.pause().resume();
        // List 1 is the off-shelf tab; the reference is kept for the detail step below.
        RecyclerView off = list(c.get(), 1);
        row(off, name).findViewById(R.id.but2).performClick();
        Activity e = open(c.get());
        // Waits until the edit screen has loaded the record before typing over it.
        idleUntil(() -> name.equals(text(e, R.id.ed1)));
        // Appending 改 to the name proves the rename was saved.
        type(e, R.id.ed1, name + "改", priceEd, price);
        click(e.findViewById(R.id.but1));
        idleUntil(e::isFinishing);
        assertEquals("发布成功", lastToast());
        assertEquals(price, StubServer.str(r, priceKey));

        c.pause().resume();
        // Tapping the row itself, not a button, opens the detail screen.
        row(off, name + "改").performClick();
        // Peeking leaves the intent queued for open; a copy is kept to build a second detail
        // screen after the first one closes.
        Intent detail = shadowOf(c.get()).peekNextStartedActivity();
        Activity d = open(c.get());
        idleUntil(() -> (name + "改").equals(text(d, nameText)));
        check.accept(d);
        // An off-shelf detail shows but1 and labels but2 上架.
        assertEquals(View.VISIBLE, d.findViewById(R.id.but1).getVisibility());
        assertEquals("上架", text(d, R.id.but2));
        click(d.findViewById(R.id.but2));
        confirm("确定要上架？");
        idleUntil(d::isFinishing);
        assertEquals("提交成功！", lastToast());
        assertEquals(1, r.get("status").getAsInt());

        // A fresh detail for the same record, since d has already closed.
        Activity d2 = Robolectric.buildActivity(d.getClass(), detail).setup().get();
        idleUntil(() -> (name + "改").equals(text(d2, nameText)));
        clickText(d2.findViewById(R.id.titlebar), "删除");
        confirm("确定要删除？");
        idleUntil(d2::isFinishing);
        // After deletion, the record's id is no longer found in the list.
        assertNull(api().find(list, "id", StubServer.str(r, "id")));
    }

    /** The laid-out row of the listing named name, once the list shows it. */
    static View row(RecyclerView rv, String name) {
        // Waits until the adapter holds the row, then reads its position again.
        idleUntil(() -> position(rv, name) >= 0);
        int pos = position(rv, name);
        // Scrolls and idles so the row is laid out; a row off screen may have no view holder.
        rv.scrollToPosition(pos);
        shadowOf(getMainLooper()).idle();
        return rv.findViewHolderForAdapterPosition(pos).itemView;
    }

    static int position(RecyclerView rv, String name) {
        BaseQuickAdapter<?, ?> a = (BaseQuickAdapter<?, ?>) rv.getAdapter();
        for (int i = 0; i < a.getItemCount(); i++) {
            Object b = a.getItem(i);
            // Any item that is neither a car nor a case is cast to a house.
            String n = b instanceof qicheBean ? ((qicheBean) b).getCarName()
                    : b instanceof zhuangxiuBean ? ((zhuangxiuBean) b).getCaseTitle() : ((fangchanBean) b).getHouseName();
            if (name.equals(n)) return i;
        }
        // -1 means the name is not in the adapter yet.
        return -1;
    }

    // ---- the stand-in's state ----

    /** A house of store s3 as the stand-in keeps a saved one, on shelf. */
    static JsonObject seed(String json) {
        // Gson's JsonParser accepts the unquoted keys and single quotes that the callers use.
        JsonObject o = JsonParser.parseString(json).getAsJsonObject();
        // A nanoTime id keeps each seeded house distinct from the others.
        o.addProperty("id", "t" + System.nanoTime());
        o.addProperty("storeId", "s3");
        o.addProperty("status", 1);
        // Added straight into the house list; nothing here removes it afterwards.
        api().list("houses").add(o);
        return o;
    }

    static Activity detail(JsonObject house) {
        // The detail screen loads the house by the id passed in the intent.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), fangchanxiangqing_Activity.class).putExtra("id", StubServer.str(house, "id"));
        Activity d = Robolectric.buildActivity(fangchanxiangqing_Activity.class, i).setup().get();
        // Waits until the name shows, meaning the record has loaded.
        idleUntil(() -> StubServer.str(house, "houseName").equals(text(d, R.id.text1)));
        return d;
    }
}
