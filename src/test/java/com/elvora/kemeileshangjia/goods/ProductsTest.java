/*
 * Robolectric tests drive the merchant's product-management screen, its add, edit and detail
 * screens, and the video player, while reading and changing the API's "products" and "hotelRooms"
 * lists directly through api(). Each test logs in as one of two merchants through manage() or
 * login(). It then either publishes through the add form (publish), puts JsonObjects straight into
 * a list (seed), or opens a detail screen by id, and checks both the screen text and the stored
 * objects. Helpers names() and row() read a RecyclerView's BaseQuickAdapter, and open() returns
 * the activity the last click started. Seeded objects stay in the API list, so a test reads the
 * API's later changes straight off the object it seeded, and several tests remove their seeds so
 * later tests see the same list sizes.
 */
package com.elvora.kemeileshangjia.goods;

import static android.os.Looper.getMainLooper;
import static com.elvora.kemeileshangjia.Screens.addTile;
import static com.elvora.kemeileshangjia.Screens.click;
import static com.elvora.kemeileshangjia.Screens.clickText;
import static com.elvora.kemeileshangjia.Screens.confirm;
import static com.elvora.kemeileshangjia.Screens.count;
import static com.elvora.kemeileshangjia.Screens.list;
import static com.elvora.kemeileshangjia.Screens.media;
import static com.elvora.kemeileshangjia.Screens.open;
import static com.elvora.kemeileshangjia.Screens.pick;
import static com.elvora.kemeileshangjia.Screens.pickUnreadableVideo;
import static com.elvora.kemeileshangjia.Screens.previewed;
import static com.elvora.kemeileshangjia.Screens.pull;
import static com.elvora.kemeileshangjia.Screens.shelvesSurviveFailures;
import static com.elvora.kemeileshangjia.Screens.text;
import static com.elvora.kemeileshangjia.TestApi.api;
import static com.elvora.kemeileshangjia.TestApi.idleUntil;
import static com.elvora.kemeileshangjia.TestApi.lastToast;
import static com.elvora.kemeileshangjia.TestApi.login;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elvora.kemeileshangjia.R;
import com.elvora.kemeileshangjia.Screens;
import com.elvora.kemeileshangjia.myActivity.shangpin.shangpinguanli_Activity;
import com.elvora.kemeileshangjia.myActivity.shangpin.shangpinxiangqing_Activity;
import com.elvora.kemeileshangjia.myActivity.shangpin.xiugaishangpin_Activity;
import com.elvora.kemeileshangjia.myActivity.shipinBofang_Activity;
import com.elvora.kemeileshangjia.myBean.GridImageAdapterBean;
import com.elvora.kemeileshangjia.myBean.shangpin_bean;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.luck.picture.lib.PictureSelector;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

import cn.jzvd.Jzvd;

/** Issue 7: goods of merchant u6 (蜀香火锅) and hotel rooms of merchant u4 (海景大酒店), from the store centre's product management. */
@RunWith(RobolectricTestRunner.class)
public class ProductsTest {
    /**
     * Login accounts: GOODS belongs to the merchant whose store is s6 and who sells goods, HOTEL
     * to the merchant whose store is s4 and who lets rooms.
     */
    static final String GOODS = "13800000006", HOTEL = "13800000004";

    /** Job 1 and 3: a goods product published with category, pictures and a (compressed) video; list, detail, video. */
    @Test
    public void goodsPublishedStandsOnShelfAndItsDetailPlaysItsVideo() throws Exception {
        // manage also checks the title bar, so logging in as the wrong merchant fails here rather
        // than later.
        ActivityController<shangpinguanli_Activity> c = manage(GOODS, "商品管理");
        // The nanoTime suffix keeps the name unique among tests that share the lists, so find by
        // productName hits only this product.
        String name = "新品" + System.nanoTime();
        // The returned add activity is already finishing; it is kept only for its files directory,
        // searched below.
        Activity add = publish(c.get(), name, true);
        // The pause and resume come after the add screen has finished and before the list is read.
        c.pause().resume();
        JsonObject p = find("products", name);
        assertEquals("s6", p.get("storeId").getAsString());
        assertEquals(1, p.get("status").getAsInt());
        assertEquals("6831054314346254361", p.get("industryId").getAsString());
        // Two pictures, i1 and i2, went into the first grid and are stored joined by '|'; split
        // takes a regex, so the pipe is escaped.
        assertEquals(2, p.get("imageUrl").getAsString().split("\\|").length);
        // Price comes from ed3 (10.00); the 12.00 typed into ed2 shows in the detail as text2 with
        // the ￥ sign.
        assertEquals("10.00", p.get("price").getAsString());
        // the video went through SiliCompressor (a copy in the app's files) and that copy was uploaded
        File[] copies = add.getFilesDir().listFiles((d, n) -> n.startsWith("VIDEO_"));
        assertTrue(copies.length > 0);
        // The stored videoUrl must open as a URL and give back exactly the bytes of the picked
        // media file.
        try (InputStream in = new URL(p.get("videoUrl").getAsString()).openStream()) {
            assertArrayEquals(Files.readAllBytes(media("v.mp4").toPath()), in.readAllBytes());
        }

        // Tab 0 is the on-shelf list; the price is shown with a leading ￥.
        View row = row(list(c.get(), 0), name);
        assertEquals("￥10.00", ((TextView) row.findViewById(R.id.text2)).getText().toString());
        row.performClick();
        Activity d = open(c.get());
        assertEquals(shangpinxiangqing_Activity.class, d.getClass());
        // The detail fills asynchronously, so the test waits for the name in text3 before reading
        // any other field.
        idleUntil(() -> name.equals(text(d, R.id.text3)));
        assertEquals("10.00", text(d, R.id.text1));
        assertEquals("￥12.00", text(d, R.id.text2));
        assertEquals("蜀香火锅", text(d, R.id.text4));
        assertEquals("介绍" + name, text(d, R.id.text13));
        // An on-shelf product's detail offers the off-shelf action on but2 and hides but1.
        assertEquals("下架", text(d, R.id.but2));
        assertEquals(View.GONE, d.findViewById(R.id.but1).getVisibility());

        // The banner's first child is its ViewPager.
        ViewPager banner = (ViewPager) ((ViewGroup) d.findViewById(R.id.banner)).getChildAt(0);
        // Three pages: the video in front, then the two pictures.
        assertEquals(3, banner.getAdapter().getCount());
        banner.setCurrentItem(0);
        // Idling lets the page change settle before the page is tapped.
        shadowOf(getMainLooper()).idle();
        banner.getChildAt(0).performClick();
        // Tapping the video page starts the player activity with the video address in the "url"
        // extra.
        Intent play = shadowOf(d).getNextStartedActivity();
        assertEquals(p.get("videoUrl").getAsString(), play.getStringExtra("url"));
        shipinBofang_Activity v = Robolectric.buildActivity(shipinBofang_Activity.class, play).setup().get();
        Jzvd player = v.findViewById(R.id.jz_video);
        assertEquals(p.get("videoUrl").getAsString(), player.jzDataSource.getCurrentUrl().toString());
        // Neither idle nor error: the player has taken the URL and started.
        assertTrue(player.state != Jzvd.STATE_IDLE && player.state != Jzvd.STATE_ERROR);
    }

    /** Each list of goods and of hotel rooms, on shelf and off, with two pages: a load-more that fails and a refresh that
     *  fails both stop, the refresh shows at once that the rows went, and the next pull loads again. */
    @Test
    public void listsOfGoodsAndRoomsGoOnAfterAFailedLoad() {
        // Every seed is created before the try block, so the finally block can remove them all.
        java.util.List<JsonObject> seeds = new java.util.ArrayList<>();
        // Each row holds the account, the list name and the store id.
        String[][] kinds = {{GOODS, "products", "s6"}, {HOTEL, "hotelRooms", "s4"}};
        for (String[] k : kinds)
            for (int i = 0; i < 22; i++) {
                seeds.add(seed(k[1], k[2], "页" + i));
                // Alternating status gives 11 on-shelf (1) and 11 off-shelf (2) rows per kind,
                // more than one page of ten in each list.
                seeds.get(seeds.size() - 1).addProperty("status", 1 + i % 2);
            }
        try {
            for (String[] k : kinds) {
                // A null title skips manage's title check, since the two kinds have different
                // titles.
                shelvesSurviveFailures(manage(k[0], null).get(), k[1], k[2]);
            }
        } finally {
            // The store id tells which list each seed goes back out of; the finally block removes
            // them even when an assertion fails.
            for (JsonObject s : seeds) api().list(s.get("storeId").getAsString().equals("s6") ? "products" : "hotelRooms").remove(s);
        }
    }

    /** Job 2: a hotel room published (no category: the hotel industry) stands on shelf and opens its detail. */
    @Test
    public void hotelRoomPublishedStandsOnShelfAndOpensItsDetail() throws Exception {
        ActivityController<shangpinguanli_Activity> c = manage(HOTEL, "酒店管理");
        String name = "房间" + System.nanoTime();
        publish(c.get(), name, false);
        c.pause().resume();
        JsonObject r = find("hotelRooms", name);
        assertEquals("s4", r.get("storeId").getAsString());
        assertEquals("6831054314346254339", r.get("industryId").getAsString());
        // The room exists only in hotelRooms, never in products.
        assertNull(find("products", name));

        row(list(c.get(), 0), name).performClick();
        Activity d = open(c.get());
        idleUntil(() -> name.equals(text(d, R.id.text3)));
        assertEquals("海景大酒店", text(d, R.id.text4));
        // text15 shows what was typed into ed5 on the add form.
        assertEquals("消费" + name, text(d, R.id.text15));
    }

    /** Job 1: off shelf from the list, edit, see the change in the detail, on shelf and delete from the detail. */
    @Test
    public void goodsOffShelfEditedPutOnShelfAndDeleted() throws Exception {
        String name = "旧品" + System.nanoTime();
        // A seed starts at status 1, so it appears on the on-shelf tab.
        JsonObject p = seed("products", "s6", name);
        ActivityController<shangpinguanli_Activity> c = manage(GOODS, "商品管理");
        // On an on-shelf row, but1 is the off-shelf action, as the confirm text shows.
        row(list(c.get(), 0), name).findViewById(R.id.but1).performClick();
        confirm("确定要下架该商品？");
        idleUntil(() -> "已下架".equals(lastToast()));
        // p is the very object the API holds, so its status reads 2 once the change is saved.
        assertEquals(2, p.get("status").getAsInt());
        // The off-shelf RecyclerView is taken once and reused after later pause/resume cycles.
        RecyclerView off = list(c.get(), 1);
        c.pause().resume();
        edit(c.get(), row(off, name), name, name + "改");
        // edit always types 88.00 into the price field.
        assertEquals("88.00", p.get("price").getAsString());

        c.pause().resume();
        row(off, name + "改").performClick();
        // Peeking leaves the intent queued for open(); the same intent is reused below to build a
        // second detail screen for this product.
        Intent detail = shadowOf(c.get()).peekNextStartedActivity();
        Activity d = open(c.get());
        idleUntil(() -> (name + "改").equals(text(d, R.id.text3)));
        assertEquals("88.00", text(d, R.id.text1));
        // Off shelf, the detail shows but1, and but2 carries the on-shelf label.
        assertEquals(View.VISIBLE, d.findViewById(R.id.but1).getVisibility());
        assertEquals("上架", text(d, R.id.but2));
        click(d.findViewById(R.id.but2));
        confirm("确定要上架该商品？");
        // On success the detail closes itself, then toasts.
        idleUntil(d::isFinishing);
        assertEquals("提交成功！", lastToast());
        assertEquals(1, p.get("status").getAsInt());

        // A fresh detail for the same id now loads the on-shelf state.
        Activity d2 = Robolectric.buildActivity(shangpinxiangqing_Activity.class, detail).setup().get();
        // Waiting for both the label and the name ensures the load finished before delete is
        // tapped.
        idleUntil(() -> "下架".equals(text(d2, R.id.but2)) && text(d2, R.id.text3).length() > 0);
        // dell is the delete button; the product disappears from the list once the detail closes.
        click(d2.findViewById(R.id.dell));
        confirm("确定要删除该商品？");
        idleUntil(d2::isFinishing);
        assertNull(find("products", name + "改"));
    }

    /** Job 2: off shelf from the detail, edit in the room edit screen, on shelf and delete from the off-shelf list. */
    @Test
    public void hotelRoomOffShelfEditedPutOnShelfAndDeleted() throws Exception {
        String name = "旧房" + System.nanoTime();
        JsonObject r = seed("hotelRooms", "s4", name);
        ActivityController<shangpinguanli_Activity> c = manage(HOTEL, "酒店管理");
        row(list(c.get(), 0), name).performClick();
        Activity d = open(c.get());
        idleUntil(() -> name.equals(text(d, R.id.text3)));
        // This time the off-shelf action is taken from the detail's but2, not from the list row.
        click(d.findViewById(R.id.but2));
        confirm("确定要下架该商品？");
        idleUntil(d::isFinishing);
        assertEquals(2, r.get("status").getAsInt());

        c.pause().resume();
        RecyclerView off = list(c.get(), 1);
        edit(c.get(), row(off, name), name, name + "改");
        // Only the name is checked here; edit also set the price.
        assertEquals(name + "改", r.get("productName").getAsString());
        c.pause().resume();
        // On an off-shelf row, but3 puts the product on shelf and but1 deletes it (used below).
        row(off, name + "改").findViewById(R.id.but3).performClick();
        confirm("确定要上架该商品？");
        // The test waits until the toast has shown and the row has left the off-shelf list.
        idleUntil(() -> "已提交".equals(lastToast()) && !names(off).contains(name + "改"));
        assertEquals(1, r.get("status").getAsInt());

        c.pause().resume();
        // Back on tab 0, the product is taken off shelf again so it can be deleted from the
        // off-shelf list.
        row(list(c.get(), 0), name + "改").findViewById(R.id.but1).performClick();
        confirm("确定要下架该商品？");
        idleUntil(() -> "已下架".equals(lastToast()));
        c.pause().resume();
        row(off, name + "改").findViewById(R.id.but1).performClick();
        confirm("确定要删除该商品？");
        // The product must be gone from both the API and the off-shelf list.
        idleUntil(() -> find("hotelRooms", name + "改") == null && !names(off).contains(name + "改"));
    }

    /** Refused forms toast the first missing item and send nothing. */
    @Test
    public void refusedFormsSendNothing() throws Exception {
        // Each entry holds the account, the list and the expected toast: the goods form first
        // lacks a category, while the room form has no category and first lacks a cover picture.
        for (String[] k : new String[][]{{GOODS, "products", "请选择商品分类"}, {HOTEL, "hotelRooms", "请上传封面图"}}) {
            ActivityController<shangpinguanli_Activity> c = manage(k[0], null);
            // The list size before submitting is compared afterwards to prove nothing was stored.
            int before = api().list(k[1]).size();
            clickRight(c.get());
            Activity add = open(c.get());
            ((EditText) add.findViewById(R.id.ed1)).setText("无图");
            click(add.findViewById(R.id.but1));
            // Idling delivers the toast posted by the refused submit.
            shadowOf(getMainLooper()).idle();
            assertEquals(k[2], lastToast());
            // A refused form stays open.
            assertFalse(add.isFinishing());
            assertEquals(before, api().list(k[1]).size());
        }
    }

    /** Lists page by 10, newest first, and load more until there is no more. */
    @Test
    public void offShelfListPagesByTen() throws Exception {
        // Eleven off-shelf seeds, one more than a page.
        JsonObject[] seeds = new JsonObject[11];
        for (int i = 0; i < seeds.length; i++) {
            seeds[i] = seed("products", "s6", "页" + i);
            seeds[i].addProperty("status", 2);
        }
        try {
            ActivityController<shangpinguanli_Activity> c = manage(GOODS, "商品管理");
            RecyclerView off = list(c.get(), 1);
            int total = 0;
            // The total counts every off-shelf product of store s6, including any already in the
            // list, and must lie in 11..20 so that exactly two pages exist.
            for (JsonObject o : api().where("products", "storeId", "s6")) total += o.get("status").getAsInt() == 2 ? 1 : 0;
            assertTrue(total > 10 && total <= 20);
            // The first page shows exactly 10 rows.
            idleUntil(() -> count(off) == 10);
            // 页10, seeded last, heads the list.
            assertEquals("页10", names(off).get(0));
            pull(off, -200);
            // The total is copied into a variable that is never reassigned, so the lambda below
            // can use it.
            int all = total;
            idleUntil(() -> count(off) == all);
            // A second pull after the last page finds nothing and toasts instead.
            pull(off, -200);
            assertEquals("没有更多了", lastToast());
        } finally {
            // The seeds are removed even when an assertion fails, keeping s6's off-shelf count for
            // other tests.
            for (JsonObject s : seeds) api().list("products").remove(s);
        }
    }

    /** A product's detail shows its reviews (pingjialist by product) and the store's rating; another merchant's
     *  product is refused and its detail closes. */
    @Test
    public void detailShowsTheProductsReviewsAndIsRefusedToAnotherMerchant() {
        login(GOODS);
        // The same intent, for id p1, is used for both merchants.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), shangpinxiangqing_Activity.class).putExtra("id", "p1");
        Activity d = Robolectric.buildActivity(shangpinxiangqing_Activity.class, i).setup().get();
        RecyclerView reviews = d.findViewById(R.id.myrecycle1);
        idleUntil(() -> count(reviews) > 0 && text(d, R.id.text3).length() > 0);
        // Creating and binding a holder directly reads review row 0 without waiting for layout.
        RecyclerView.ViewHolder h = reviews.getAdapter().createViewHolder(reviews, 0);
        reviews.getAdapter().bindViewHolder(h, 0);
        assertEquals("阿美", ((TextView) h.itemView.findViewById(R.id.text1)).getText().toString());
        assertEquals("味道正宗，服务热情。", ((TextView) h.itemView.findViewById(R.id.text2)).getText().toString());
        // The store rating bar shows a rating above zero.
        assertTrue(((RatingBar) d.findViewById(R.id.mrb_order)).getRating() > 0);

        // Under the other merchant the same id is refused: the detail toasts and closes.
        login(HOTEL);
        Activity other = Robolectric.buildActivity(shangpinxiangqing_Activity.class, i).setup().get();
        idleUntil(other::isFinishing);
        assertEquals("商品不存在", lastToast());
    }

    /** A picked video whose file can't be read fails to compress: the room's add screen drops the loading and the
     *  video, and the next tap opens the gallery again. */
    @Test
    public void hotelRoomVideoThatFailsToCompressIsDropped() throws Exception {
        ActivityController<shangpinguanli_Activity> c = manage(HOTEL, "酒店管理");
        clickRight(c.get());
        Activity a = open(c.get());
        pickUnreadableVideo(a);
        // After the failure, the loading dialog is hidden, the video tile has no tag, its close
        // icon is gone and videoUrl stays null.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertNull(a.findViewById(R.id.img_sp).getTag());
        assertEquals(View.GONE, a.findViewById(R.id.img_sp_closed).getVisibility());
        assertNull(ReflectionHelpers.getField(a, "videoUrl"));
        // A readable video picked next fills videoUrl, proving the tile still opens the gallery.
        pick(a, a.findViewById(R.id.img_sp), "v.mp4");
        idleUntil(() -> ReflectionHelpers.getField(a, "videoUrl") != null);
    }

    /** A banner picture tapped in a product's detail opens the preview at that picture, with or without a video
     *  in front of the pictures. */
    @Test
    public void detailBannerPreviewsTheTappedPicture() {
        login(GOODS);
        JsonObject p = seed("products", "s6", "无视频" + System.nanoTime());
        // Without a video, the banner holds only the two pictures, so page 0 previews i1.
        p.remove("videoUrl");
        p.addProperty("imageUrl", "i1.png|i2.png");
        // q keeps the seed's videoUrl and single picture i1.png, so page 0 is the video and page 1
        // previews i1.
        JsonObject q = seed("products", "s6", "有视频" + System.nanoTime());
        Activity d = Robolectric.buildActivity(shangpinxiangqing_Activity.class,
                new Intent(RuntimeEnvironment.getApplication(), shangpinxiangqing_Activity.class).putExtra("id", p.get("id").getAsString())).setup().get();
        idleUntil(() -> p.get("productName").getAsString().equals(text(d, R.id.text3)));
        assertEquals("i1.png", previewed(d, 0));
        assertEquals("i2.png", previewed(d, 1));
        Activity v = Robolectric.buildActivity(shangpinxiangqing_Activity.class,
                new Intent(RuntimeEnvironment.getApplication(), shangpinxiangqing_Activity.class).putExtra("id", q.get("id").getAsString())).setup().get();
        idleUntil(() -> q.get("productName").getAsString().equals(text(v, R.id.text3)));
        assertEquals("i1.png", previewed(v, 1));
        api().list("products").remove(p);
        api().list("products").remove(q);
    }

    /** A picture deleted from a full grid (9) brings back the add tile: the grid is told of both, so that what it was
     *  told agrees with its count. */
    @Test
    public void fullPictureGridIsToldOfTheAddTileAfterADelete() {
        login(GOODS);
        JsonObject p = seed("products", "s6", "九图" + System.nanoTime());
        // Nine pictures fill the grid, so it has no add tile.
        p.addProperty("imageUrl", "1.png|2.png|3.png|4.png|5.png|6.png|7.png|8.png|9.png");
        Activity e = Robolectric.buildActivity(xiugaishangpin_Activity.class,
                new Intent(RuntimeEnvironment.getApplication(), xiugaishangpin_Activity.class).putExtra("id", p.get("id").getAsString())).setup().get();
        idleUntil(() -> p.get("productName").getAsString().equals(text(e, R.id.ed1)));
        RecyclerView grid = e.findViewById(R.id.myrecycle1);
        // told starts at the shown count and follows each range notification; it is an array so
        // the anonymous observer can change it.
        int[] told = {count(grid)};
        grid.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeRemoved(int from, int n) {
                told[0] -= n;
            }

            @Override
            public void onItemRangeInserted(int from, int n) {
                told[0] += n;
            }
        });
        // Deletes the picture at position 3.
        click(grid.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.iv_del));
        // The upload list behind the first grid drops from 9 to 8.
        assertEquals(8, grid(e, "gb").getUpImgList().size());
        // After the delete the adapter counts 8 pictures plus the add tile; told matches only if
        // both the removal and the insertion were notified.
        assertEquals(count(grid), told[0]);
        api().list("products").remove(p);
    }

    // ---- the screens ----

    static ActivityController<shangpinguanli_Activity> manage(String phone, String title) {
        api();
        login(phone);
        ActivityController<shangpinguanli_Activity> c = Robolectric.buildActivity(shangpinguanli_Activity.class).setup();
        // A null title skips the check.
        if (title != null) assertEquals(title, ((com.hjq.bar.TitleBar) c.get().findViewById(R.id.titlebar)).getTitleView().getText().toString());
        return c;
    }

    /** Fills the add screen that the title bar's right item opens, as PictureSelector and the pickers hand back. */
    static Activity publish(Activity m, String name, boolean category) throws Exception {
        clickRight(m);
        Activity a = open(m);
        if (category) {
            click(a.findViewById(R.id.text1));
            // The category text view keeps its PopupWindow as a tag; the list's first item is
            // picked.
            ListView lv = ((PopupWindow) a.findViewById(R.id.text1).getTag()).getContentView().findViewById(R.id.lsvMore);
            lv.performItemClick(null, 0, 0);
            assertEquals("火锅", text(a, R.id.text1));
        }
        // img1 takes the cover and img_sp the video; both upload asynchronously and set coverUrl
        // and videoUrl when done.
        pick(a, a.findViewById(R.id.img1), "c.png");
        pick(a, a.findViewById(R.id.img_sp), "v.mp4");
        idleUntil(() -> ReflectionHelpers.getField(a, "coverUrl") != null && ReflectionHelpers.getField(a, "videoUrl") != null);
        // myrecycle1 feeds the field gb and myrecycle2 feeds gb2; addTile returns each grid's add
        // tile.
        pick(a, addTile(a, R.id.myrecycle1), "i1.png", "i2.png");
        pick(a, addTile(a, R.id.myrecycle2), "i3.png");
        idleUntil(() -> grid(a, "gb").getUpImgList().size() == 2 && grid(a, "gb2").getUpImgList().size() == 1);
        RecyclerView tiles = a.findViewById(R.id.myrecycle1);
        // Position 0 holds a picture, with no label; position 2, after two pictures, is the add
        // tile with its label.
        assertEquals(View.GONE, Screens.row(tiles, 0).findViewById(R.id.tv_duration).getVisibility());
        TextView word = Screens.row(tiles, 2).findViewById(R.id.tv_duration);
        assertEquals(View.VISIBLE, word.getVisibility());
        assertEquals("添加图片", word.getText().toString());
        // values and ids are paired by index: name, original price, price, introduction,
        // consumption note and two more text fields.
        String[] values = {name, "12.00", "10.00", "介绍" + name, "消费" + name, "服务", "退款"};
        int[] ids = {R.id.ed1, R.id.ed2, R.id.ed3, R.id.ed4, R.id.ed5, R.id.ed6, R.id.ed7};
        for (int i = 0; i < ids.length; i++) ((EditText) a.findViewById(ids[i])).setText(values[i]);
        // text2 and text3 each open a dialog, which is accepted with its confirm button.
        for (int id : new int[]{R.id.text2, R.id.text3}) {
            click(a.findViewById(id));
            clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        }
        // but1 submits; the screen closes and toasts on success.
        click(a.findViewById(R.id.but1));
        idleUntil(a::isFinishing);
        assertEquals("发布成功", lastToast());
        return a;
    }

    /** The off-shelf row's edit button: the edit screen shows the saved product; a new name and price are saved. */
    static void edit(Activity m, View row, String name, String newName) throws Exception {
        // On an off-shelf row, but2 opens the edit screen.
        row.findViewById(R.id.but2).performClick();
        Activity e = open(m);
        // The test waits until the form shows the saved name before changing it.
        idleUntil(() -> name.equals(((EditText) e.findViewById(R.id.ed1)).getText().toString()));
        ((EditText) e.findViewById(R.id.ed1)).setText(newName);
        ((EditText) e.findViewById(R.id.ed3)).setText("88.00");
        click(e.findViewById(R.id.but1));
        idleUntil(e::isFinishing);
        assertEquals("修改成功", lastToast());
    }

    static void clickRight(Activity m) {
        // The title bar's right item carries the publish label.
        clickText(m.findViewById(R.id.titlebar), "发布");
    }

    static GridImageAdapterBean grid(Activity a, String field) {
        // Reads the activity's private grid field by name: gb or gb2.
        return ReflectionHelpers.getField(a, field);
    }

    // ---- the lists ----

    static java.util.List<String> names(RecyclerView rv) {
        java.util.List<String> out = new java.util.ArrayList<>();
        BaseQuickAdapter<?, ?> a = (BaseQuickAdapter<?, ?>) rv.getAdapter();
        // Each item is read as a shangpin_bean, taking its product name.
        for (int i = 0; i < a.getItemCount(); i++) out.add(((shangpin_bean) a.getItem(i)).getProductName());
        return out;
    }

    /** The laid-out row of the product named name, once the list shows it. */
    static View row(RecyclerView rv, String name) {
        // The test waits for the row, scrolls to it and idles, so that a laid-out holder exists at
        // that position.
        idleUntil(() -> names(rv).contains(name));
        int pos = names(rv).indexOf(name);
        rv.scrollToPosition(pos);
        shadowOf(getMainLooper()).idle();
        return rv.findViewHolderForAdapterPosition(pos).itemView;
    }

    // ---- the stand-in's state ----

    static JsonObject find(String list, String name) {
        // Tests expect null when no product has that name.
        return api().find(list, "productName", name);
    }

    /** A product of the store as the stand-in keeps a saved one, on shelf. */
    static JsonObject seed(String list, String store, String name) {
        // Gson's parser is lenient here, so the unquoted keys and single-quoted values are
        // accepted.
        JsonObject o = JsonParser.parseString("{status:1,price:'20.00',originalPrice:'25.00',coverUrl:'c.png',videoUrl:'v.mp4',"
                + "imageUrl:'i1.png',detailImage:'i2.png',termOfValidityBegin:'2024-01-01 00:00:00',termOfValidityEnd:'2030-01-01 00:00:00'}").getAsJsonObject();
        // The id is a "t" prefix plus nanoTime, so repeated seeds get different ids.
        o.addProperty("id", "t" + System.nanoTime());
        o.addProperty("storeId", store);
        o.addProperty("productName", name);
        // The object added is the one returned, so callers can watch the API change it and remove
        // it later.
        api().list(list).add(o);
        return o;
    }
}
