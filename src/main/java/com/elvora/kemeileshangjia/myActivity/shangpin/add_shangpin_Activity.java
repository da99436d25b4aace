/*
 * Runs a form for publishing a new product: a category, a cover image, one video, two image grids,
 * seven text fields and a validity date range. Media is uploaded as soon as it is picked:
 * onActivityResult shows it, then calls the presenter with a callback method name and an integer
 * type code. spRe, imgsRe1, imgsRe2 and imgsRe3 store the returned URLs, and showError uses the
 * same type code to undo the preview when an upload fails. The submit button checks that all of
 * this state is filled in, sends it as one "addsp" request, and tjRe then closes the screen.
 */
package com.elvora.kemeileshangjia.myActivity.shangpin;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.hjq.bar.TitleBar;
import com.iceteck.silicompressorr.SiliCompressor;
import com.galtevia.commonlibrary.utils.DialogUtils;
import com.elvora.kemeileshangjia.R;
import com.elvora.kemeileshangjia.myActivity.BaseActivity;
import com.elvora.kemeileshangjia.myBean.GridImageAdapterBean;
import com.elvora.kemeileshangjia.myBean.hangye_type_Bean;
import com.elvora.kemeileshangjia.myBean.login_Bean;
import com.elvora.kemeileshangjia.util.FileUtil;
import com.elvora.kemeileshangjia.util.GlideEngine;
import com.elvora.kemeileshangjia.util.RAUtils;
import com.elvora.kemeileshangjia.util.ToastUtils;
import com.elvora.kemeileshangjia.util.Utils;
import com.elvora.kemeileshangjia.util.cacheUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class add_shangpin_Activity extends BaseActivity {

    /**
     * URL of the uploaded cover, set by imgsRe1. It is reset to "" by the close button and to null
     * by showError, and either value blocks submit.
     */
    String coverUrl;
    @BindView(R.id.ed1)
    EditText ed1;
    @BindView(R.id.ed2)
    EditText ed2;
    @BindView(R.id.ed3)
    EditText ed3;
    @BindView(R.id.ed4)
    EditText ed4;
    @BindView(R.id.ed5)
    EditText ed5;
    @BindView(R.id.ed6)
    EditText ed6;
    @BindView(R.id.ed7)
    EditText ed7;

    /**
     * Helper for the carousel grid, built with key "imageUrl" and request code 100. getSelectList
     * holds the picked local media that is shown, and getUpImgList holds the server URLs that are
     * submitted.
     */
    GridImageAdapterBean gb;
    /**
     * Helper for the detail image grid, built with key "detailImage" and request code 101. It is
     * handled the same way as gb.
     */
    GridImageAdapterBean gb2;
    @BindView(R.id.img1)
    ImageView img1;
    @BindView(R.id.img1_closed)
    ImageView img1_closed;
    @BindView(R.id.img_sp)
    ImageView img_sp;
    @BindView(R.id.img_sp_closed)
    ImageView img_sp_closed;
    /**
     * Id of the category chosen in the popup from selectHy. Submit requires it.
     */
    String industryId;
    @BindView(R.id.myrecycle1)
    RecyclerView myrecycle1;
    @BindView(R.id.myrecycle2)
    RecyclerView myrecycle2;

    /**
     * A day formatted as yyyy-MM-dd by the date picker. At submit, " 00:00:00" is appended so the
     * server gets a full timestamp.
     */
    String termOfValidityBegin;
    String termOfValidityEnd;
    @BindView(R.id.text1)
    TextView text1;
    @BindView(R.id.text2)
    TextView text2;
    @BindView(R.id.text3)
    TextView text3;
    @BindView(R.id.titlebar)
    TitleBar titlebar;
    /**
     * Cached category list loaded by gethy. It is null until the first response arrives.
     */
    ArrayList<hangye_type_Bean> hylist;
    login_Bean user;
    /**
     * URL of the uploaded compressed video, set by spRe and cleared on close or on failure.
     */
    String videoUrl;

    public static void launch(Context context) {
        context.startActivity(new Intent(context, add_shangpin_Activity.class));
    }


    @Override
    public int getLayoutId() {
        return R.layout.add_shangpin_layout;
    }

    @Override
    protected void retryStart() {
    }


    @Override
    protected int getTitleBar() {
        return R.id.titlebar;
    }


    /**
     * Loads the cached login user, whose industry id gethy later uses as the parent category.
     */
    @Override
    public void initView() {
        this.titlebar.getTitleView().getPaint().setFakeBoldText(true);
        this.user = cacheUtils.getLoginUserBean();
        // The request codes 100 and 101 passed here are the ones onActivityResult uses to tell the
        // two grids' results apart.
        this.gb = Utils.getimgAdapter(this, null, "imageUrl", 100, 9, this.myrecycle1);
        this.gb2 = Utils.getimgAdapter(this, null, "detailImage", 101, 9, this.myrecycle2);
    }

    @OnClick({R.id.but1, R.id.img1, R.id.img1_closed, R.id.img_sp, R.id.img_sp_closed, R.id.text1, R.id.text2, R.id.text3})
    public void clickView(View view) {
        // Every click, submit included, is ignored while RAUtils.isNotLegal() returns true.
        if (RAUtils.isNotLegal()) {
            return;
        }
        switch (view.getId()) {
            // Fields are checked in a fixed order, and only the first missing one is reported
            // before returning. For ed5 to ed7, the toast reuses the field's hint text as the
            // message.
            case R.id.but1:
                if (TextUtils.isEmpty(this.industryId)) {
                    ToastUtils.showToast(this, "请选择商品分类");
                    return;
                } else if (TextUtils.isEmpty(this.coverUrl)) {
                    ToastUtils.showToast(this, "请上传封面图");
                    return;
                } else if (TextUtils.isEmpty(this.videoUrl)) {
                    ToastUtils.showToast(this, "请上传商品视频");
                    return;
                } else if (this.gb.getUpImgList().size() == 0) {
                    ToastUtils.showToast(this, "请上传商品轮播图");
                    return;
                } else if (TextUtils.isEmpty(this.ed1.getText())) {
                    ToastUtils.showToast(this, "请输入商品标题");
                    return;
                } else if (TextUtils.isEmpty(this.ed2.getText())) {
                    ToastUtils.showToast(this, "请输入商品原价");
                    return;
                } else if (TextUtils.isEmpty(this.ed3.getText())) {
                    ToastUtils.showToast(this, "请输入商品售价");
                    return;
                } else if (this.gb2.getUpImgList().size() == 0) {
                    ToastUtils.showToast(this, "请上传商品介绍图");
                    return;
                } else if (TextUtils.isEmpty(this.ed4.getText())) {
                    ToastUtils.showToast(this, "请输入商品详细介绍");
                    return;
                } else if (TextUtils.isEmpty(this.termOfValidityBegin)) {
                    ToastUtils.showToast(this, "请选择商品有效期开始时间");
                    return;
                } else if (TextUtils.isEmpty(this.termOfValidityEnd)) {
                    ToastUtils.showToast(this, "请选择商品有效期结束时间");
                    return;
                } else if (TextUtils.isEmpty(this.ed5.getText())) {
                    ToastUtils.showToast(this, this.ed5.getHint().toString());
                    return;
                } else if (TextUtils.isEmpty(this.ed6.getText())) {
                    ToastUtils.showToast(this, this.ed6.getHint().toString());
                    return;
                } else if (TextUtils.isEmpty(this.ed7.getText())) {
                    ToastUtils.showToast(this, this.ed7.getHint().toString());
                    return;
                } else {
                    // Both image lists are joined by Utils.getPicByList from the uploaded URLs,
                    // not the local files. The response is routed by name to tjRe.
                    this.mPresenter.urldata(new String(), "addsp", Utils.getmp("consumptionMethod", this.ed5.getText().toString(), "coverUrl", this.coverUrl, "detailImage", Utils.getPicByList(this.gb2.getUpImgList()), "detailMsg", this.ed4.getText().toString(), "imageUrl", Utils.getPicByList(this.gb.getUpImgList()), "industryId", this.industryId, "originalPrice", this.ed2.getText().toString(), "price", this.ed3.getText().toString(), "productName", this.ed1.getText().toString(), "refundService", this.ed7.getText().toString(), "storeService", this.ed6.getText().toString(), "termOfValidityBegin", this.termOfValidityBegin + " 00:00:00", "termOfValidityEnd", this.termOfValidityEnd + " 00:00:00", "videoUrl", this.videoUrl), "tjRe");
                    return;
                }
            case R.id.img1:
                // The tag holds the local path of the picked cover. No tag means nothing is
                // picked, so the gallery opens with request 10011. Otherwise the picked image is
                // previewed.
                if (this.img1.getTag() == null) {
                    PictureSelector.create(this).openGallery(PictureMimeType.ofImage()).imageEngine(GlideEngine.createGlideEngine()).selectionMode(PictureConfig.SINGLE).isCompress(true).isAndroidQTransform(false).forResult(10011);
                    return;
                }
                ArrayList<LocalMedia> localMedias = new ArrayList<>();
                LocalMedia localMedia = new LocalMedia();
                localMedia.setPath(this.img1.getTag().toString());
                localMedias.add(localMedia);
                PictureSelector.create(this).themeStyle(R.style.picture_default_style).isNotPreviewDownload(true).imageEngine(GlideEngine.createGlideEngine()).openExternalPreview(0, localMedias);
                return;
            case R.id.img1_closed:
                // Resetting both the tag and coverUrl sends the next tap back to the gallery and
                // makes submit ask for a cover again.
                this.img1.setImageResource(R.mipmap.xiangji);
                this.img1.setTag(null);
                this.img1_closed.setVisibility(View.GONE);
                this.coverUrl = "";
                return;
            case R.id.img_sp:
                if (this.img_sp.getTag() == null) {
                    // Opens a single-video picker with request 10010. Once a video is picked, a
                    // tap plays the local file instead.
                    PictureSelector.create(this).openGallery(PictureMimeType.ofVideo()).videoMaxSecond(20).recordVideoSecond(19).imageEngine(GlideEngine.createGlideEngine()).selectionMode(PictureConfig.SINGLE).isCompress(true).isAndroidQTransform(false).forResult(10010);
                    return;
                } else {
                    PictureSelector.create(this).externalPictureVideo(this.img_sp.getTag().toString());
                    return;
                }
            case R.id.img_sp_closed:
                this.img_sp.setImageResource(R.mipmap.tianjia);
                this.img_sp.setTag(null);
                this.img_sp_closed.setVisibility(View.GONE);
                this.videoUrl = "";
                return;
            case R.id.text1:
                // If the startup fetch produced no list, it is fetched again with isShow true, so
                // the popup opens as soon as the data arrives.
                if (this.hylist == null || this.hylist.size() == 0) {
                    gethy(true);
                    return;
                } else {
                    selectHy();
                    return;
                }
            case R.id.text2:

                // The chosen day is stored as text only. The time of day is added at submit.
                Utils.StartTimePickerOnDay(this, "选择开始时间", new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        // 格式化日期显示
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                        termOfValidityBegin = sdf.format(date);
                        text2.setText(termOfValidityBegin);
                    }
                });

                return;
            case R.id.text3:
                Utils.StartTimePickerOnDay(this, "选择结束时间", new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                        termOfValidityEnd = sdf.format(date);
                        text3.setText(termOfValidityEnd);
                    }
                });
                return;
            default:
                return;
        }
    }

    /**
     * Success callback for "addsp": shows a confirmation and closes the screen, discarding the
     * form.
     */
    public void tjRe(String result) {
        ToastUtils.showToast(this, "发布成功");
        finish();
    }


    /**
     * Requests product-type categories whose parent is the user's industry. isShow is passed
     * through to hyRe to decide whether the popup opens.
     */
    private void gethy(Boolean isShow) {
        this.mPresenter.urldata(new ArrayList<>(), "hangyefenlei", Utils.getmp("sourceType", "product", "parentId", this.user.getIndustryId()), "hyRe", isShow, true);
    }

    /**
     * The startup load calls this with isShow false, so the list is cached without opening a
     * popup.
     */
    public void hyRe(ArrayList<hangye_type_Bean> list, Boolean isShow) {
        this.hylist = list;
        if (isShow) {
            selectHy();
        }
    }

    /**
     * Utils.showPopupWindow is expected to store the PopupWindow in text1's tag, because the item
     * click casts that tag to dismiss it.
     */
    private void selectHy() {
        Utils.showPopupWindow(this, this.text1, this.hylist, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
                hangye_type_Bean t = (hangye_type_Bean) adapterView.getItemAtPosition(i);
                // The label shows the bean's toString, and only its id is kept for submit.
                add_shangpin_Activity.this.text1.setText(t.toString());
                add_shangpin_Activity.this.industryId = t.getId();
                ((PopupWindow) add_shangpin_Activity.this.text1.getTag()).dismiss();
            }
        });
    }

    
    @Override
    public void initData() {
        // Loads categories in the background at startup so the first tap on text1 can open the
        // popup immediately.
        gethy(false);
    }

    
    @Override
    public void initListener() {
    }

    
    // type 1: video upload, 21: cover upload, >40 / >30: batch uploads of the two image grids (count above the base)
    @Override
    public void showError(Throwable e, int type) {
        handleThrowable(e);
        if (type == 1) {
            this.videoUrl = null;
            this.img_sp.setImageResource(R.mipmap.tianjia);
            this.img_sp.setTag(null);
            this.img_sp_closed.setVisibility(View.GONE);
        } else if (type == 21) {
            this.coverUrl = null;
            this.img1.setImageResource(R.mipmap.xiangji);
            this.img1.setTag(null);
            this.img1_closed.setVisibility(View.GONE);
        } else if (type > 40) {
            // Example: 3 detail images picked give type 43, so 3 items are removed from the end of
            // the select list, which are the ones just appended. This branch comes before the >30
            // branch because 43 is also greater than 30.
            int s = type - 40;
            for (int i = 0; i < s; i++) {
                this.gb2.getSelectList().remove(this.gb2.getSelectList().size() - 1);
            }
            this.gb2.getAdapter().notifyDataSetChanged();
        } else if (type > 30) {
            // Example: 2 carousel images give type 32, so the last 2 entries of gb's select list
            // are removed and the grid is refreshed.
            int s = type - 30;
            for (int i = 0; i < s; i++) {
                this.gb.getSelectList().remove(this.gb.getSelectList().size() - 1);
            }
            this.gb.getAdapter().notifyDataSetChanged();
        }
    }

    
    @Override
    public void showLoading() {
        super.showLoading();
        // Also shows a shared loading dialog on top of the base class's own handling.
        DialogUtils.getInstance().showLoading(this);
    }

    
    @Override
    public void dismissLoading() {
        super.dismissLoading();
        DialogUtils.getInstance().hideLoading();
    }

    
    @Override
    protected void onRightClickListener(View view) {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Cancelled picks and results without data are ignored. Otherwise the request code chooses
        // the target: 100 is the carousel, 101 the detail grid, 10010 the video and 10011 the
        // cover.
        if (resultCode != RESULT_OK || intent == null) {
            return;
        }
        if (requestCode != 100) {
            if (requestCode != 101) {
                if (requestCode != 10010) {
                    if (requestCode == 10011) {
                        List<LocalMedia> localMedias = PictureSelector.obtainMultipleResult(intent);
                        if (localMedias.size() > 0) {
                            String path = localMedias.get(0).getPath();
                            GlideEngine.createGlideEngine().loadGridImage(this, path, this.img1);
                            this.img1.setTag(path);
                            this.img1_closed.setVisibility(View.VISIBLE);
                            this.mPresenter.uploadfile(path != null && path.length() > "content://".length() && "content://".equals(path.substring(0, "content://".length())) ? FileUtil.getPath(this, Uri.parse(path)) : path, "imgsRe1", true, 21);
                        }
                    }
                } else {
                    List<LocalMedia> localMedias = PictureSelector.obtainMultipleResult(intent);
                    if (localMedias.size() > 0) {
                        String path = localMedias.get(0).getPath();
                        GlideEngine.createGlideEngine().loadGridImage(this, path, this.img_sp);
                        this.img_sp.setTag(path);
                        this.img_sp_closed.setVisibility(View.VISIBLE);
                        // The video is not uploaded here. compressVideo compresses it first and
                        // then uploads the result.
                        compressVideo(path != null && path.length() > "content://".length() && "content://".equals(path.substring(0, "content://".length())) ? FileUtil.getPath(this, Uri.parse(path)) : path);
                    }
                }
            } else {
                List<LocalMedia> localMedias = PictureSelector.obtainMultipleResult(intent);
                if (localMedias.size() > 0) {
                    List<String> paths = new ArrayList<>();
                    for (LocalMedia media : localMedias) {
                        // Uploads the compressed copies returned by getCompressPath rather than
                        // the original files.
                        paths.add(media.getCompressPath());
                    }
                    // The media is shown before its upload finishes. The type of count plus 40
                    // tells showError how many trailing items to remove on failure.
                    this.gb2.getSelectList().addAll(localMedias);
                    this.gb2.getAdapter().notifyDataSetChanged();
                    this.mPresenter.uploadfiles(paths, "imgsRe3", true, localMedias.size() + 40, requestCode);
                }
            }
        } else {
            List<LocalMedia> localMedias = PictureSelector.obtainMultipleResult(intent);
            if (localMedias.size() > 0) {
                List<String> paths = new ArrayList<>();
                for (LocalMedia media : localMedias) {
                    paths.add(media.getCompressPath());
                }

                this.gb.getSelectList().addAll(localMedias);
                this.gb.getAdapter().notifyDataSetChanged();
                // Same flow as the detail grid, but the type is count plus 30 and results go to
                // imgsRe2.
                this.mPresenter.uploadfiles(paths, "imgsRe2", true, localMedias.size() + 30, requestCode);
            }
        }
    }

    /**
     * Upload callback for the video, called with type 1 from compressVideo.
     */
    public void spRe(String url) {
        this.videoUrl = url;
    }

    /**
     * Upload callback for the cover (type 21). Submit needs this URL to be non-empty.
     */
    public void imgsRe1(String url) {
        this.coverUrl = url;
    }

    /**
     * Appends the uploaded carousel URLs. The non-empty check and the join at submit both read
     * this list.
     */
    public void imgsRe2(ArrayList<String> list, Integer requestCode) {
        this.gb.getUpImgList().addAll(list);
    }

    /**
     * Appends the uploaded detail image URLs, which submit reads through gb2.
     */
    public void imgsRe3(ArrayList<String> list, Integer requestCode) {
        this.gb2.getUpImgList().addAll(list);
    }

    /**
     * Shows the loading dialog and compresses the video on a new thread, writing the output into
     * the app's files directory. Back on the UI thread, it either uploads the compressed file with
     * type 1 or reports the error.
     */
    private void compressVideo(final String filepath) {
        showLoading();
        new Thread() {
            @Override
            public void run() {
                try {
                    String destPath = add_shangpin_Activity.this.getFilesDir().getPath();
                    File file = new File(destPath);
                    if (!file.exists()) {
                        // Creates the output directory if it is missing, so the compressor has a
                        // place to write.
                        file.mkdirs();
                    }
                    final String comPressPath = SiliCompressor.with(add_shangpin_Activity.this).compressVideo(filepath, file.getPath());
                    // The dialog and the presenter are used from the main thread, so the result is
                    // posted back with runOnUiThread.
                    add_shangpin_Activity.this.runOnUiThread( new Runnable() {
                        @Override
                        public void run() {
                            add_shangpin_Activity.this.dismissLoading();
                            add_shangpin_Activity.this.mPresenter.uploadfile(comPressPath, "spRe", true, 1);
                        }
                    });
                } catch (final Exception e) {
                    add_shangpin_Activity.this.runOnUiThread( new Runnable() {
                        @Override
                        public void run() {
                            add_shangpin_Activity.this.dismissLoading();
                            StringWriter errors = new StringWriter();
                            e.printStackTrace(new PrintWriter(errors));
                            // Shows the whole stack trace in the toast. showError with type 1 then
                            // clears the picked video, just as a failed upload would.
                            ToastUtils.showToast(add_shangpin_Activity.this, "压缩视频出错！" + errors.toString());
                            add_shangpin_Activity.this.showError(e, 1);//压缩失败，同上传视频失败，清除选择的视频
                        }
                    });
                }
            }
        }.start();
    }
}
