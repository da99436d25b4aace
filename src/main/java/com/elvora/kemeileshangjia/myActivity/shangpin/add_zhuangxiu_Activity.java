/*
 * Collects a case entry (a cover image, a short video, two image sets, a title, a price and a
 * description) and submits it through mPresenter. Clicking a media slot either picks new media or
 * previews the media already picked. onActivityResult shows each pick at once and starts its
 * upload; the video is compressed on a worker thread first. The upload callbacks spRe and imgsRe1
 * to imgsRe3 fill coverUrl, videoUrl and the upload lists, while showError uses the error code to
 * undo a failed pick. The submit button checks that every part is present before sending, and tjRe
 * closes the screen once the submit succeeds.
 */
package com.elvora.kemeileshangjia.myActivity.shangpin;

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

public class add_zhuangxiu_Activity extends BaseActivity {


    /**
     * Value delivered to imgsRe1 by the cover upload; an empty or null value means no cover, which
     * the submit check rejects.
     */
    String coverUrl;
    /**
     * Value delivered to spRe by the video upload; it is emptied on close and nulled when
     * compression or upload fails.
     */
    String videoUrl;


    /**
     * Starts this screen from the given Context with no extras.
     */
    public static void launch(Context context){
        context.startActivity(new Intent(context,add_zhuangxiu_Activity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.add_zhuangxiu_layout;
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
    /**
     * Bound to myrecycle1 under request code 100: its select list drives the thumbnails, and its
     * upload list collects the results of imgsRe2 that are sent as imageUrl.
     */
    GridImageAdapterBean gb;
    @BindView(R.id.myrecycle2)
    RecyclerView myrecycle2;
    /**
     * Same role for myrecycle2 under request code 101; its upload list is filled by imgsRe3 and
     * sent as caseImage.
     */
    GridImageAdapterBean gb2;


    @BindView(R.id.ed1)
    EditText ed1;
    @BindView(R.id.ed2)
    EditText ed2;
    @BindView(R.id.ed3)
    EditText ed3;


    @Override
    public void initView() {
        titlebar.getTitleView().getPaint().setFakeBoldText(true);

        // The request codes 100 and 101 given here are the ones onActivityResult switches on for
        // each grid's picks, and the name strings match the keys the submit map uses for each
        // list.
        gb = Utils.getimgAdapter(this, null, "imageUrl", 100, 9, myrecycle1);
        gb2 = Utils.getimgAdapter(this, null, "caseImage", 101, 9, myrecycle2);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    @OnClick({R.id.but1,R.id.img_sp,R.id.img_sp_closed,R.id.img1,R.id.img1_closed})
    public void clickView(View view){
        // When RAUtils.isNotLegal() returns true the click is ignored and no branch below runs.
        if (RAUtils.isNotLegal()) {
            return;
        }
        switch (view.getId()){
            case R.id.but1:{
                // Checks run in a fixed order: cover, video, carousel images, title, price,
                // description, intro images. The first missing item shows its toast, and break
                // leaves the switch without submitting.
                if(TextUtils.isEmpty(coverUrl)){
                    ToastUtils.showToast(this,"请上传封面图");
                    break;
                }
                if(TextUtils.isEmpty(videoUrl)){
                    ToastUtils.showToast(this,"请上传案例视频");
                    break;
                }
                if(gb.getUpImgList().size()==0){
                    ToastUtils.showToast(this,"请上传案例轮播图");
                    break;
                }
                if(TextUtils.isEmpty(ed1.getText())){
                    ToastUtils.showToast(this,"请输入案例标题");
                    break;
                }
                if(TextUtils.isEmpty(ed2.getText())){
                    ToastUtils.showToast(this,"请输入案例价格");
                    break;
                }
                if(TextUtils.isEmpty(ed3.getText())){
                    ToastUtils.showToast(this,"请输入案例详细介绍");
                    break;
                }
                if(gb2.getUpImgList().size()==0){
                    ToastUtils.showToast(this,"请上传案例介绍图");
                    break;
                }


                // All fields go in one map with the callback name tjRe; each image list is joined
                // by Utils.getPicByList, and industryId is a fixed value.
                mPresenter.urldata(new String(), "addzx",
                        Utils.getmp("caseImage", Utils.getPicByList(gb2.getUpImgList())
                                ,"caseText",ed3.getText().toString()
                                ,"caseTitle",ed1.getText().toString()
                                ,"coverUrl",coverUrl
                                ,"imageUrl",Utils.getPicByList(gb.getUpImgList())
                                ,"industryId","6831054314346254337"
                                ,"price",ed2.getText().toString()
                                ,"videoUrl",videoUrl),
                        "tjRe");
            }break;
            case R.id.img_sp:
            {
                // The tag holds the local path of the picked video, and null means nothing is
                // picked. With no tag, a click opens the gallery for one video of up to 20 seconds
                // under request code 10010; otherwise it plays the picked file.
                if(img_sp.getTag()==null){
                    PictureSelector.create(this)
                            .openGallery(PictureMimeType.ofVideo()).videoMaxSecond(20).recordVideoSecond(19)
                            .imageEngine(GlideEngine.createGlideEngine()).selectionMode(PictureConfig.SINGLE)
                            .isCompress(true).isAndroidQTransform(false)
                            .forResult(10010);
                }else {
                    //外部播放视频
                    PictureSelector.create(this).externalPictureVideo(img_sp.getTag().toString());
                }
            }break;
            case R.id.img_sp_closed:
            {
                // Resets the slot to its placeholder and empties videoUrl, so submit is refused
                // until a new video finishes uploading.
                img_sp.setImageResource(R.mipmap.tianjia);
                img_sp.setTag(null);
                img_sp_closed.setVisibility(View.GONE);
                videoUrl = "";
            }break;
            case R.id.img1:{
                // Same tag rule as the video slot: with no tag it opens a single-image pick under
                // code 10011; otherwise the path is wrapped in a one-item LocalMedia list and
                // previewed from index 0.
                if(img1.getTag()==null){
                    PictureSelector.create(this)
                            .openGallery(PictureMimeType.ofImage()).imageEngine(GlideEngine.createGlideEngine())
                            .selectionMode(PictureConfig.SINGLE).isCompress(true).isAndroidQTransform(false).forResult(10011);
                }else {
                    List<LocalMedia> list = new ArrayList<>();
                    LocalMedia localMedia = new LocalMedia();
                    localMedia.setPath(img1.getTag().toString());
                    list.add(localMedia);
                    PictureSelector.create(this)
                            .themeStyle(R.style.picture_default_style)
                            .isNotPreviewDownload(true)
                            .imageEngine(GlideEngine.createGlideEngine())
                            .openExternalPreview(0, list);
                }

            }break;
            case R.id.img1_closed:
            {
                // Resets the cover slot and empties coverUrl, so submit asks for a cover again.
                img1.setImageResource(R.mipmap.xiangji);
                img1.setTag(null);
                img1_closed.setVisibility(View.GONE);
                coverUrl = "";
            }break;
        }
    }

    @Override
    protected void onRightClickListener(View view) {

    }

    @Override
    protected void retryStart() {

    }

    /**
     * Called when the submit request succeeds: it shows a toast, then finish closes the screen.
     */
    public void tjRe(String strl){
        ToastUtils.showToast(this,"发布成功");
        finish();
    }
    /**
     * Called when the compressed video uploads; that upload uses error code 1 for failure.
     */
    public void spRe(String strl){
        this.videoUrl = strl;
    }
    /**
     * Called when the cover uploads; that upload uses error code 21 for failure.
     */
    public void imgsRe1(String strl){
        this.coverUrl = strl;
    }
    /**
     * Appends the uploaded results to gb's upload list, which the submit check and the imageUrl
     * value read.
     */
    public void imgsRe2(ArrayList<String> strl,Integer num){
        gb.getUpImgList().addAll(strl);
    }
    public void imgsRe3(ArrayList<String> strl,Integer num){
        gb2.getUpImgList().addAll(strl);
    }
    /**
     * Undoes the slot of a failed upload, chosen by code: 1 is the video, 21 is the cover, and
     * 30+n or 40+n is a batch of n images for the first or second grid. The >40 test must come
     * before >30, because a code such as 43 also exceeds 30.
     */
    @Override
    public void showError(Throwable throwable, int errorCode) {
        handleThrowable(throwable);
        if(errorCode==1){
            videoUrl = null;
            img_sp.setImageResource(R.mipmap.tianjia);
            img_sp.setTag(null);
            img_sp_closed.setVisibility(View.GONE);
        }else
        if(errorCode==21){
            coverUrl = null;
            img1.setImageResource(R.mipmap.xiangji);
            img1.setTag(null);
            img1_closed.setVisibility(View.GONE);
        } else
        if(errorCode>40){
            // Removes the last errorCode-40 thumbnails, which is the batch appended in
            // onActivityResult: for 3 images the code is 43, so 3 entries come off the end.
            for(int i=0;i<errorCode-40;i++) {
                gb2.getSelectList().remove(gb2.getSelectList().size()-1);
            }
            gb2.getAdapter().notifyDataSetChanged();
        }else
        if(errorCode>30){
            // Same trim for the first grid: a code of 32 removes its last 2 thumbnails.
            for(int i=0;i<errorCode-30;i++) {
                gb.getSelectList().remove(gb.getSelectList().size()-1);
            }
            gb.getAdapter().notifyDataSetChanged();
        }
    }
    @Override
    public void showLoading() {
        super.showLoading();
        // Adds the shared loading dialog on top of the base class behaviour.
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
        List<LocalMedia> selectList;
        // A cancelled pick or a result without data does nothing.
        if(resultCode==RESULT_OK&&data!=null){
            switch (requestCode){
                case 10010: {
                    // 图片视频选择结果回调
                    selectList = PictureSelector.obtainMultipleResult(data);
                    if (selectList.size() > 0) {
                        //压缩视频
                        String filename = selectList.get(0).getPath();
                        GlideEngine.createGlideEngine().loadGridImage(this, filename, img_sp);
                        img_sp.setTag(filename);
                        img_sp_closed.setVisibility(View.VISIBLE);
                        if (filename != null && filename.length() > 10 && "content://".equals(filename.substring(0, 10))) {
                            filename = FileUtil.getPath(this, Uri.parse(filename));
                        }
                        // The upload does not start here; compressVideo starts it once compression
                        // finishes.
                        compressVideo(filename);
                    }
                }break;
                case 10011: {
                    // 图片视频选择结果回调
                    selectList = PictureSelector.obtainMultipleResult(data);
                    if (selectList.size() > 0) {
                        String filename = selectList.get(0).getPath();
                        GlideEngine.createGlideEngine().loadGridImage(this, filename, img1);
                        img1.setTag(filename);
                        img1_closed.setVisibility(View.VISIBLE);
                        if (filename != null && filename.length() > 10 && "content://".equals(filename.substring(0, 10))) {
                            filename = FileUtil.getPath(this, Uri.parse(filename));
                        }
                        // Uploads with callback imgsRe1 and error code 21, which showError uses to
                        // clear the cover slot.
                        mPresenter.uploadfile(filename,"imgsRe1",true,21);
                    }
                }break;
                case 100: {
                    // 图片视频选择结果回调
                    selectList = PictureSelector.obtainMultipleResult(data);
                    if (selectList.size() > 0) {
                        List<String> list = new ArrayList<>();
                        for (LocalMedia sl:selectList) {
                            // The compressed path of each pick is uploaded, not the original.
                            list.add(sl.getCompressPath());
                        }
                        // Thumbnails are added before the upload so the grid shows them at once;
                        // if the upload fails, showError trims the same count from the end.
                        gb.getSelectList().addAll(selectList);
                        gb.getAdapter().notifyDataSetChanged();
                        // The error code encodes the batch size, e.g. 2 images give 32.
                        mPresenter.uploadfiles(list,"imgsRe2",true,selectList.size()+30,requestCode);
                    }
                }break;
                case 101: {
                    // 图片视频选择结果回调
                    selectList = PictureSelector.obtainMultipleResult(data);
                    if (selectList.size() > 0) {
                        List<String> list = new ArrayList<>();
                        for (LocalMedia sl:selectList) {
                            list.add(sl.getCompressPath());
                        }
                        gb2.getSelectList().addAll(selectList);
                        gb2.getAdapter().notifyDataSetChanged();
                        // The second grid uses an offset of 40, e.g. 3 images give 43.
                        mPresenter.uploadfiles(list,"imgsRe3",true,selectList.size()+40,requestCode);
                    }
                }break;
            }
        }
    }

    /**
     * 压缩视频
     */
    private void compressVideo(String fileName){
        // Loading is shown on the UI thread before the worker starts, and it is dismissed in both
        // the success and the failure branch.
        showLoading();
        new Thread() {
            public void run() {
                try {
                    //destPath为压缩后视频的存放目录
                    String destPath = getFilesDir().getPath();
                    //创建该目录
                    File file = new File(destPath);
                    if (!file.exists()) {
                        file.mkdirs();
                    }
                    //调用视频压缩方法
                    String filePath = SiliCompressor.with(add_zhuangxiu_Activity.this).compressVideo(fileName, file.getPath());
                    // The upload runs back on the UI thread; the compressed file's path is
                    // uploaded with code 1, so a failed upload clears the video slot.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            dismissLoading();
                            //压缩成功，上传压缩后的文件
                            mPresenter.uploadfile(filePath, "spRe", true, 1);
                        }
                    });

                } catch (Exception e) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            dismissLoading();
                            StringWriter writer = new StringWriter();
                            // The full stack trace is written into the toast text.
                            e.printStackTrace(new PrintWriter(writer));
                            //压缩出错，提示错误信息
                            ToastUtils.showToast(add_zhuangxiu_Activity.this,"压缩视频出错！"+writer.toString());
                            // Code 1 gives a failed compression the same cleanup as a failed video
                            // upload.
                            showError(e, 1);//压缩失败，同上传视频失败，清除选择的视频
                        }
                    });
                }
            }
        }.start();
    }
}
