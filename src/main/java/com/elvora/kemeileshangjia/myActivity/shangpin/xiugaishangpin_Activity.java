/*
 * Edits an existing product: the id from the launching intent drives a detail request whose result
 * fills the cover image, video thumbnail, gallery grid, name and both prices. The cover and video
 * slots each switch on their ImageView tag: a null tag makes a tap open the picker, a non-null tag
 * makes a tap preview the media, and the close buttons clear the tag and the matching URL. Picked
 * media is uploaded straight away, and the upload callbacks store the returned URLs. The submit
 * button checks those URLs and the text fields, then sends them. A failed upload comes back
 * through showError with a code that says which slot to reset.
 */
package com.elvora.kemeileshangjia.myActivity.shangpin;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.bar.TitleBar;
import com.iceteck.silicompressorr.SiliCompressor;
import com.galtevia.commonlibrary.utils.DialogUtils;
import com.elvora.kemeileshangjia.R;
import com.elvora.kemeileshangjia.myActivity.BaseActivity;
import com.elvora.kemeileshangjia.myBean.GridImageAdapterBean;
import com.elvora.kemeileshangjia.myBean.shangpin_xiangqing_bean;
import com.elvora.kemeileshangjia.util.FileUtil;
import com.elvora.kemeileshangjia.util.GlideEngine;
import com.elvora.kemeileshangjia.util.GlideUtils;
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

@SuppressLint("NonConstantResourceId")
public class xiugaishangpin_Activity extends BaseActivity {

    /**
     * Starts the editor for one product; an empty or missing id makes initView close the screen at
     * once.
     */
    public static void launch(Context mContext, String id) {
        Intent intent = new Intent(mContext, xiugaishangpin_Activity.class);
        intent.putExtra("id", id);
        mContext.startActivity(intent);
    }

    @BindView(R.id.titlebar)
    TitleBar titlebar;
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
    @BindView(R.id.ed1)
    EditText ed1;
    @BindView(R.id.ed2)
    EditText ed2;
    @BindView(R.id.ed3)
    EditText ed3;
    String id;
    /**
     * Server URL of the product video, set by daRe or by spRe after an upload; it is emptied or
     * nulled whenever the video slot is cleared, which blocks submitting.
     */
    String videoUrl;
    String coverUrl;
    /**
     * Gallery grid wrapper, created only in daRe, so submit and the gallery callbacks rely on the
     * detail request having succeeded first.
     */
    GridImageAdapterBean gb;

    @Override
    public void initView() {
        id = getIntent().getStringExtra("id");
        // Returning after finish skips the title setup, and initData makes the same check, so no
        // request is sent without an id.
        if (TextUtils.isEmpty(id)) {
            finish();
            return;
        }

        titlebar.getTitleView().getPaint().setFakeBoldText(true);

    }

    @Override
    public int getLayoutId() {
        return R.layout.xiugaishanfgpin_layout;
    }

    @Override
    public void initData() {
        // The callback name "daRe" matches the method below, and error code 2 sends a failed load
        // to the branch of showError that closes the screen instead of leaving an empty form.
        if (!TextUtils.isEmpty(id))
            mPresenter.urldata(new shangpin_xiangqing_bean(), "shangpinxiangqing", Utils.getmp("id", id), "daRe", true, 2);
    }

    /**
     * Fills the form from the loaded product and stores the existing cover and video URLs, so an
     * unchanged product can be saved without uploading again. Setting each tag to its URL puts
     * both slots into preview mode.
     */
    public void daRe(shangpin_xiangqing_bean cb) {
        coverUrl = cb.getCoverUrl();
        GlideUtils.loader(coverUrl, img1);
        img1_closed.setVisibility(View.VISIBLE);
        img1.setTag(coverUrl);

        videoUrl = cb.getVideoUrl();
        GlideUtils.loader(videoUrl, img_sp);
        img_sp_closed.setVisibility(View.VISIBLE);
        img_sp.setTag(videoUrl);

        // The gallery adapter gets request code 100 and a limit of 9; onActivityResult handles
        // code 100 as the gallery pick.
        gb = Utils.getimgAdapter(this, cb.getImageUrl(), "imageUrl", 100, 9, myrecycle1);
        ed1.setText(cb.getProductName());
        ed2.setText(cb.getOriginalPrice());
        ed3.setText(cb.getPrice());
    }


    @Override
    public void initListener() {

    }

    @OnClick(value = {R.id.img1, R.id.img_sp, R.id.but1, R.id.img1_closed, R.id.img_sp_closed})
    public void clickView(View v) {
        if (RAUtils.isNotLegal()) return;
        switch (v.getId()) {
            case R.id.img1:
                // With no tag the slot is empty, so the picker opens for one compressed image
                // under request 10011. Otherwise the tagged path or URL is shown in a one-item
                // preview.
                if (img1.getTag() == null) PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofImage())
                        .imageEngine(GlideEngine.createGlideEngine())
                        .selectionMode(PictureConfig.SINGLE)
                        .isCompress(true)
                        .isAndroidQTransform(false)
                        .forResult(10011);
                else {
                    ArrayList<LocalMedia> arrayList = new ArrayList<>();
                    LocalMedia m = new LocalMedia();
                    m.setPath(img1.getTag().toString());
                    arrayList.add(m);
                    PictureSelector.create(this).themeStyle(R.style.picture_default_style).isNotPreviewDownload(true).imageEngine(GlideEngine.createGlideEngine()).openExternalPreview(0, arrayList);
                }
                break;
            case R.id.img1_closed:
                img1.setImageResource(R.mipmap.xiangji);
                img1.setTag(null);
                img1_closed.setVisibility(View.GONE);
                // Setting coverUrl to "" makes submit refuse until a new cover has been uploaded.
                coverUrl = "";
                break;
            case R.id.img_sp:
                // Gallery videos are limited to 20 seconds and recordings to 19, and the result
                // returns under request 10010.
                if (img_sp.getTag() == null)
                    PictureSelector.create(this)
                            .openGallery(PictureMimeType.ofVideo())
                            .videoMaxSecond(20)
                            .recordVideoSecond(19)
                            .imageEngine(GlideEngine.createGlideEngine())
                            .selectionMode(PictureConfig.SINGLE)
                            .isCompress(true)
                            .isAndroidQTransform(false)
                            .forResult(10010);
                else PictureSelector.create(this)
                        .externalPictureVideo(img_sp.getTag().toString());
                break;
            case R.id.img_sp_closed:
                img_sp.setImageResource(R.mipmap.tianjia);
                img_sp.setTag(null);
                img_sp_closed.setVisibility(View.GONE);
                videoUrl = "";
                break;

            case R.id.but1:
                // The checks run in order and stop at the first missing item, each with its own
                // toast. A new pick is only possible after the slot was cleared, so coverUrl and
                // videoUrl stay empty until their upload callback arrives, and saving is blocked
                // while an upload is pending.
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
                    ToastUtils.showToast(this, "请输入商品标题");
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
                if (TextUtils.isEmpty(ed3.getText())) {
                    ToastUtils.showToast(this, "请输入商品详细介绍");
                    return;
                }

                // Utils.getPicByList joins the gallery list into the imageUrl value. On success
                // tjRe shows a confirmation and closes the screen.
                mPresenter.urldata(new String(), "xgsp", Utils.getmp(
                        "coverUrl", coverUrl,
                        "id", id,
                        "imageUrl", Utils.getPicByList(gb.getUpImgList()),
                        "originalPrice", ed2.getText().toString(),
                        "price", ed3.getText().toString(),
                        "productName", ed1.getText().toString(),
                        "videoUrl", videoUrl
                ), "tjRe");
                break;
        }
    }

    /**
     * Upload callback for the video (error code 1); stores the server URL that the save request
     * sends.
     */
    public void spRe(String url) {
        videoUrl = url;
    }

    /**
     * Upload callback for the cover (error code 21).
     */
    public void imgsRe1(String url) {
        coverUrl = url;
    }

    /**
     * Appends the uploaded gallery URLs to the list that submit checks and sends; the code
     * argument is not used here.
     */
    public void imgsRe2(ArrayList<String> list, Integer code) {
        gb.getUpImgList().addAll(list);
    }

    public void tjRe(String msg) {
        ToastUtils.showToast(this, "修改成功");
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker returns a result other than RESULT_OK and changes nothing.
        if (resultCode == RESULT_OK) {
            if (data == null) return;
            switch (requestCode) {
                case 10010:
                    List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
                    if (list.size() > 0) {
                        String path = list.get(0).getPath();
                        // Thumbnail and tag are set before compression, so the slot shows the
                        // local file while compressVideo runs. A later failure resets it through
                        // showError code 1.
                        GlideEngine.createGlideEngine().loadGridImage(this, path, img_sp);
                        img_sp.setTag(path);
                        img_sp_closed.setVisibility(View.VISIBLE);
                        compressVideo(path != null && path.length() > 10 && "content://".equals(path.substring(0, 10)) ? FileUtil.getPath(this, Uri.parse(path)) : path);
                    }
                    break;
                case 10011:
                    List<LocalMedia> list1 = PictureSelector.obtainMultipleResult(data);
                    if (list1.size() > 0) {
                        String path = list1.get(0).getPath();
                        GlideEngine.createGlideEngine().loadGridImage(this, path, img1);
                        img1.setTag(path);
                        img1_closed.setVisibility(View.VISIBLE);
                        String realPath = path != null && path.length() > 10 && "content://".equals(path.substring(0, 10)) ? FileUtil.getPath(this, Uri.parse(path)) : path;
                        // Upload code 21 ties a failure to the cover reset in showError.
                        mPresenter.uploadfile(realPath, "imgsRe1", true, 21);
                    }
                    break;
                case 100:
                    List<LocalMedia> list2 = PictureSelector.obtainMultipleResult(data);
                    if (list2.size() > 0) {
                        List<String> arrayList = new ArrayList<>();
                        for (LocalMedia m : list2) {
                            // Gallery uploads send the compressed paths, not the original files.
                            arrayList.add(m.getCompressPath());
                        }
                        gb.getSelectList().addAll(list2);
                        gb.getAdapter().notifyDataSetChanged();
                        // The error code records how many images were appended. Picking 3 images
                        // gives 33, and if the upload fails, showError removes the last 3 entries
                        // from the select list.
                        mPresenter.uploadfiles(arrayList, "imgsRe2", true, list2.size() + 30, requestCode);
                    }
                    break;
            }
        }
    }

    @Override
    public void showError(Throwable e, int code) {
        handleThrowable(e);
        if (code == 2) finish();
        else {
            if (code == 1) {
                // Nulling the URL as well as the tag makes submit refuse until a new video has
                // been uploaded.
                videoUrl = null;
                img_sp.setImageResource(R.mipmap.tianjia);
                img_sp.setTag(null);
                img_sp_closed.setVisibility(View.GONE);
            } else if (code == 21) {
                coverUrl = null;
                img1.setImageResource(R.mipmap.xiangji);
                img1.setTag(null);
                img1_closed.setVisibility(View.GONE);
            } else if (code > 30) {
                // codes above 30 carry the number of images added to the gallery list
                for (int i = 0; i < code - 30; i++) {
                    // Entries are taken from the end, so this relies on the failed batch still
                    // being the last one appended.
                    gb.getSelectList().remove(gb.getSelectList().size() - 1);
                }
                gb.getAdapter().notifyDataSetChanged();
            }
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
     * Compresses the picked video on a plain background thread into the app's files directory. It
     * then returns to the UI thread to upload the result with code 1. On any exception it shows
     * the stack trace in a toast and resets the video slot through showError.
     */
    private void compressVideo(String path) {
        showLoading();
        new Thread() {
            @Override
            public void run() {
                try {
                    File f = getFilesDir();
                    String folder = f.getPath();
                    f = new File(folder);
                    if (!f.exists()) f.mkdirs();
                    String comPressPath = SiliCompressor.with(xiugaishangpin_Activity.this).compressVideo(path, f.getPath());
                    // runOnUiThread is needed because this block runs off the main thread, and it
                    // touches the loading dialog and the presenter.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            dismissLoading();
                            mPresenter.uploadfile(comPressPath, "spRe", true, 1);
                        }
                    });
                } catch (final Exception e) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            dismissLoading();
                            StringWriter sw = new StringWriter();
                            PrintWriter pw = new PrintWriter(sw);
                            e.printStackTrace(pw);
                            ToastUtils.showToast(xiugaishangpin_Activity.this, "压缩视频出错！" + sw.toString());
                            showError(e, 1);//压缩失败，同上传视频失败，清除选择的视频
                        }
                    });
                }
            }
        }.start();
    }
}
