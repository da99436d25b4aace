/*
 * Robolectric tests of merchant registration, password reset and a failed video pick. The
 * registration test opens the registration screen from login and feeds it files through
 * onActivityResult. It then picks from its dropdowns, the location search and the time pickers,
 * sends an SMS code and submits. Afterwards it checks the record stored in the test API's "stores"
 * table and the screen the merchant lands on. The form is driven with LoginTest's and Screens'
 * helpers plus picked, pickFromDropdown and pickTime.
 */
package com.elvora.kemeileshangjia.login;

import static com.elvora.kemeileshangjia.Screens.click;
import static com.elvora.kemeileshangjia.Screens.confirmPicker;
import static com.elvora.kemeileshangjia.Screens.pickUnreadableVideo;
import static com.elvora.kemeileshangjia.TestApi.api;
import static com.elvora.kemeileshangjia.TestApi.idleUntil;
import static com.elvora.kemeileshangjia.TestApi.lastToast;
import static com.elvora.kemeileshangjia.login.LoginTest.click;
import static com.elvora.kemeileshangjia.login.LoginTest.clickAndWait;
import static com.elvora.kemeileshangjia.login.LoginTest.passwordLogin;
import static com.elvora.kemeileshangjia.login.LoginTest.start;
import static com.elvora.kemeileshangjia.login.LoginTest.type;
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
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.elvora.kemeileshangjia.R;
import com.elvora.kemeileshangjia.myActivity.Location_Search;
import com.elvora.kemeileshangjia.myActivity.MainActivity;
import com.elvora.kemeileshangjia.myActivity.login_activity;
import com.elvora.kemeileshangjia.myActivity.shangjiaruzhu_Activity;
import com.elvora.kemeileshangjia.myActivity.shenhezhong_Activity;
import com.elvora.kemeileshangjia.myActivity.zhaohuimimaActivity;
import com.elvora.kemeileshangjia.util.cacheUtils;
import com.google.gson.JsonObject;
import com.hjq.bar.TitleBar;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class RegisterTest {

    /**
     * Same reset as the login tests: the test API comes up first, the preferences are emptied and
     * the privacy terms are marked agreed.
     */
    @Before
    public void firstRunAgreed() {
        api();
        SPUtils.getInstance("shop_sp_name").clear();
        cacheUtils.setShowXy();
    }

    /** Hands the screen what the picker would: files made here, as selected (path) and compressed (compressPath). */
    static void picked(Activity a, int requestCode, String... names) throws Exception {
        List<LocalMedia> list = new ArrayList<>();
        for (String n : names) {
            // Each name becomes a real file in the activity's cache directory, holding the name's
            // bytes, so an upload has content to read.
            File f = new File(a.getCacheDir(), n);
            Files.write(f.toPath(), n.getBytes());
            LocalMedia m = new LocalMedia();
            m.setPath(f.getPath());
            // path and compressPath point to the same file, so the screen finds it whichever of
            // the two it reads.
            m.setCompressPath(f.getPath());
            list.add(m);
        }
        // putIntentResult wraps the list in an intent shaped like the picker's result, and
        // requestCode chooses which slot on the screen receives the files.
        shadowOf(a).callOnActivityResult(requestCode, Activity.RESULT_OK, PictureSelector.putIntentResult(list));
        // Returns only after the upload has answered and the loading dialog has closed, so the
        // next step sees the uploaded result.
        idleUntil(() -> !ShadowDialog.getLatestDialog().isShowing());  // the loading shown until the upload's answer
    }

    /** Opens the dropdown of anchor (loading its list if need be) and picks the item shown as text. */
    static void pickFromDropdown(Activity a, int anchor, String text) {
        click(a, anchor);
        // The screen keeps its PopupWindow as the anchor's tag. Waiting for that tag covers the
        // case where the first click must still fetch the list.
        idleUntil(() -> a.findViewById(anchor).getTag() instanceof PopupWindow);
        ListView lv = ((PopupWindow) a.findViewById(anchor).getTag()).getContentView().findViewById(R.id.lsvMore);
        // Items are matched on toString, so text must equal the shown string exactly. Every match
        // is clicked, and if none matches nothing happens and the caller's later asserts fail.
        for (int i = 0; i < lv.getCount(); i++)
            if (text.equals(lv.getItemAtPosition(i).toString())) lv.performItemClick(lv.getAdapter().getView(i, null, lv), i, i);
    }

    /** Clicks the row holding the time shown (line1/line2: the photo grid's items have a line1 too), picks a time. */
    static void pickTime(Activity a, int shown, int hour, int minute) {
        // The click goes to the parent row because the row carries the listener; confirmPicker
        // then sets the hour and minute in the open time picker.
        click((View) a.findViewById(shown).getParent());
        confirmPicker(hour, minute);
    }

    @Test
    public void registerAHotelThenItIsUnderReview() throws Exception {
        String phone = "13900000041";
        login_activity login = start();
        // but3 on the login screen opens merchant registration.
        click(login, R.id.but3);
        shangjiaruzhu_Activity reg = Robolectric.buildActivity(shangjiaruzhu_Activity.class,
                shadowOf(login).getNextStartedActivity()).setup().get();
        picked(reg, 100, "shop1.jpg", "shop2.jpg");
        picked(reg, 10010, "intro.mp4");
        type(reg, R.id.ed1, "望海酒店");
        type(reg, R.id.ed2, "钱多");
        pickFromDropdown(reg, R.id.text1, "酒店");
        // Choosing the hotel industry reveals the star-rating row, and only then can text11 be
        // picked.
        assertEquals(View.VISIBLE, reg.findViewById(R.id.jdxj_line).getVisibility());
        pickFromDropdown(reg, R.id.text11, "四星级");
        assertEquals("四星级", ((TextView) reg.findViewById(R.id.text11)).getText().toString());

        // The property supplies a fixed location as comma-separated coordinates and place names.
        // Its second number reappears below as the stored longitude.
        System.setProperty("baidu.location", "22.52,113.94,广东省,深圳市,南山区,科技园");
        click(reg, R.id.text2);
        Intent pick = shadowOf(reg).getNextStartedActivity();
        Location_Search place = Robolectric.buildActivity(Location_Search.class, pick).setup().get();
        type(place, R.id.ed1, "海岸城");
        click(place, R.id.but1);
        ListView places = place.findViewById(R.id.listview);
        // The keyword search returns two places. Clicking item 1 sets Location_Search's result and
        // finishes it.
        idleUntil(() -> places.getCount() == 2);
        places.performItemClick(places.getAdapter().getView(1, null, places), 1, 1);
        assertTrue(place.isFinishing());
        // Activities built separately by Robolectric do not pass results to each other, so the
        // result is handed back by hand with the original request intent.
        shadowOf(reg).receiveResult(pick, Activity.RESULT_OK, shadowOf(place).getResultIntent());
        // Province, city and district are joined in text2, and the chosen place's name fills ed3.
        assertEquals("广东省深圳市南山区", ((TextView) reg.findViewById(R.id.text2)).getText().toString());
        assertEquals("海岸城", ((TextView) reg.findViewById(R.id.ed3)).getText().toString());

        pickTime(reg, R.id.text4, 9, 30);
        pickTime(reg, R.id.text5, 22, 0);
        // Times are shown zero-padded as HH:mm and are stored with seconds, as the "09:30:00"
        // check below shows.
        assertEquals("09:30", ((TextView) reg.findViewById(R.id.text4)).getText().toString());
        type(reg, R.id.ed4, phone);
        // text3 sends a code to the phone in ed4 under the "sms:store:submit" scene.
        assertNull(clickAndWait(reg, R.id.text3));
        assertEquals("验证码已发送", lastToast());
        String code = api().lastSmsCode(phone, "sms:store:submit");
        type(reg, R.id.ed6, "hotel41");
        picked(reg, 11, "front.jpg");
        picked(reg, 12, "back.jpg");
        picked(reg, 13, "hold.jpg");
        // performClick is used instead of setChecked so that the screen's click listener sees the
        // agreement.
        reg.findViewById(R.id.check).performClick();

        // a field missing (the business licence) stops the form; a wrong code is refused by the platform
        type(reg, R.id.ed5, code);
        // The form's own checks come before the code: with the licence still missing, its toast
        // appears even though the code is right.
        assertNull(clickAndWait(reg, R.id.but1));
        assertEquals("请上传营业执照", lastToast());
        picked(reg, 15, "license.jpg");
        type(reg, R.id.ed5, code.equals("000000") ? "111111" : "000000");
        assertNull(clickAndWait(reg, R.id.but1));
        assertEquals("验证码错误", lastToast());
        // A refused code creates no user for the phone.
        assertNull(api().find("users", "phone", phone));

        type(reg, R.id.ed5, code);
        // A successful submit finishes registration and opens the under-audit screen.
        assertEquals(shenhezhong_Activity.class.getName(), clickAndWait(reg, R.id.but1));
        assertTrue(reg.isFinishing());
        JsonObject store = api().find("stores", "phone", phone);
        assertEquals(1, store.get("auditStatus").getAsInt());
        // starId "4" comes from the four-star pick, and imageUrl joins one entry per shop photo
        // with '|'.
        assertEquals("4", store.get("starId").getAsString());
        assertEquals("09:30:00", store.get("beginTime").getAsString());
        assertEquals("22:00:00", store.get("endTime").getAsString());
        assertEquals(2, store.get("imageUrl").getAsString().split("\\|").length);
        assertTrue(store.get("videoUrl").getAsString().endsWith(".mp4"));
        assertTrue(store.get("licence").isJsonNull());
        assertEquals("113.94", store.get("longitude").getAsString());
        // The password typed into ed6 becomes the login password, and the new account logs in
        // straight to the under-audit screen.
        assertEquals(shenhezhong_Activity.class.getName(), passwordLogin(phone, "hotel41"));
    }

    @Test
    public void resetThePasswordBySmsCode() {
        login_activity login = start();
        // text3 on the login screen opens password reset.
        click(login, R.id.text3);
        zhaohuimimaActivity reset = Robolectric.buildActivity(zhaohuimimaActivity.class,
                shadowOf(login).getNextStartedActivity()).setup().get();
        assertEquals("找回密码", ((TitleBar) reset.findViewById(R.id.titlebar)).getTitleView().getText().toString());
        // The first case is refused on the screen because the two new passwords differ. The second
        // passes the screen's checks and is refused by the platform because the phone is
        // unregistered.
        String[][] cases = {  // ed1..ed4 -> the toast (the last one from the platform)
                {"13800000041", "123456", "new41", "new42", "密码输入不一致"},
                {"13700000041", "123456", "new41", "new41", "该手机号未注册"}};
        for (String[] c : cases) {
            for (int i = 0; i < 4; i++) type(reset, new int[]{R.id.ed1, R.id.ed2, R.id.ed3, R.id.ed4}[i], c[i]);
            assertNull(clickAndWait(reset, R.id.but2));
            assertEquals(c[4], lastToast());
        }
        type(reset, R.id.ed1, "13800000041");
        assertNull(clickAndWait(reset, R.id.but1));
        assertEquals("验证码已发送", lastToast());
        // The reset code is taken from the test API under the "sms:user:resetPwd" scene.
        type(reset, R.id.ed2, api().lastSmsCode("13800000041", "sms:user:resetPwd"));
        // A successful reset returns to login_activity with a toast asking the user to log in
        // again.
        assertEquals(login_activity.class.getName(), clickAndWait(reset, R.id.but2));
        assertEquals("密码修改成功，请重新登录", lastToast());

        // The old password stops working and the new one logs in.
        assertNull(passwordLogin("13800000041", "123456"));
        assertEquals("账号或密码错误", lastToast());
        assertEquals(MainActivity.class.getName(), passwordLogin("13800000041", "new41"));
    }

    @Test
    public void aVideoThatCannotBeReadClosesTheLoadingAndIsDropped() {
        login_activity login = start();
        click(login, R.id.but3);
        shangjiaruzhu_Activity reg = Robolectric.buildActivity(shangjiaruzhu_Activity.class,
                shadowOf(login).getNextStartedActivity()).setup().get();
        // the industries and hotel stars have come (their loading closed)
        idleUntil(() -> ReflectionHelpers.getField(reg, "hylist") != null && ReflectionHelpers.getField(reg, "xjList") != null);
        pickUnreadableVideo(reg);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // No tag on img_sp and a hidden close button show that the unreadable video was not kept.
        assertNull(reg.findViewById(R.id.img_sp).getTag());
        assertEquals(View.GONE, reg.findViewById(R.id.img_sp_closed).getVisibility());
    }
}
