/*
 * Builds a form for publishing a room listing: a cover image, a short video, carousel and detail
 * image grids, text fields and a validity date range, which are sent to the server in one request.
 * Media is uploaded as soon as it is picked. onActivityResult hands each pick to mPresenter, with
 * the name of the method here that should receive the result ("spRe", "imgsRe1", "imgsRe2" or
 * "imgsRe3") and a numeric type code. Those methods store the returned URLs in coverUrl, videoUrl
 * and the grids' upload lists. On failure, showError uses the type code to undo the pick. The
 * submit button checks that every upload and field is filled before posting with "tjRe" as the
 * success callback.
 */
package com.elvora.kemeileshangjia.myActivity.shangpin;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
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

/**
 * Each bound view must exist in add_jiudian_fangjian_layout under the same id, or binding fails
 * when the screen opens.
 */
public class add_jiudian_fangjian_Activity extends BaseActivity {
    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.text2)
    TextView text2;
    @BindView(R.id.text3)
    TextView text3;
    @BindView(R.id.img_sp)
    ImageView img_sp;
    @BindView(R.id.img_sp_closed)
    ImageView img_sp_closed;
    @BindView(R.id.img1)
    ImageView img1;
    @BindView(R.id.img1_closed)
    ImageView img1_closed;
    @BindView(R.id.myrecycle1)
    RecyclerView myrecycle1;
    @BindView(R.id.myrecycle2)
    RecyclerView myrecycle2;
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
     * Takes any Context, so it can be started from outside an activity as well.
     */
    static public void launch(Context activity) {//启动本activity
        activity.startActivity(new Intent(activity, add_jiudian_fangjian_Activity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.add_jiudian_fangjian_layout;
    }

    @Override
    protected int getTitleBar() {
        return R.id.titlebar;
    }

    @Override
    protected void onRightClickListener(View v) {

    }

    @Override
    protected void retryStart() {

    }

    /**
     * Set from the login cache when the view is built.
     */
    login_Bean user;

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        titlebar.getTitleView().getPaint().setFakeBoldText(true);//加粗
        // Loaded once here and not refreshed while the screen stays open.
        user = cacheUtils.getLoginUserBean();

        // Request codes 100 and 101 given to these grid helpers are the ones onActivityResult
        // handles for carousel and detail picks. The field names match the imageUrl and
        // detailImage keys sent on submit.
        gb = Utils.getimgAdapter(this, null, "imageUrl", 100, 9, myrecycle1);
        gb2 = Utils.getimgAdapter(this, null, "detailImage", 101, 9, myrecycle2);
    }

    /**
     * Empty or null both mean "not uploaded". Closing a slot sets "" and a failed upload sets
     * null, and TextUtils.isEmpty treats both the same at submit.
     */
    String coverUrl, videoUrl;//封面，商品视频的链接地址

    /**
     * Hold the picked days as "yyyy-MM-dd". They stay null until a picker is confirmed, which
     * blocks submit.
     */
    String termOfValidityBegin;
    String termOfValidityEnd;

    @OnClick({R.id.but1, R.id.img1, R.id.img_sp, R.id.img_sp_closed, R.id.img1_closed, R.id.text2, R.id.text3})
    public void clickView(View v) {
        // When this check returns true, the click is dropped before any branch runs.
        if (RAUtils.isNotLegal()) return;
        switch (v.getId()) {
            // Resets only the local slot. A URL already uploaded is simply forgotten, so submit
            // will demand a new video.
            case R.id.img_sp_closed://清除选择的视频
                img_sp.setImageResource(R.mipmap.tianjia);
                img_sp.setTag(null);
                img_sp_closed.setVisibility(View.GONE);
                videoUrl = "";
                break;
            case R.id.img_sp://选择视频
                // The tag holds the local path of the chosen video. A null tag means nothing is
                // chosen, so a tap opens the picker instead of playing the clip.
                if (img_sp.getTag() == null) {
                    // The result comes back to onActivityResult under request code 10010.
                    PictureSelector.create(this)
                            .openGallery(PictureMimeType.ofVideo())
                            .videoMaxSecond(20)
                            .recordVideoSecond(19)
                            .imageEngine(GlideEngine.createGlideEngine())
                            .selectionMode(PictureConfig.SINGLE)//单选
                            .isCompress(true)
                            .isAndroidQTransform(false)
                            .forResult(10010);
                } else {
                    //选择的视频文件已选择，则直接预览试听
                    PictureSelector.create(this).externalPictureVideo(img_sp.getTag().toString());
                }
                break;
            case R.id.img1_closed://清除选择的封面
                img1.setImageResource(R.mipmap.xiangji);
                img1.setTag(null);
                img1_closed.setVisibility(View.GONE);
                coverUrl = "";
                break;
            case R.id.img1://选择封面
                // As with the video, the tag decides between picking a new cover (result code
                // 10011) and previewing the current one.
                if (img1.getTag() == null) {
                    PictureSelector.create(this)
                            .openGallery(PictureMimeType.ofImage())
                            .imageEngine(GlideEngine.createGlideEngine())
                            .selectionMode(PictureConfig.SINGLE)//单选
                            .isCompress(true)
                            .isAndroidQTransform(false)
                            .forResult(10011);
                } else {
                    //选择的图片文件已选择，则直接预览
                    ArrayList<LocalMedia> localMedias = new ArrayList<>();
                    // The preview takes a list, so the single tagged path is wrapped as a one-item
                    // list and opened at index 0.
                    LocalMedia localMedia = new LocalMedia();
                    localMedia.setPath(img1.getTag().toString());
                    localMedias.add(localMedia);
                    PictureSelector.create(this).themeStyle(R.style.picture_default_style).isNotPreviewDownload(true)
                            .imageEngine(GlideEngine.createGlideEngine()).openExternalPreview(0, localMedias);
                }
                break;

            case R.id.text2:
                // Only the calendar day is kept; the time of day the picker returns is dropped by
                // the format.
                Utils.StartTimePickerOnDay(this, "选择开始时间", new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                        termOfValidityBegin = sdf.format(date);
                        text2.setText(termOfValidityBegin);
                    }
                });
                break;
            case R.id.text3:
                Utils.StartTimePickerOnDay(this, "选择结束时间", new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                        termOfValidityEnd = sdf.format(date);
                        text3.setText(termOfValidityEnd);
                    }
                });
                break;
            // Checks run in screen order and return at the first gap, so only one missing item is
            // reported per tap. The carousel and detail checks read the upload lists rather than
            // the displayed lists, so images still uploading or failed do not count.
            case R.id.but1:
                if (TextUtils.isEmpty(coverUrl)) {
                    ToastUtils.showToast(this, "请上传封面图");
                    return;
                }
                if (TextUtils.isEmpty(videoUrl)) {
                    ToastUtils.showToast(this, "请上传商品视频");
                    return;
                }
                if (gb.getUpImgList().size() == 0) {
                    ToastUtils.showToast(this, "请上传商品轮播图");
                    return;
                }
                if (TextUtils.isEmpty(ed1.getText())) {
                    ToastUtils.showToast(this, "请输入房间名称");
                    return;
                }
                if (TextUtils.isEmpty(ed2.getText())) {
                    ToastUtils.showToast(this, "请输入商品原价");
                    return;
                }
                if (TextUtils.isEmpty(ed3.getText())) {
                    ToastUtils.showToast(this, "请输入商品售价");
                    return;
                }
                if (gb2.getUpImgList().size() == 0) {
                    ToastUtils.showToast(this, "请上传商品介绍图");
                    return;
                }
                if (TextUtils.isEmpty(ed4.getText())) {
                    ToastUtils.showToast(this, "请输入房间详细介绍");
                    return;
                }
                if (TextUtils.isEmpty(termOfValidityBegin)) {
                    ToastUtils.showToast(this, "请选择商品有效期开始时间");
                    return;
                }
                if (TextUtils.isEmpty(termOfValidityEnd)) {
                    ToastUtils.showToast(this, "请选择商品有效期结束时间");
                    return;
                }
                // These three fields reuse their hint text as the error message, so the hints in
                // the layout double as prompts.
                if (TextUtils.isEmpty(ed5.getText())) {
                    ToastUtils.showToast(this, ed5.getHint().toString());
                    return;
                }
                if (TextUtils.isEmpty(ed6.getText())) {
                    ToastUtils.showToast(this, ed6.getHint().toString());
                    return;
                }
                if (TextUtils.isEmpty(ed7.getText())) {
                    ToastUtils.showToast(this, ed7.getHint().toString());
                    return;
                }
                // Both dates get " 00:00:00" appended, so a picked day goes out as "yyyy-MM-dd
                // 00:00:00". The image lists are joined from uploaded URLs, and "tjRe" names the
                // success handler below.
                mPresenter.urldata(new String(), "addjdfj", Utils.getmp(
                        "consumptionMethod", ed5.getText().toString(), "coverUrl", coverUrl,
                        "industryId", "6831054314346254339", "detailImage", Utils.getPicByList(gb2.getUpImgList()),
                        "detailMsg", ed4.getText().toString(),"imageUrl",        Utils.getPicByList(gb.getUpImgList()),
                        "originalPrice", ed2.getText().toString(), "price", ed3.getText().toString(),
                        "productName", ed1.getText().toString(),"refundService",ed7.getText().toString(),
                        "storeService",ed6.getText().toString(),
                        "termOfValidityBegin", termOfValidityBegin + " 00:00:00", "termOfValidityEnd", termOfValidityEnd + " 00:00:00",
                        "videoUrl", videoUrl), "tjRe");
                break;
        }
    }

    /**
     * Called by name after the publish request succeeds. It confirms with a toast and closes the
     * screen.
     */
    public void tjRe(String message) {
        ToastUtils.showToast(this, "发布成功");
        finish();
    }

    /**
     * Grid helpers for carousel (gb) and detail (gb2) images. Each keeps a display list of picked
     * media and a separate list of uploaded URLs.
     */
    GridImageAdapterBean gb;
    GridImageAdapterBean gb2;

    /**
     * The type codes match those passed at upload. 1 is the video and 21 is the cover; 31–39 and
     * above 40 carry a batch size on top of 30 or 40. For example, a failed batch of 3 carousel
     * images arrives as 33, and the loop pops 3 entries off the end of gb's display list.
     */
    @Override
    public void showError(Throwable e, int type) {
        handleThrowable(e);
        if (type == 1) {//上传商品视频-1
            videoUrl = null;
            img_sp.setImageResource(R.mipmap.tianjia);
            img_sp.setTag(null);
            img_sp_closed.setVisibility(View.GONE);
        } else if (type == 21) {//上传商品封面-21
            coverUrl = null;
            img1.setImageResource(R.mipmap.xiangji);
            img1.setTag(null);
            img1_closed.setVisibility(View.GONE);
        } else if (type > 30 && type < 40) {//上传商品轮播图片，30+张数
            int im = type - 30;
            for (int i = 0; i < im; i++) {
                // Popping from the tail counts on the failed batch still being the last entries
                // added to the list.
                gb.getSelectList().remove(gb.getSelectList().size() - 1);
            }
            gb.getAdapter().notifyDataSetChanged();
        } else if (type > 40) {//上传商品介绍图片，40+张数
            int im = type - 40;
            for (int i = 0; i < im; i++) {
                gb2.getSelectList().remove(gb2.getSelectList().size() - 1);
            }
            gb2.getAdapter().notifyDataSetChanged();
        }
    }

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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and results without data are ignored, leaving the earlier choice in
        // place.
        if (resultCode == RESULT_OK) {
            if (data != null) {
                switch (requestCode) {
                    case 10010://视频文件-10010
                        List<LocalMedia> mVideo = PictureSelector.obtainMultipleResult(data);
                        if (mVideo.size() > 0) {
                            String url = mVideo.get(0).getPath();
                            // The preview and tag use the path as returned, so the tapped preview
                            // still works. Only the copy passed on for compression is converted.
                            GlideEngine.createGlideEngine().loadGridImage(this, url, img_sp);
                            img_sp.setTag(url);
                            img_sp_closed.setVisibility(View.VISIBLE);

                            if (url != null && url.length() > 10 && "content://".equals(url.substring(0, 10))) {//录制视频获取的路径进行转换处理
                                url = FileUtil.getPath(this, Uri.parse(url));
                            }
                            // The video is not uploaded directly: compressVideo uploads its output
                            // with type 1 once compression finishes.
                            compressVideo(url);
                        }
                        break;
                    case 10011:// 获取图片选择-10011
                        List<LocalMedia> mImg = PictureSelector.obtainMultipleResult(data);
                        if (mImg.size() > 0) {//处理单个图片
                            String url = mImg.get(0).getPath();
                            GlideEngine.createGlideEngine().loadGridImage(this, url, img1);
                            img1.setTag(url);
                            img1_closed.setVisibility(View.VISIBLE);

                            if (url != null && url.length() > 10 && "content://".equals(url.substring(0, 10))) {//content路径转换为文件路径
                                url = FileUtil.getPath(this, Uri.parse(url));
                            }
                            // On success the URL lands in imgsRe1 (coverUrl); on failure, code 21
                            // clears the cover slot.
                            mPresenter.uploadfile(url, "imgsRe1", true, 21);//最后一个参数用于定位失败后的处理
                        }
                        break;
                    case 100:
                        List<LocalMedia> selectList1 = PictureSelector.obtainMultipleResult(data);
                        if (selectList1.size() > 0) {
                            List<String> images1 = new ArrayList<>();
                            for (LocalMedia m : selectList1) {
                                // Each item's compressed path is what gets uploaded, not the
                                // original path.
                                images1.add(m.getCompressPath());
                            }
                            // Items are shown at once, before the upload ends, so a failed upload
                            // must take them back out using the 30 + count code.
                            gb.getSelectList().addAll(selectList1);
                            gb.getAdapter().notifyDataSetChanged();
                            // With 4 images picked, the type is 34, so showError would remove
                            // exactly those 4 if the batch fails.
                            mPresenter.uploadfiles(images1, "imgsRe2", true, 30 + selectList1.size(), requestCode);
                        }
                        break;
                    case 101:
                        List<LocalMedia> selectList2 = PictureSelector.obtainMultipleResult(data);
                        if (selectList2.size() > 0) {
                            List<String> images2 = new ArrayList<>();
                            for (LocalMedia m : selectList2) {
                                images2.add(m.getCompressPath());
                            }
                            gb2.getSelectList().addAll(selectList2);
                            gb2.getAdapter().notifyDataSetChanged();
                            // Same flow as the carousel, with 40 + count. With 2 images the code
                            // is 42, and a failure trims 2 entries from gb2.
                            mPresenter.uploadfiles(images2, "imgsRe3", true, 40 + selectList2.size(), requestCode);
                        }
                        break;
                }
            }
        }
    }

    /**
     * Receives the URL of the uploaded compressed video, which marks the video requirement as met
     * at submit.
     */
    public void spRe(String url) {//视频-1
        videoUrl = url;
    }

    public void imgsRe1(String url) {//封面-21
        coverUrl = url;
    }

    /**
     * Appends the batch of uploaded carousel URLs. Submit's non-empty check and its imageUrl value
     * both read this list.
     */
    public void imgsRe2(ArrayList<String> urlArray, Integer code) {//上传图片，商品轮播图
        gb.getUpImgList().addAll(urlArray);
    }

    /**
     * Same as imgsRe2, for the detail image list that fills detailImage on submit.
     */
    public void imgsRe3(ArrayList<String> urlArray, Integer code) {//上传图片，商品介绍图
        gb2.getUpImgList().addAll(urlArray);
    }


    /**
     * 压缩视频
     *
     * @param path 视频路径
     */
    private void compressVideo(String path) {
        // The loading dialog stays up during compression and is dismissed on the UI thread when
        // compression succeeds or fails.
        showLoading();
        // Compression blocks until done, so it runs on a plain background thread. Every view and
        // presenter call is sent back with runOnUiThread.
        new Thread() {
            public void run() {
                try {
                    // Output goes to the app's private files directory, created first if it is
                    // missing.
                    String destinationDir = getFilesDir().getPath();
                    File file = new File(destinationDir);
                    if (!file.exists()) {
                        file.mkdirs();
                    }
                    String localPath = file.getPath();

                    String comPressPath = SiliCompressor.with(add_jiudian_fangjian_Activity.this)
                            .compressVideo(path, localPath);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            dismissLoading();
                            // The compressed file's path, not the picked one, is uploaded. Type 1
                            // lets showError clear the video slot if the upload fails.
                            mPresenter.uploadfile(comPressPath, "spRe", true, 1);//最后一个参数用于定位失败后的处理,上传视频1
                        }
                    });
                } catch (final Exception e) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The full stack trace is placed in the toast text, so the user sees
                            // the raw exception.
                            StringWriter writer = new StringWriter();
                            PrintWriter printWriter = new PrintWriter(writer);
                            e.printStackTrace(printWriter);
                            ToastUtils.showToast(add_jiudian_fangjian_Activity.this, "压缩视频出错！" + writer.toString());
                            dismissLoading();
                            // Routing through showError with type 1 resets the video slot exactly
                            // as a failed upload would, so the user can pick again.
                            showError(e, 1);//压缩失败，同上传视频失败，清除选择的视频
                        }
                    });
                }
            }
        }.start();
    }
}
