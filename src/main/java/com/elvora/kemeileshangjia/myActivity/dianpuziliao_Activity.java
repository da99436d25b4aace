/*
 * Lets the user edit a store's profile: images, name, area, address and opening hours. launch
 * passes a StoreBean that initView uses to prefill the form and to seed poi, beginTime and
 * endTime; picker callbacks and onActivityResult then replace these values. Picked images go into
 * the grid at once and are uploaded. imgsRe collects the returned URLs, and showError removes the
 * images of a failed upload. The submit button validates the form and posts it under
 * "xiugaidianpu", and tjRe closes the screen on success.
 */
package com.elvora.kemeileshangjia.myActivity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.blankj.utilcode.util.KeyboardUtils;
import com.hjq.bar.TitleBar;
import com.elvora.kemeileshangjia.R;
import com.elvora.kemeileshangjia.myBean.GridImageAdapterBean;
import com.elvora.kemeileshangjia.myBean.LocationPoi;
import com.elvora.kemeileshangjia.myBean.StoreBean;
import com.elvora.kemeileshangjia.util.Defines;
import com.elvora.kemeileshangjia.util.RAUtils;
import com.elvora.kemeileshangjia.util.ToastUtils;
import com.elvora.kemeileshangjia.util.Utils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Suppresses lint's warning about switching on resource ids in clickView.
 */
@SuppressLint("NonConstantResourceId")
public class dianpuziliao_Activity extends BaseActivity {

    @BindView(R.id.titlebar)
    TitleBar titlebar;

    @Override
    protected int getTitleBar() {
        return R.id.titlebar;
    }

    @Override
    protected void onRightClickListener(View view) {

    }

    StoreBean data;

    /**
     * StoreBean goes in as a Serializable extra under "data" and is read back in initView.
     */
    public static void launch(Context context, StoreBean data) {
        Intent it = new Intent(context, dianpuziliao_Activity.class);
        it.putExtra("data", data);
        context.startActivity(it);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dianpuziliao_layout;
    }


    @Override
    public void initView() {
        titlebar.getTitleView().getPaint().setFakeBoldText(true);

        data = (StoreBean) getIntent().getSerializableExtra("data");
        // Without a bean there is nothing to edit, so the screen closes before any view is filled.
        if (data == null) {
            finish();
            return;
        }

        // gb keeps the grid's selected media and, separately, the uploaded URL list that
        // submission checks; the 100 here matches the image case in onActivityResult.
        gb = Utils.getimgAdapter(this, data.getImageUrl(), "imageUrl", 100, 9, myrecycle1);
        ed1.setText(data.getStoreName());
        text1.setText(data.getPhone());
        text2.setText(data.getProvince() + data.getCity() + data.getArea());
        ed2.setText(data.getAddress());
        text3.setText(data.getBeginTime());
        text4.setText(data.getEndTime());

        // Seeds the submitted times from the bean's values as shown; only times chosen in a picker
        // get ":00" appended.
        beginTime = text3.getText().toString();
        endTime = text4.getText().toString();

        // Seeding poi from the store's own coordinates lets the form submit without picking a new
        // location.
        poi = new LocationPoi("", data.getAddress(), data.getLatitude(), data.getLongitude());
        poi.setPoiArea(data.getArea());
        poi.setPoiCity(data.getCity());
        poi.setPoiProvince(data.getProvince());
    }

    @Override
    protected void retryStart() {

    }

    @OnClick({R.id.text2, R.id.line1, R.id.line2, R.id.but1})
    public void clickView(View view) {
        if (RAUtils.isNotLegal()) return;
        switch (view.getId()) {
            case R.id.text2:
                // Request code 1 is read back in onActivityResult, which replaces poi and both
                // address fields.
                Location_Search.launch(this, "选择所在地", 1);
                break;
            case R.id.line1:
                KeyboardUtils.hideSoftInput(this);
                Utils.ShowTimePicker(this, "开始时间", new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {//选中事件回调
                        // Shows hours and minutes and stores seconds too: picking 9:30 displays
                        // "09:30" and sets beginTime to "09:30:00".
                        SimpleDateFormat format = new SimpleDateFormat("HH:mm");
                        text3.setText(format.format(date));
                        beginTime = text3.getText() + ":00";
                    }
                });
                break;
            case R.id.line2:
                KeyboardUtils.hideSoftInput(this);
                Utils.ShowTimePicker(this, "结束时间", new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {//选中事件回调
                        SimpleDateFormat format = new SimpleDateFormat("HH:mm");
                        text4.setText(format.format(date));
                        endTime = text4.getText() + ":00";
                    }
                });
                break;
            case R.id.but1:
                // Checks run in order and only the first failure is toasted. The image check reads
                // the uploaded URL list, so images still uploading do not count. When all checks
                // pass, longitude and latitude are sent as strings via concatenation with "" and
                // tjRe is named for the reply.
                if (gb.getUpImgList().size() == 0) {
                    ToastUtils.showToast(this, "请上传店铺图片");
                } else if (TextUtils.isEmpty(ed1.getText())) {
                    ToastUtils.showToast(this, "请输入店铺名称");
                } else if (poi == null) {
                    ToastUtils.showToast(this, "请选择地址");
                } else if (TextUtils.isEmpty(ed2.getText())) {
                    ToastUtils.showToast(this, "请输入详细地址");
                } else if (TextUtils.isEmpty(beginTime)) {
                    ToastUtils.showToast(this, "请选择营业开始时间");
                } else if (TextUtils.isEmpty(endTime)) {
                    ToastUtils.showToast(this, "请选择营业结束时间");
                } else
                    mPresenter.urldata(new String(), "xiugaidianpu",
                            Utils.getmp("imageUrl", Utils.getPicByList(gb.getUpImgList()), "storeName", ed1.getText().toString(), "province", poi.getPoiProvince(), "city", poi.getPoiCity(), "area", poi.getPoiArea(),
                                    "longitude", "" + poi.getPoiLongitude(), "latitude", "" + poi.getPoiLatitude(), "address", ed2.getText().toString(),
                                    "beginTime", beginTime, "endTime", endTime), "tjRe");
                break;
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    /**
     * Success callback named in the submit request: toasts and closes the screen.
     */
    public void tjRe(String re) {
        ToastUtils.showToast(this, "提交成功");
        finish();
    }

    //店铺图片
    GridImageAdapterBean gb;

    @Override
    public void showError(Throwable e, int code) {
        handleThrowable(e);
        // A code above 10 is the tag set when uploading n images (n + 10), so code - 10 of the
        // last entries are removed: uploading 3 images fails with 13, removing 3. This relies on
        // those images still being the last in the select list.
        if (code > 10) {
            for (int j = 0; j < code - 10; j++) {
                gb.getSelectList().remove(gb.getSelectList().size() - 1);
            }
            gb.getAdapter().notifyDataSetChanged();
        }
    }

    /**
     * Replaced by the location result; if that result carries no poi extra it becomes null, which
     * the submit check reports.
     */
    LocationPoi poi;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled pickers and empty results are ignored.
        if (resultCode == RESULT_OK && data != null) {

            switch (requestCode) {
                case 1:
                    poi = (LocationPoi) data.getSerializableExtra(Defines.INTENT_CHECKED_LOCATION_POI);
                    if (poi != null) {
                        text2.setText(poi.getPoiProvince() + poi.getPoiCity() + poi.getPoiArea());
                        ed2.setText(poi.getPoiAddress());
                    }
                    break;
                case 100:// 图片选择
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    if (selectList.size() > 0) {
                        List<String> paths = new ArrayList();
                        for (LocalMedia media : selectList) {
                            // Only the compressed paths are uploaded.
                            paths.add(media.getCompressPath());
                        }
                        // Shown in the grid before the upload finishes; showError removes them
                        // again if it fails.
                        gb.getSelectList().addAll(selectList);
                        gb.getAdapter().notifyDataSetChanged();
                        // Tag is count + 10, always above 10 for a non-empty selection, so
                        // showError can tell upload failures apart; 2 images give 12.
                        mPresenter.uploadfiles(paths, "imgsRe", true, selectList.size() + 10, requestCode);
                    }
                    break;
            }
        }
    }

    public void imgsRe(ArrayList<String> re, Integer tag) {
        // Appends the uploaded URLs that submission sends; the tag is not read.
        gb.getUpImgList().addAll(re);
    }


    /**
     * Values actually submitted, which can differ from the displayed text3 and text4 by the ":00"
     * suffix.
     */
    String beginTime;
    String endTime;

    @BindView(R.id.myrecycle1)
    RecyclerView myrecycle1;
    @BindView(R.id.ed1)
    EditText ed1;
    @BindView(R.id.text1)
    TextView text1;
    @BindView(R.id.text2)
    TextView text2;
    @BindView(R.id.ed2)
    EditText ed2;
    @BindView(R.id.text3)
    TextView text3;
    @BindView(R.id.text4)
    TextView text4;
}
