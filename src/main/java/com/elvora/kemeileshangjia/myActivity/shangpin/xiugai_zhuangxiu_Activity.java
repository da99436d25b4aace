/*
 * Edits an existing entry identified by the "id" extra: initData asks the presenter for its
 * details, and daRe fills the title, price and detail fields, the cover image, the video and two
 * image grids. Media the user picks comes back through onActivityResult, is shown at once and is
 * then uploaded. The resulting URLs land in videoUrl, coverUrl and the upload lists of gb and gb2
 * through spRe, imgsRe1, imgsRe2 and imgsRe3. Each request passes an error code that showError
 * uses to undo what that request added. The but1 click checks every part and submits it all as one
 * "xgzx" request that ends in tjRe.
 */
package com.elvora.kemeileshangjia.myActivity.shangpin;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.bar.TitleBar;
import com.iceteck.silicompressorr.SiliCompressor;
import com.galtevia.commonlibrary.utils.DialogUtils;
import com.elvora.kemeileshangjia.R;
import com.elvora.kemeileshangjia.myActivity.BaseActivity;
import com.elvora.kemeileshangjia.myBean.GridImageAdapterBean;
import com.elvora.kemeileshangjia.myBean.zhuangxiuBean;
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

public class xiugai_zhuangxiu_Activity extends BaseActivity {
    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.img_sp)
    ImageView img_sp;//视频
    @BindView(R.id.img_sp_closed)
    ImageView img_sp_closed;//删除视频
    @BindView(R.id.img1)
    ImageView img1;//主图
    @BindView(R.id.img1_closed)
    ImageView img1_closed;//删除主图
    @BindView(R.id.myrecycle1)
    RecyclerView myrecycle1; //案例轮播图
    @BindView(R.id.myrecycle2)
    RecyclerView myrecycle2;//案例介绍图
    @BindView(R.id.ed1)
    EditText ed1;//标题
    @BindView(R.id.ed2)
    EditText ed2;//价格
    @BindView(R.id.ed3)
    EditText ed3;//详情



    /**
     * Created in daRe from the loaded imageUrl value. onActivityResult adds picked media to its
     * select list before refreshing the adapter, while its upload list collects the URLs from
     * imgsRe2 and is what but1 submits.
     */
    GridImageAdapterBean gb;//案例轮播图
    GridImageAdapterBean gb2;//案例介绍图


    String id;
    /**
     * Empty or null both mean no video, since the but1 check uses TextUtils.isEmpty.
     */
    String videoUrl;  //（案例视频）
    String coverUrl;  //（封面图）

    /**
     * Starts the editor for the entry with this id; initView closes the screen again if the id is
     * null or empty.
     */
    public static void launch(Context context,String id) {
        Intent intent = new Intent(context, xiugai_zhuangxiu_Activity.class);
        intent.putExtra("id",id);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.add_zhuangxiu_layout;
    }

    @Override
    protected int getTitleBar() {
        return R.id.titlebar;
    }

    @Override
    public void initView() {
        id=getIntent().getStringExtra("id");
        // Without an id nothing can be loaded; initData also skips its request in that case.
        if(TextUtils.isEmpty(id)) {
            finish();
            return;
        }
        titlebar.getTitleView().getPaint().setFakeBoldText(true);
    }

    @OnClick({R.id.but1,R.id.img_sp,R.id.img_sp_closed,R.id.img1,R.id.img1_closed})
    public void clickView(View view) {
        if (RAUtils.isNotLegal()) return;
        switch (view.getId()) {
            case R.id.but1://修改
                // Checks run in screen order and stop at the first gap, so each press shows only
                // one toast. gb and gb2 exist only after daRe, so these checks assume the details
                // have loaded.
                if(TextUtils.isEmpty(coverUrl)){ToastUtils.showToast(this, "请上传封面图"); break;}
                if(TextUtils.isEmpty(videoUrl)){ToastUtils.showToast(this, "请上传案例视频"); break;}
                if(gb.getUpImgList().size()==0){ToastUtils.showToast(this, "请上传案例轮播图"); break;}
                if(TextUtils.isEmpty(ed1.getText())){ToastUtils.showToast(this, "请输入案例标题"); break;}
                if(TextUtils.isEmpty(ed2.getText())){ToastUtils.showToast(this, "请输入案例价格"); break;}
                if(TextUtils.isEmpty(ed3.getText())){ToastUtils.showToast(this, "请输入案例详细介绍"); break;}
                if(gb2.getUpImgList().size()==0){ToastUtils.showToast(this, "请上传案例介绍图"); break;}
                // Both image lists are flattened with Utils.getPicByList and sent together with
                // the text fields and the uploaded cover and video URLs; tjRe is named as the
                // handler for success.
                mPresenter.urldata(new String(),"xgzx",Utils.getmp(
                        "caseImage",Utils.getPicByList(gb2.getUpImgList()),
                        "id",id,
                        "caseText",ed3.getText().toString(),
                        "caseTitle",ed1.getText().toString(),
                        "coverUrl",coverUrl,
                        "imageUrl",Utils.getPicByList(gb.getUpImgList()),
                        "industryId","6831054314346254337",
                        "price",ed2.getText().toString(),
                        "videoUrl",videoUrl
                ),"tjRe");
                break;
            case R.id.img_sp://视频
                // A null tag means no video is chosen yet, so a tap opens the video picker;
                // otherwise the tag holds the chosen path or the loaded URL, and the tap plays it.
                if (img_sp.getTag() == null) {
                    // Allows one video of at most 20 seconds, with recording stopping at 19; the
                    // result comes back under request code 10010.
                    PictureSelector.create(this)
                            .openGallery(PictureMimeType.ofVideo())
                            .videoMaxSecond(20)
                            .recordVideoSecond(19)
                            .imageEngine(GlideEngine.createGlideEngine())
                            .selectionMode(PictureConfig.SINGLE)
                            .isCompress(true)
                            .isAndroidQTransform(false)
                            .forResult(10010);
                } else {
                    PictureSelector.create(this).externalPictureVideo(img_sp.getTag().toString());
                }
                break;
            case R.id.img_sp_closed:
                // Clears every trace of the video: the placeholder icon returns, the null tag
                // makes the next tap pick again, the delete button hides, and the empty videoUrl
                // makes but1 refuse to submit.
                img_sp.setImageResource(R.mipmap.tianjia);
                img_sp.setTag(null);
                img_sp_closed.setVisibility(View.GONE);
                videoUrl = "";
                break;
            case R.id.img1://主图
                if (img1.getTag() == null) {
                    PictureSelector.create(this)
                            .openGallery(PictureMimeType.ofImage())
                            .imageEngine(GlideEngine.createGlideEngine())
                            .selectionMode(PictureConfig.SINGLE)
                            .isCompress(true)
                            .isAndroidQTransform(false)
                            .forResult(10011);
                } else {
                    // The single cover path is wrapped as a one-item list so the external
                    // previewer can show it at index 0.
                    List<LocalMedia> list = new ArrayList<>();
                    LocalMedia localMedia = new LocalMedia();
                    localMedia.setPath(img1.getTag().toString());
                    list.add(localMedia);
                    PictureSelector.create(this).themeStyle(R.style.picture_default_style).isNotPreviewDownload(true).imageEngine(GlideEngine.createGlideEngine()).openExternalPreview(0, list);
                }
                break;
            case R.id.img1_closed:
                // Same reset as for the video, using the camera icon and coverUrl.
                img1.setImageResource(R.mipmap.xiangji);
                img1.setTag(null);
                img1_closed.setVisibility(View.GONE);
                coverUrl = "";
                break;
        }
    }

    public void tjRe(String s) {
        ToastUtils.showToast(this, "发布成功");
        finish();
    }

    @Override
    public void initData() {
        if(!TextUtils.isEmpty(id)) {
            // Error code -1 makes showError close the screen if the details cannot be loaded.
            mPresenter.urldata(new zhuangxiuBean(), "zhuangxiuxiangqing", Utils.getmp("id", id),"daRe",true,-1);
        }
    }
    public void daRe(zhuangxiuBean bean) {
        // Request codes 100 and 101 given here are the ones onActivityResult handles for the two
        // grids.
        gb = Utils.getimgAdapter(this,bean.getImageUrl(),"imageUrl",100,9,myrecycle1);//案例轮播图
        gb2 = Utils.getimgAdapter(this,bean.getCaseImage(),"caseImage",101,9,myrecycle2);//案例介绍图
        GlideUtils.loader(bean.getCoverUrl(), img1);//主图
        img1_closed.setVisibility(View.VISIBLE);
        coverUrl=bean.getCoverUrl();
        // The tags hold the loaded URLs, so taps preview them instead of reopening the picker. The
        // close buttons are shown because both parts start filled.
        img1.setTag(coverUrl);
        GlideUtils.loader(bean.getVideoUrl(), img_sp);//视频
        img_sp_closed.setVisibility(View.VISIBLE);
        videoUrl=bean.getVideoUrl();
        img_sp.setTag(videoUrl);
        ed1.setText(bean.getCaseTitle());
        ed2.setText(bean.getPrice());
        ed3.setText(bean.getCaseText());
    }

    @Override
    public void initListener() {

    }


    @Override
    public void showError(Throwable e, int errCode) {
        handleThrowable(e);
        // Error codes: -1 is a failed detail load, 1 a failed video compression or upload, 21 a
        // failed cover upload, and 30+n or 40+n a failed upload of n images to gb or gb2.
        if (errCode == -1) {
            finish();
        } else if (errCode == 1) {
            videoUrl = null;
            img_sp.setImageResource(R.mipmap.tianjia);
            img_sp.setTag(null);
            img_sp_closed.setVisibility(View.GONE);

        } else if (errCode == 21) {
            coverUrl = null;
            img1.setImageResource(R.mipmap.xiangji);
            img1.setTag(null);
            img1_closed.setVisibility(View.GONE);
        } else if (errCode > 40) {
            for (int i = 0; i < errCode - 40; i++) {
                gb2.getSelectList().remove(gb2.getSelectList().size() - 1);
            }
            gb2.getAdapter().notifyDataSetChanged();
        } else if (errCode > 30) {
            for (int i = 0; i < errCode - 30; i++) {
                gb.getSelectList().remove(gb.getSelectList().size() - 1);
            }
            gb.getAdapter().notifyDataSetChanged();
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
    protected void onRightClickListener(View rightView) {

    }


    @Override
    protected void retryStart() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or a null intent changes nothing.
        if (resultCode == RESULT_OK && data != null) {
            switch (requestCode) {
                case 100:
                    List<LocalMedia> localMedia_list2 = PictureSelector.obtainMultipleResult(data);
                    // The picked entries go into the grid at once, while their compressed paths
                    // are uploaded. Code 30+n lets showError drop these same n entries if the
                    // upload fails; for example, 2 picks give 32.
                    if (localMedia_list2.size() > 0) {
                        List<String> url = new ArrayList<>();
                        for (LocalMedia l : localMedia_list2) {
                            url.add(l.getCompressPath());
                        }
                        gb.getSelectList().addAll(localMedia_list2);
                        gb.getAdapter().notifyDataSetChanged();
                        mPresenter.uploadfiles(url, "imgsRe2", true, 30 + localMedia_list2.size(),requestCode);
                    }
                    break;
                case 101:
                    List<LocalMedia> localMedia_list3 = PictureSelector.obtainMultipleResult(data);
                    // Same as for gb, with 40+n, so 3 picks give 43.
                    if (localMedia_list3.size() > 0) {
                        List<String> url = new ArrayList<>();
                        for (LocalMedia l : localMedia_list3) {
                            url.add(l.getCompressPath());
                        }
                        gb2.getSelectList().addAll(localMedia_list3);
                        gb2.getAdapter().notifyDataSetChanged();
                        mPresenter.uploadfiles(url, "imgsRe3", true, 40 + localMedia_list3.size(),requestCode);
                    }
                    break;
                case 10010:
                    List<LocalMedia> localMedia = PictureSelector.obtainMultipleResult(data);
                    if (localMedia.size() > 0) {
                        String imgpath = localMedia.get(0).getPath();
                        GlideEngine.createGlideEngine().loadGridImage(this, imgpath, img_sp);
                        // The tag keeps the picker's original path for playback; only the local
                        // copy below is converted for compression.
                        img_sp.setTag(imgpath);
                        img_sp_closed.setVisibility(View.VISIBLE);
                        if (imgpath != null && imgpath.length() > 10 && "content://".equals(imgpath.substring(0, 10))) {
                            imgpath = FileUtil.getPath(this, Uri.parse(imgpath));
                        }
                        compressVideo(imgpath);
                    }
                    break;
                case 10011:
                    List<LocalMedia> localMedia_List = PictureSelector.obtainMultipleResult(data);
                    if (localMedia_List.size() > 0) {
                        String imgpath = localMedia_List.get(0).getPath();
                        GlideEngine.createGlideEngine().loadGridImage(this, imgpath, img1);
                        img1.setTag(imgpath);
                        img1_closed.setVisibility(View.VISIBLE);
                        if (imgpath != null && imgpath.length() > 10 && "content://".equals(imgpath.substring(0, 10))) {
                            imgpath = FileUtil.getPath(this, Uri.parse(imgpath));
                        }
                        // Code 21 lets showError reset the cover if this upload fails.
                        mPresenter.uploadfile(imgpath, "imgsRe1", true, 21);
                    }
                    break;
            }

        }
    }

    public void spRe(String s) {
        videoUrl = s;
    }

    public void imgsRe1(String s) {
        coverUrl = s;
    }

    /**
     * URLs are appended after whatever the upload list already holds, in the order the upload
     * returns them.
     */
    public void imgsRe2(ArrayList<String> list, Integer requestCode) {
        gb.getUpImgList().addAll(list);//案例轮播图
    }

    public void imgsRe3(ArrayList<String> list, Integer requestCode) {
        gb2.getUpImgList().addAll(list);//案例介绍图
    }

    private void compressVideo(String url) {
        // The loading dialog opens here on the UI thread. Compression runs on a separate thread,
        // and both outcomes return through runOnUiThread before touching views or the presenter.
        showLoading();
        new Thread() {
            public void run() {
                try {
                    final String comPressPath;
                    // Output goes into the app's private files directory, which is created if
                    // missing.
                    String path = getFilesDir().getPath();
                    File file = new File(path);
                    if (!file.exists()) {
                        file.mkdirs();
                    }
                    comPressPath = SiliCompressor.with(xiugai_zhuangxiu_Activity.this).compressVideo(url, file.getPath());
                    runOnUiThread(new Runnable() {
                        public void run() {
                            dismissLoading();
                            mPresenter.uploadfile(comPressPath, "spRe", true, 1);
                        }
                    });
                } catch (final Exception e) {
                    runOnUiThread(new Runnable() {
                        public void run() {
                            dismissLoading();
                            StringWriter sw = new StringWriter();
                            PrintWriter pw = new PrintWriter(sw);
                            e.printStackTrace(pw);
                            ToastUtils.showToast(xiugai_zhuangxiu_Activity.this, "压缩视频出错！" + sw.toString());
                            // Code 1 reuses the path for a failed video upload, clearing the
                            // chosen video so the user can pick again.
                            showError(e, 1);//压缩失败，同上传视频失败，清除选择的视频
                        }
                    });
                }

            }
        }.start();
    }
}
