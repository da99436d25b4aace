/*
 * Robolectric tests drive the merchant app's store screens against an in-process test API. Each
 * test logs in, opens a screen (usually by tapping a tile in MainActivity's store centre and
 * building the activity that tap starts), waits with idleUntil for asynchronous loads, then checks
 * view text or the records held by the API. The helpers merchant and add put records into the
 * API's lists, so seeding must happen before the screen that loads them is opened. merchant gives
 * a test its own store, so one test's edits don't change data that another test asserts on.
 */
package com.elvora.kemeileshangjia.store;

import static android.os.Looper.getMainLooper;
import static com.elvora.kemeileshangjia.Screens.click;
import static com.elvora.kemeileshangjia.Screens.confirmPicker;
import static com.elvora.kemeileshangjia.Screens.count;
import static com.elvora.kemeileshangjia.Screens.loadMoreSurvivesAFailure;
import static com.elvora.kemeileshangjia.Screens.pull;
import static com.elvora.kemeileshangjia.Screens.refreshSurvivesAFailure;
import static com.elvora.kemeileshangjia.Screens.text;
import static com.elvora.kemeileshangjia.TestApi.api;
import static com.elvora.kemeileshangjia.TestApi.idleUntil;
import static com.elvora.kemeileshangjia.TestApi.lastToast;
import static com.elvora.kemeileshangjia.TestApi.login;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elvora.kemeileshangjia.R;
import com.elvora.kemeileshangjia.myActivity.Location_Search;
import com.elvora.kemeileshangjia.myActivity.MainActivity;
import com.elvora.kemeileshangjia.myActivity.dianpuxinxi_Activity;
import com.elvora.kemeileshangjia.myActivity.dianpuziliao_Activity;
import com.elvora.kemeileshangjia.myActivity.guanzhuActivity;
import com.elvora.kemeileshangjia.myActivity.pingjia_list_Activity;
import com.elvora.kemeileshangjia.myActivity.shipinBofang_Activity;
import com.elvora.kemeileshangjia.myBean.StoreBean;
import com.elvora.kemeileshangjia.util.cacheUtils;
import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Issue 6: certification info, store profile, followers and reviews, each opened from the store centre. */
@RunWith(RobolectricTestRunner.class)
public class StoreTest {
    /** A merchant of this test's own (the demo store s6 copied under new ids), logged in; its store record. */
    static JsonObject merchant(String tag) {
        // The tag's hash picks a four-digit suffix: format("%04d", 42) gives "0042" and the phone
        // "13860000042". The same tag always gives the same phone, so a second call logs into the
        // user it already made.
        String phone = "1386000" + String.format("%04d", Math.abs(tag.hashCode()) % 10000);
        JsonObject st = api().find("stores", "id", "s-" + tag);
        // The store and user are created only once per tag; later calls reuse them and keep
        // whatever an earlier call changed.
        if (st == null) {
            // deepCopy keeps changes to the new store out of s6's own record.
            st = api().find("stores", "id", "s6").deepCopy();
            st.addProperty("id", "s-" + tag);
            st.addProperty("userId", "u-" + tag);
            st.addProperty("storeName", "店铺" + tag);
            api().list("stores").add(st);
            JsonObject u = new JsonObject();
            u.addProperty("id", "u-" + tag);
            u.addProperty("phone", phone);
            u.addProperty("passWord", "123456");
            u.addProperty("storeId", "s-" + tag);
            api().list("users").add(u);
        }
        // Login runs whether or not the records were just created. The edit test sets imageUrl on
        // the returned object before any screen loads, and later reads the saved fields back from
        // that same object.
        login(phone);
        return st;
    }

    /**
     * kv alternates keys and values: add("follows", "id", "f1", "storeId", "s-x") adds {id: f1,
     * storeId: s-x}. An odd number of kv strings makes kv[i + 1] index past the end and throw.
     */
    static void add(String list, String... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.addProperty(kv[i], kv[i + 1]);
        api().list(list).add(o);
    }

    /** Opens the store centre and taps id there; the screen it starts. */
    static Intent fromStoreCentre(int id) {
        // A new MainActivity is built on each call. The intent returned is the one the tap
        // started, which has not been launched yet; it is null if the tap started nothing.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(id));
        return shadowOf(main).getNextStartedActivity();
    }

    static <T extends Activity> T open(Class<T> cls, Intent it) {
        // The assertion fails before the activity is built if the tap opened some other screen.
        // The activity is built from the intent itself, so the intent's extras reach it.
        assertEquals(cls.getName(), it.getComponent().getClassName());
        return Robolectric.buildActivity(cls, it).setup().get();
    }

    static View row(RecyclerView list, int pos) {
        // Scrolling and then idling the main looper lays the row out. Without this, a position
        // that is off screen has no view holder and the itemView access throws a
        // NullPointerException.
        list.scrollToPosition(pos);
        shadowOf(getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(pos).itemView;
    }

    @Test
    public void certificationInfoShowsTheHotelsDataItsPhotoLargeAndPlaysItsVideo() {
        login("13800000004");
        // Login 13800000004 opens the s4 hotel store. The name is checked against s4's record
        // rather than a literal, while the other fields are fixed fixture values.
        dianpuxinxi_Activity info = open(dianpuxinxi_Activity.class, fromStoreCentre(R.id.tvShop));
        idleUntil(() -> !text(info, R.id.text1).isEmpty());
        JsonObject s4 = api().find("stores", "id", "s4");
        assertEquals(s4.get("storeName").getAsString(), text(info, R.id.text1));
        assertEquals("陈静", text(info, R.id.text2));
        assertEquals("酒店", text(info, R.id.text3));
        // The star-rating line is visible here because the category is hotel; the next test checks
        // that it is hidden for another category.
        assertEquals(View.VISIBLE, info.findViewById(R.id.jdxj_line).getVisibility());
        assertEquals("四星级", text(info, R.id.text4));
        assertEquals("广东省深圳市盐田区", text(info, R.id.text5));
        assertEquals("海景路4号", text(info, R.id.text6));
        assertEquals("13800000004", text(info, R.id.text7));
        // Opening and closing times are shown with seconds.
        assertEquals("00:00:00", text(info, R.id.text8));
        assertEquals("23:59:00", text(info, R.id.text9));

        RecyclerView photos = info.findViewById(R.id.myrecycle1);
        assertEquals(2, photos.getAdapter().getItemCount());
        // Tapping the second of the two photos opens the picture library's external preview
        // screen.
        click(row(photos, 1));
        assertEquals("com.luck.picture.lib.PictureExternalPreviewActivity",
                shadowOf(info).getNextStartedActivity().getComponent().getClassName());
        // img4 starts the player with the store's videoUrl in the "url" extra.
        click(info.findViewById(R.id.img4));
        Intent play = shadowOf(info).getNextStartedActivity();
        assertEquals(shipinBofang_Activity.class.getName(), play.getComponent().getClassName());
        assertEquals(s4.get("videoUrl").getAsString(), play.getStringExtra("url"));
    }

    @Test
    public void certificationInfoHidesTheStarOutsideHotelsAndClosesWhenItCannotLoad() {
        login("13800000006");
        // Built with no intent, the screen loads for whichever account is logged in.
        dianpuxinxi_Activity info = Robolectric.buildActivity(dianpuxinxi_Activity.class).setup().get();
        idleUntil(() -> !text(info, R.id.text1).isEmpty());
        assertEquals("美食", text(info, R.id.text3));
        assertEquals(View.GONE, info.findViewById(R.id.jdxj_line).getVisibility());

        // After logout the screen can't load. It shows a toast and finishes itself, and idleUntil
        // waits for the finish.
        cacheUtils.loginOut();
        dianpuxinxi_Activity out = Robolectric.buildActivity(dianpuxinxi_Activity.class).setup().get();
        idleUntil(out::isFinishing);
        assertEquals("请先登录", lastToast());
    }

    @Test
    public void editedProfileIsSavedAndTheStoreCentreShowsTheNewName() throws Exception {
        JsonObject st = merchant("edit");
        // The two pipe-separated photos are set before the centre loads, so the edit screen's grid
        // starts with a and b.
        st.addProperty("imageUrl", "http://127.0.0.1/a.jpg|http://127.0.0.1/b.jpg");
        ActivityController<MainActivity> centre = Robolectric.buildActivity(MainActivity.class).setup();
        TextView name = centre.get().findViewById(R.id.tvStoreName);
        // The centre loads the name asynchronously; the name view is tapped only after it shows,
        // and that tap opens profile editing.
        idleUntil(() -> "店铺edit".equals(name.getText().toString()));
        click(name);
        dianpuziliao_Activity edit = open(dianpuziliao_Activity.class, shadowOf(centre.get()).getNextStartedActivity());
        assertEquals("店铺edit", text(edit, R.id.ed1));

        // remove the first photo, add one picked from the gallery (uploaded at once)
        RecyclerView photos = edit.findViewById(R.id.myrecycle1);
        // Deleting row 0 (a) moves b to row 0, so row 1 is the add tile whose fiv view starts the
        // gallery.
        row(photos, 0).findViewById(R.id.iv_del).performClick();
        click(row(photos, 1).findViewById(R.id.fiv));
        Intent gallery = shadowOf(edit).getNextStartedActivity();
        // A three-byte temporary file is returned as the picked picture, with both its path and
        // its compress path set, inside PictureSelector's result intent.
        File picked = File.createTempFile("shop", ".jpg");
        Files.write(picked.toPath(), new byte[]{1, 2, 3});
        LocalMedia m = new LocalMedia();
        m.setPath(picked.getPath());
        m.setCompressPath(picked.getPath());
        List<LocalMedia> media = new ArrayList<>();
        media.add(m);
        shadowOf(edit).receiveResult(gallery, Activity.RESULT_OK, PictureSelector.putIntentResult(media));
        // The upload starts at once and shows a dialog. Waiting until the dialog closes puts the
        // uploaded URL into the grid before the form is submitted.
        Dialog uploading = ShadowDialog.getLatestDialog();
        idleUntil(() -> !uploading.isShowing());

        // the place, searched in Location_Search
        System.setProperty("baidu.location", "22.53,113.95,广东省,深圳市,福田区,当前位置");
        click(edit.findViewById(R.id.text2));
        Intent pick = shadowOf(edit).getNextStartedActivity();
        Location_Search search = open(Location_Search.class, pick);
        ((EditText) search.findViewById(R.id.ed1)).setText("万象天地");
        click(search.findViewById(R.id.but1));
        ListView places = search.findViewById(R.id.listview);
        // The search shows two places and item 1 is picked. Robolectric doesn't pass results
        // between activities that were built separately, so the result code and intent are copied
        // back to the edit screen by hand.
        idleUntil(() -> places.getCount() == 2);
        places.performItemClick(null, 1, 1);
        shadowOf(edit).receiveResult(pick, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        System.clearProperty("baidu.location");
        assertEquals("广东省深圳市福田区", text(edit, R.id.text2));
        assertEquals("万象天地", text(edit, R.id.ed2));

        // opening hour 08:30
        click((View) edit.findViewById(R.id.text3).getParent());   // line1 (the photo grid's items hold other line1s)
        // Picking 08:30 saves beginTime as "08:30:00", with seconds added. endTime keeps its
        // 22:00:00.
        confirmPicker(8, 30);
        assertEquals("08:30", text(edit, R.id.text3));

        ((EditText) edit.findViewById(R.id.ed1)).setText("万象火锅");
        click(edit.findViewById(R.id.but1));
        idleUntil(edit::isFinishing);
        assertEquals("提交成功", lastToast());
        // a was deleted, so b comes first and the uploaded file's URL second, making exactly two
        // pipe-separated entries.
        String[] images = st.get("imageUrl").getAsString().split("\\|");
        assertEquals("http://127.0.0.1/b.jpg", images[0]);
        assertEquals(2, images.length);
        assertTrue(images[1].contains("/pub/files/"));
        assertEquals("福田区", st.get("area").getAsString());
        assertEquals("万象天地", st.get("address").getAsString());
        assertEquals("22.53", st.get("latitude").getAsString());
        assertEquals("08:30:00", st.get("beginTime").getAsString());
        assertEquals("22:00:00", st.get("endTime").getAsString());

        // Pausing and resuming the centre makes it load again, so the new name appears without a
        // new activity.
        centre.pause().resume();
        idleUntil(() -> "万象火锅".equals(name.getText().toString()));
    }

    @Test
    public void profileEditRefusesAMissingPhotoNameOrAddress() {
        merchant("refuse");
        StoreBean bean = new StoreBean();
        bean.setImageUrl("http://127.0.0.1/a.jpg");
        bean.setAddress("海德三道6号");
        bean.setBeginTime("10:00:00");
        bean.setEndTime("22:00:00");
        // The bean has no store name and is launched through launch() from a bare host activity.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        dianpuziliao_Activity.launch(host, bean);
        dianpuziliao_Activity edit = open(dianpuziliao_Activity.class, shadowOf(host).getNextStartedActivity());

        // The checks run in this order: name, then address, then photos. Each failure shows a
        // toast and leaves the screen open, and the unchanged store name in the API shows that
        // nothing was saved.
        click(edit.findViewById(R.id.but1));
        assertEquals("请输入店铺名称", lastToast());
        ((EditText) edit.findViewById(R.id.ed1)).setText("新店名");
        ((EditText) edit.findViewById(R.id.ed2)).setText("");
        click(edit.findViewById(R.id.but1));
        assertEquals("请输入详细地址", lastToast());
        row(edit.findViewById(R.id.myrecycle1), 0).findViewById(R.id.iv_del).performClick();
        click(edit.findViewById(R.id.but1));
        assertEquals("请上传店铺图片", lastToast());
        assertFalse(edit.isFinishing());
        assertEquals("店铺refuse", api().find("stores", "id", "s-refuse").get("storeName").getAsString());
    }

    @Test
    public void followersLoadTenAPageThenTheNextAndSayNoMoreOnTheLast() {
        merchant("fans");
        // Twelve follows are added, with customerId cycling c1, c2, c3 through i % 3 + 1. So i =
        // 11 gives c3 and i = 0 gives c1; these are the rows checked at positions 0 and 11.
        for (int i = 0; i < 12; i++)
            add("follows", "id", "f-fans" + i, "storeId", "s-fans", "customerId", "c" + (i % 3 + 1));
        guanzhuActivity fans = open(guanzhuActivity.class, fromStoreCentre(R.id.tvAttention));
        RecyclerView list = fans.findViewById(R.id.myrecycle);
        idleUntil(() -> list.getAdapter().getItemCount() == 10);
        assertEquals("大伟", ((TextView) row(list, 0).findViewById(R.id.text1)).getText().toString());   // the newest, f-fans11

        // A negative pull loads the next page, 10 + 2 = 12 rows. A second pull finds nothing,
        // shows a toast and leaves the count unchanged. A positive pull refreshes back to the
        // first page of 10.
        pull(list, -300);
        idleUntil(() -> list.getAdapter().getItemCount() == 12);
        assertEquals("小林", ((TextView) row(list, 11).findViewById(R.id.text1)).getText().toString());
        pull(list, -300);
        assertEquals("没有更多了", lastToast());
        assertEquals(12, list.getAdapter().getItemCount());

        pull(list, 300);
        idleUntil(() -> list.getAdapter().getItemCount() == 10);
    }

    @Test
    public void followersShowTheEmptyStateWhenThereAreNone() {
        // This new store has no follows, so the empty tip shows and the adapter is empty.
        merchant("nofans");
        guanzhuActivity fans = Robolectric.buildActivity(guanzhuActivity.class).setup().get();
        TextView tips = fans.findViewById(R.id.lay_lv_loading_tips_null_tv);
        idleUntil(() -> "无数据".contentEquals(tips.getText()));
        assertEquals(View.VISIBLE, tips.getVisibility());
        assertEquals(0, ((RecyclerView) fans.findViewById(R.id.myrecycle)).getAdapter().getItemCount());
    }

    @Test
    public void storeReviewsShowRatingsTextAndPictures() {
        merchant("rev");
        // r-rev2 was added last but is shown first. Its scores 4.5, 5 and 4 land on pf1 to pf3,
        // which shows that half stars are kept. r-rev1 has an empty evaluateImage.
        add("reviews", "id", "r-rev1", "storeId", "s-rev", "customerId", "c1", "evaluateMsg", "环境不错", "evaluateImage", "",
                "storeServiceScope", "3", "productScope", "4", "renovationScope", "5");
        add("reviews", "id", "r-rev2", "storeId", "s-rev", "customerId", "c3", "evaluateMsg", "锅底很香",
                "evaluateImage", "http://127.0.0.1/p1.jpg|http://127.0.0.1/p2.jpg",
                "storeServiceScope", "4.5", "productScope", "5", "renovationScope", "4");
        pingjia_list_Activity reviews = open(pingjia_list_Activity.class, fromStoreCentre(R.id.tvAssess));
        RecyclerView list = reviews.findViewById(R.id.myrecycle);
        idleUntil(() -> list.getAdapter().getItemCount() == 2);
        View first = row(list, 0);
        assertEquals("大伟", ((TextView) first.findViewById(R.id.text1)).getText().toString());
        assertEquals("锅底很香", ((TextView) first.findViewById(R.id.text2)).getText().toString());
        // A delta of 0 makes the rating comparison exact.
        assertEquals(4.5f, ((MaterialRatingBar) first.findViewById(R.id.pf1)).getRating(), 0);
        assertEquals(5f, ((MaterialRatingBar) first.findViewById(R.id.pf2)).getRating(), 0);
        assertEquals(4f, ((MaterialRatingBar) first.findViewById(R.id.pf3)).getRating(), 0);
        RecyclerView pictures = first.findViewById(R.id.myrecycle);
        assertEquals(2, pictures.getAdapter().getItemCount());
        click(row(pictures, 1));
        assertEquals("com.luck.picture.lib.PictureExternalPreviewActivity",
                shadowOf(reviews).getNextStartedActivity().getComponent().getClassName());
        assertEquals("小林", ((TextView) row(list, 1).findViewById(R.id.text1)).getText().toString());
    }

    @Test
    public void reviewsAndFollowersSurviveAFailedLoadMoreAndRefresh() {
        merchant("retry");
        // Twelve of each give both lists a first page of 10 and a second page of 2.
        for (int i = 0; i < 12; i++) {
            add("reviews", "id", "r-retry" + i, "storeId", "s-retry", "customerId", "c1", "evaluateMsg", "好评" + i, "evaluateImage", "");
            add("follows", "id", "f-retry" + i, "storeId", "s-retry", "customerId", "c" + (i % 3 + 1));
        }
        pingjia_list_Activity reviews = open(pingjia_list_Activity.class, fromStoreCentre(R.id.tvAssess));
        RecyclerView list = reviews.findViewById(R.id.myrecycle);
        idleUntil(() -> count(list) == 10);
        loadMoreSurvivesAFailure(list, 12);
        refreshSurvivesAFailure(list, 10);

        guanzhuActivity fans = open(guanzhuActivity.class, fromStoreCentre(R.id.tvAttention));
        RecyclerView fansList = fans.findViewById(R.id.myrecycle);
        idleUntil(() -> count(fansList) == 10);
        loadMoreSurvivesAFailure(fansList, 12);
        refreshSurvivesAFailure(fansList, 10);
    }
}
