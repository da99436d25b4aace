/*
 * Runs a form for publishing a property listing. The user picks a listing type from three fixed
 * choices, a category loaded from the server and an address, adds a cover image, a short video and
 * two image sets, and fills in text fields. Each picked file is uploaded as soon as it is chosen,
 * and the returned URLs go into coverUrl, videoUrl or the two GridImageAdapterBean upload lists,
 * which submit only reads. Each upload carries a numeric code, so showError can undo the matching
 * selection when that upload fails. The chosen listing type shows line1 or line2 and decides which
 * extra fields are checked and sent.
 */
package com.elvora.kemeileshangjia.myActivity.shangpin.fangchan;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.bar.TitleBar;
import com.iceteck.silicompressorr.SiliCompressor;
import com.galtevia.commonlibrary.utils.DialogUtils;
import com.elvora.kemeileshangjia.R;
import com.elvora.kemeileshangjia.myActivity.BaseActivity;
import com.elvora.kemeileshangjia.myActivity.Location_Search;
import com.elvora.kemeileshangjia.myBean.GridImageAdapterBean;
import com.elvora.kemeileshangjia.myBean.LocationPoi;
import com.elvora.kemeileshangjia.myBean.hangye_type_Bean;
import com.elvora.kemeileshangjia.myBean.typeBean;
import com.elvora.kemeileshangjia.util.Defines;
import com.elvora.kemeileshangjia.util.FileUtil;
import com.elvora.kemeileshangjia.util.GlideEngine;
import com.elvora.kemeileshangjia.util.RAUtils;
import com.elvora.kemeileshangjia.util.ToastUtils;
import com.elvora.kemeileshangjia.util.Utils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * mPresenter comes from BaseActivity. The string arguments passed to its calls ("tjRe", "typeRe",
 * "spRe", "imgsRe1" and so on) match the names of public methods of this class that take the
 * results.
 */
public class add_fangchan_Activity extends BaseActivity {

    /**
     * Starts the screen with no extras, so every selection and field begins empty.
     */
    public static void launch(Context context) {
        context.startActivity(new Intent(context, add_fangchan_Activity.class));
    }

    @BindView(R.id.text1)
    TextView text1;
    @BindView(R.id.text2)
    TextView text2;
    @BindView(R.id.ed1)
    EditText ed1;
    @BindView(R.id.ed2)
    EditText ed2;
    @BindView(R.id.myrecycle1)
    RecyclerView myrecycle1;
    @BindView(R.id.ed3)
    EditText ed3;
    @BindView(R.id.ed4)
    EditText ed4;
    @BindView(R.id.ed5)
    EditText ed5;
    @BindView(R.id.ed6)
    EditText ed6;
    @BindView(R.id.text3)
    TextView text3;
    @BindView(R.id.ed7)
    EditText ed7;
    @BindView(R.id.ed8)
    EditText ed8;
    @BindView(R.id.myrecycle2)
    RecyclerView myrecycle2;
    @BindView(R.id.img1)
    ImageView img1;
    @BindView(R.id.img_sp)
    ImageView img_sp;
    @BindView(R.id.img_sp_closed)
    ImageView img_sp_closed;
    @BindView(R.id.img1_closed)
    ImageView img1_closed;

    @Override
    protected void retryStart() {

    }

    @Override
    public void initListener() {

    }

    /**
     * gb drives the carousel grid in myrecycle1 and gb2 the introduction grid in myrecycle2.
     * getSelectList holds the picked media on screen, and getUpImgList holds the URLs returned by
     * uploads.
     */
    GridImageAdapterBean gb;
    GridImageAdapterBean gb2;

    @Override
    public void initView() {
        // The numbers 100 and 101 match the request codes handled in onActivityResult, and the
        // keys match the parameter names used for the image lists at submit.
        gb = Utils.getimgAdapter(this, null, "imageUrl", 100, 9,
                myrecycle1);
        gb2 = Utils.getimgAdapter(this, null, "introduceImage", 101, 9,
                myrecycle2);
    }

    @OnClick({R.id.img_sp, R.id.img1, R.id.img_sp_closed, R.id.but1,
            R.id.img1_closed, R.id.text1, R.id.text2, R.id.text3})
    public void clickView(View v) {
        if (RAUtils.isNotLegal()) return;
        switch (v.getId()) {
            case R.id.text1:
                // The three type choices are built locally on every tap. The popup shows each
                // bean's toString, and the picked id is kept in industryId for validation and
                // submit.
                List<hangye_type_Bean> list = new ArrayList<>();
                hangye_type_Bean bean = new hangye_type_Bean();
                bean.setId("6831054314346254345");
                bean.setIndustryName("新房");
                list.add(bean);
                hangye_type_Bean bean2 = new hangye_type_Bean();
                bean2.setId("6831054314346254346");
                bean2.setIndustryName("二手房");
                list.add(bean2);
                hangye_type_Bean bean3 = new hangye_type_Bean();
                bean3.setId("6831054314346254347");
                bean3.setIndustryName("看房团");
                list.add(bean3);
                Utils.showPopupWindow(this, text1, list,
                        new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                hangye_type_Bean b = (hangye_type_Bean) parent.getItemAtPosition(position);
                                text1.setText(b.toString());
                                industryId = b.getId();
                                ((PopupWindow) text1.getTag()).dismiss();
                                // The second listed type shows line1 and the third shows line2.
                                // Picking any other type hides them again, and the same two ids
                                // decide the extra checks and parameters at submit.
                                if (industryId.equals("6831054314346254346")) {
                                    line1.setVisibility(View.VISIBLE);
                                } else {
                                    line1.setVisibility(View.GONE);
                                }
                                if (industryId.equals("6831054314346254347")) {
                                    line2.setVisibility(View.VISIBLE);
                                } else {
                                    line2.setVisibility(View.GONE);
                                }
                            }
                        });
                break;
            case R.id.text2:
                // If the category list has not loaded yet, it is fetched with show set to true, so
                // typeRe opens the popup once the data arrives. Otherwise the cached list is shown
                // at once.
                if (hylist == null || hylist.size() == 0) {
                    gethy(true);
                } else {
                    selecttype();
                }
                break;
            case R.id.text3:
                // Request code 2 is handled in onActivityResult, which reads the chosen
                // LocationPoi.
                Location_Search.launch(this, "选择地址", 2);
                break;
            case R.id.but1:
                // The checks run in this order. Each failure shows one toast and breaks out of the
                // switch, so only the first missing item is reported and nothing is sent.
                if (TextUtils.isEmpty(industryId)) {
                    ToastUtils.showToast(this, "请选择房产类型");
                    break;
                }
                if (TextUtils.isEmpty(houseTypeId)) {
                    ToastUtils.showToast(this, "请选择房产分类");
                    break;
                }
                // coverUrl and videoUrl hold server URLs, so they stay empty until the upload
                // succeeds. Removing a file resets them to "" and a failed upload resets them to
                // null; TextUtils.isEmpty treats both as missing.
                if (TextUtils.isEmpty(coverUrl)) {
                    ToastUtils.showToast(this, "请上传封面图");
                    break;
                }
                if (TextUtils.isEmpty(videoUrl)) {
                    ToastUtils.showToast(this, "请上传房产视频");
                    break;
                }
                // The check reads the uploaded URL list, not the selected items, so images that
                // are still uploading or failed do not count.
                if (gb.getUpImgList().size() == 0) {
                    ToastUtils.showToast(this, "请上传轮播图");
                    break;
                }
                if (TextUtils.isEmpty(ed1.getText())) {
                    ToastUtils.showToast(this, "请输入小区名称");
                    break;
                }
                if (TextUtils.isEmpty(ed2.getText())) {
                    ToastUtils.showToast(this, "请输入房产价格");
                    break;
                }
                // The second type needs room, office, area and total price fields, which are only
                // visible in line1.
                if (industryId.equals("6831054314346254346")) {
                    if (TextUtils.isEmpty(ed3.getText())) {
                        ToastUtils.showToast(this, "请输入户型");
                        break;
                    }
                    if (TextUtils.isEmpty(ed4.getText())) {
                        ToastUtils.showToast(this, "请输入户型");
                        break;
                    }
                    if (TextUtils.isEmpty(ed5.getText())) {
                        ToastUtils.showToast(this, "请输入房产面积");
                        break;
                    }
                    if (TextUtils.isEmpty(ed6.getText())) {
                        ToastUtils.showToast(this, "请输入房产总价");
                        break;
                    }
                }
                // The third type needs the two line2 fields, and each field's hint doubles as its
                // error message.
                if (industryId.equals("6831054314346254347")) {
                    if (TextUtils.isEmpty(ed9.getText())) {
                        ToastUtils.showToast(this, ed9.getHint().toString());
                        break;
                    }
                    if (TextUtils.isEmpty(ed10.getText())) {
                        ToastUtils.showToast(this, ed10.getHint().toString());
                        break;
                    }
                }
                if (poi == null) {
                    ToastUtils.showToast(this, "请选择地址");
                    break;
                }
                // ed7 is prefilled from the chosen poi but can still be edited, so it is checked
                // separately after poi.
                if (TextUtils.isEmpty(ed7.getText())) {
                    ToastUtils.showToast(this, ed7.getHint().toString());
                    break;
                }
                if (gb2.getUpImgList().size() == 0) {
                    ToastUtils.showToast(this, "请上传房产介绍图");
                    break;
                }
                if (TextUtils.isEmpty(ed8.getText())) {
                    ToastUtils.showToast(this, ed8.getHint().toString());
                    break;
                }
                // Utils.getmp takes alternating key and value arguments. Province, city and area
                // come from poi, while address comes from ed7 as edited. Both image lists are
                // joined by Utils.getPicByList.
                Map<String, String> mp = Utils.getmp("address", ed7.getText().toString(), "area",
                        poi.getPoiArea(), "city", poi.getPoiCity(),
                        "price", ed2.getText().toString(), "province",
                        poi.getPoiProvince(), "videoUrl", videoUrl
                        , "coverUrl", coverUrl, "houseName", ed1.getText().toString(),
                        "houseTypeId", houseTypeId,
                        "imageUrl", Utils.getPicByList(gb.getUpImgList()),
                        "industryId", industryId,
                        "introduceImage", Utils.getPicByList(gb2.getUpImgList()),
                        "introduce", ed8.getText().toString());
                // Type-specific parameters are added only for the two types that show the extra
                // fields, matching the checks above.
                if (industryId.equals("6831054314346254346")) {
                    mp.put("measure", ed5.getText().toString());
                    mp.put("room", ed3.getText().toString());
                    mp.put("office", ed4.getText().toString());
                    mp.put("totalPrice", ed6.getText().toString());
                }
                if (industryId.equals("6831054314346254347")) {
                    mp.put("instructionsGroup", ed9.getText().toString());
                    mp.put("itineraryIntroduction", ed10.getText().toString());
                }
                // The last argument matches tjRe below, which shows a toast and closes the screen.
                mPresenter.urldata(new String(), "addfc", mp, "tjRe");
                break;
            case R.id.img1:
                // img1's tag holds the local path of the picked cover. Null means no cover is
                // chosen, so a tap opens the gallery; otherwise a tap previews the image.
                if (img1.getTag() == null) {
                    PictureSelector.create(this)
                            .openGallery(PictureMimeType.ofImage())
                            .imageEngine(GlideEngine.createGlideEngine())
                            .selectionMode(PictureConfig.SINGLE)
                            .isCompress(true)
                            .isAndroidQTransform(false)
                            .forResult(10011);
                } else {
                    // The preview API takes a list, so the stored path is wrapped in a single
                    // LocalMedia.
                    ArrayList<LocalMedia> selectList = new ArrayList<>();
                    LocalMedia localMedia = new LocalMedia();
                    localMedia.setPath(img1.getTag().toString());
                    selectList.add(localMedia);
                    PictureSelector.create(this)
                            .themeStyle(R.style.picture_default_style)
                            .isNotPreviewDownload(true)
                            .imageEngine(GlideEngine.createGlideEngine())
                            .openExternalPreview(0, selectList);
                }
                break;
            case R.id.img1_closed:
                // Clearing the cover restores the camera placeholder and empties coverUrl, so
                // submit asks for a cover again.
                img1.setImageResource(R.mipmap.xiangji);
                img1.setTag(null);
                img1_closed.setVisibility(View.GONE);
                coverUrl = "";
                break;
            case R.id.img_sp:
                // The video uses the same tag convention as the cover, with request code 10010.
                if (img_sp.getTag() == null) {
                    PictureSelector.create(this)
                            .openGallery(PictureMimeType.ofVideo())
                            .videoMaxSecond(20) //设置视频选择长度 超出不可选
                            .recordVideoSecond(19)
                            .imageEngine(GlideEngine.createGlideEngine())
                            .selectionMode(PictureConfig.SINGLE)
                            .isCompress(true)
                            .isAndroidQTransform(false)
                            .forResult(10010);
                } else {
                    // A picked video is played from its stored local path instead of opening the
                    // gallery again.
                    PictureSelector.create(this)
                            .externalPictureVideo(img_sp.getTag().toString());
                }
                break;
            case R.id.img_sp_closed:
                // Clearing the video empties videoUrl, so submit blocks until a new video is
                // uploaded.
                img_sp.setImageResource(R.mipmap.tianjia);
                img_sp.setTag(null);
                img_sp_closed.setVisibility(View.GONE);
                videoUrl = "";
                break;
        }
    }

    /**
     * industryId stays null until a type is picked, houseTypeId comes from the server-loaded
     * categories, and poi comes from the address screen.
     */
    String industryId;
    String houseTypeId;
    LocationPoi poi;
    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.line1)
    LinearLayout line1;
    @BindView(R.id.line2)
    LinearLayout line2;
    @BindView(R.id.ed9)
    EditText ed9;
    @BindView(R.id.ed10)
    EditText ed10;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and results without data are ignored, so earlier selections stay as they
        // were.
        if (resultCode == RESULT_OK) {
            if (data != null) {
                switch (requestCode) {
                    case 10010:
                        List<LocalMedia> videoList = PictureSelector.obtainMultipleResult(data);
                        if (videoList.size() > 0) {
                            String sp = videoList.get(0).getPath();
                            GlideEngine.createGlideEngine().loadGridImage(this, sp, img_sp);
                            img_sp.setTag(sp);
                            img_sp_closed.setVisibility(View.VISIBLE);
                            compressVideo(sp != null && sp.length() > 10 && "content://".equals(sp.substring(0, 10)) ?
                                    FileUtil.getPath(this, Uri.parse(sp)) : sp);
                        }
                        break;
                    case 10011:
                        List<LocalMedia> coverList = PictureSelector.obtainMultipleResult(data);
                        if (coverList.size() > 0) {
                            // Same content-URI handling as the video. The cover is uploaded
                            // directly with code 21, and imgsRe1 stores the URL on success.
                            String sp = coverList.get(0).getPath();
                            GlideEngine.createGlideEngine().loadGridImage(this, sp, img1);
                            img1.setTag(sp);
                            img1_closed.setVisibility(View.VISIBLE);
                            sp = sp != null && sp.length() > 10 ?
                                    "content://".equals(sp.substring(0, 10)) ?
                                            FileUtil.getPath(this, Uri.parse(sp)) : sp : sp;
                        mPresenter.uploadfile(sp, "imgsRe1", true, 21);
                        }
                        break;
                    case 100:
                        List<LocalMedia> imageList = PictureSelector.obtainMultipleResult(data);
                        if (imageList.size() > 0) {
                            // The compressed paths are uploaded while the adapter shows the
                            // LocalMedia items. The code 30 plus the count, for example 34 for
                            // four images, lets showError remove those four items again if the
                            // upload fails.
                            List<String> paths = new ArrayList<>();
                            for (LocalMedia l : imageList) {
                                paths.add(l.getCompressPath());
                            }
                            gb.getSelectList().addAll(imageList);
                            gb.getAdapter().notifyDataSetChanged();
                            mPresenter.uploadfiles(paths, "imgsRe2", true,
                                    30 + imageList.size(), requestCode);
                        }
                        break;
                    case 101:
                        // Introduction images follow the same pattern with base 40, so picking
                        // three images sends code 43.
                        List<LocalMedia> introduceList = PictureSelector.obtainMultipleResult(data);
                        if (introduceList.size() > 0) {
                            List<String> paths = new ArrayList<>();
                            for (LocalMedia l : introduceList) {
                                paths.add(l.getCompressPath());
                            }
                            gb2.getSelectList().addAll(introduceList);
                            gb2.getAdapter().notifyDataSetChanged();
                            mPresenter.uploadfiles(paths, "imgsRe3", true, 40 + introduceList.size(),
                                    requestCode);
                        }
                        break;
                    case 2:
                        // The province, city and area fill text3, and the street address prefills
                        // ed7.
                        poi = (LocationPoi) data.getSerializableExtra(Defines.INTENT_CHECKED_LOCATION_POI);
                        if (poi != null) {
                            text3.setText(poi.getPoiProvince()
                                    + poi.getPoiCity() + poi.getPoiArea());
                            ed7.setText(poi.getPoiAddress());
                        }
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * Set from upload callbacks (imgsRe1, spRe) and cleared on removal or on a failed upload.
     */
    String coverUrl;
    String videoUrl;

    /**
     * Success callback for the submit request: it confirms publishing and closes the form.
     */
    public void tjRe(String msg) {
        ToastUtils.showToast(this, "发布成功");
        finish();
    }

    /**
     * show is passed through to typeRe, so the same request can either prefetch quietly or open
     * the popup when it returns.
     */
    private void gethy(Boolean show) {
        mPresenter.urldata(new ArrayList<typeBean>(), "zhuzhaitype", null,
                "typeRe", show, true);
    }

    /**
     * Stays null until typeRe runs. text2 uses null or an empty list as the signal to fetch again.
     */
    ArrayList<typeBean> hylist;

    /**
     * Always caches the list, and opens the popup only when the fetch was started by a tap.
     */
    public void typeRe(ArrayList<typeBean> list, Boolean show) {
        this.hylist = list;
        if (show) {
            selecttype();
        }
    }

    /**
     * The popup stores itself in text2's tag, which is why the listener reads it back to dismiss
     * it after a pick.
     */
    private void selecttype() {
        Utils.showPopupWindow(this, text2, hylist,
                new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        typeBean b = (typeBean) parent.getItemAtPosition(position);
                        text2.setText(b.toString());
                        houseTypeId = b.getId();
                        ((PopupWindow) text2.getTag()).dismiss();
                    }
                });
    }

    @Override
    public int getLayoutId() {
        return R.layout.add_fangchan_layout;
    }

    @Override
    protected int getTitleBar() {
        return R.id.titlebar;
    }

    @Override
    protected void onRightClickListener(View v) {

    }

    /**
     * Prefetches the categories without a popup, so the first tap on text2 can usually show the
     * cached list.
     */
    @Override
    public void initData() {
        gethy(false);
    }

    /**
     * The code says which upload failed: 1 is the video (also used for a failed compression), 21
     * the cover, 41 and up the introduction images, and 31 and up the carousel. That selection's
     * view state is reset.
     */
    @Override
    public void showError(Throwable e, int code) {
        handleThrowable(e);
        if (code == 1) {
            videoUrl = null;
            img_sp.setImageResource(R.mipmap.tianjia);
            img_sp.setTag(null);
            img_sp_closed.setVisibility(View.GONE);
        } else if (code == 21) {
            coverUrl = null;
            img1.setImageResource(R.mipmap.xiangji);
            img1.setTag(null);
            img1_closed.setVisibility(View.GONE);
        } else if (code > 40) {
            for (int i = 0; i < (code - 40); i++) {
                // The size guard keeps the loop from removing below an empty list if items were
                // already deleted.
                if (gb2.getSelectList().size() > 0) {
                    gb2.getSelectList().
                            remove(gb2.getSelectList().size() - 1);
                }
            }
            gb2.getAdapter().notifyDataSetChanged();
        } else if (code > 30) {
            for (int i = 0; i < (code - 30); i++) {
                if (gb.getSelectList().size() > 0) {
                    gb.getSelectList().
                            remove(gb.getSelectList().size() - 1);
                }
            }
            gb.getAdapter().notifyDataSetChanged();
        }
    }

    /**
     * Shows the shared loading dialog on top of the base class behaviour, and compressVideo relies
     * on it too.
     */
    @Override
    public void showLoading() {
        super.showLoading();
        DialogUtils.getInstance().showLoading(this);
    }

    @Override
    public void dismissLoading() {
        super.dismissLoading();
        DialogUtils.getInstance().hideLoading();
    }

    /**
     * Upload success callbacks named in the presenter calls above. The list versions append
     * because each pick adds to earlier uploads.
     */
    public void spRe(String url) {
        videoUrl = url;
    }

    public void imgsRe1(String url) {
        coverUrl = url;
    }

    public void imgsRe2(ArrayList<String> list, Integer code) {
        gb.getUpImgList().addAll(list);
    }

    public void imgsRe3(ArrayList<String> list, Integer code) {
        gb2.getUpImgList().addAll(list);
    }

    /**
     * Compression runs on a new thread so the UI stays responsive. The loading dialog stays up
     * from the start until compression succeeds or fails.
     */
    private void compressVideo(final String vpath) {
        showLoading();
        new Thread() {
            public void run() {
                try {
                    // Output goes into the app's private files directory, which is created if it
                    // is missing.
                    String destPath = getFilesDir().getPath();
                    File file = new File(destPath);
                    if (!file.exists()) {
                        file.mkdirs();
                    }
                    final String compressPath = SiliCompressor.with(add_fangchan_Activity.this).compressVideo(vpath,
                            file.getPath());
                    // Views and the presenter are touched only on the UI thread, so the result is
                    // posted back before the upload starts with code 1.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            dismissLoading();
                            mPresenter.uploadfile(compressPath,
                                    "spRe", true, 1);
                        }
                    });
                } catch (final Exception e) {
                    runOnUiThread(new Runnable() {
                        public void run() {
                            // The full stack trace is put into the toast text, so the failure
                            // reason is visible on the device.
                            StringWriter sw = new StringWriter();
                            e.printStackTrace(new PrintWriter(sw));
                            ToastUtils.showToast(add_fangchan_Activity.this, "压缩视频出错！" + sw.toString());
                            dismissLoading();
                            showError(e, 1);//压缩失败，同上传视频失败，清除选择的视频
                        }
                    });
                }
            }
        }.start();
    }
}
