/*
 * Collects a car listing from a merchant and publishes it with one "addqc" request. Media is
 * uploaded as soon as it is picked. onActivityResult sends the cover, carousel and
 * shop-introduction images to the presenter, and runs the video through compressVideo first. The
 * presenter callbacks imgsRe1, imgsRe2, imgsRe3 and spRe store the returned server values in
 * fields that the publish button checks and sends. A failed upload comes back through showError
 * with an integer code that tells which media to roll back, and the vehicle-type list is fetched
 * in initData.
 */
package com.elvora.kemeileshangjia.myActivity.shangpin;

import android.app.Activity;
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

import com.hjq.bar.TitleBar;
import com.iceteck.silicompressorr.SiliCompressor;
import com.galtevia.commonlibrary.utils.DialogUtils;
import com.elvora.kemeileshangjia.R;
import com.elvora.kemeileshangjia.myActivity.BaseActivity;
import com.elvora.kemeileshangjia.myActivity.Location_Search;
import com.elvora.kemeileshangjia.myBean.GridImageAdapterBean;
import com.elvora.kemeileshangjia.myBean.LocationPoi;
import com.elvora.kemeileshangjia.myBean.hangye_type_Bean;
import com.elvora.kemeileshangjia.myBean.login_Bean;
import com.elvora.kemeileshangjia.util.Defines;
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
import java.util.ArrayList;
import java.util.List;

public class add_qiche_Activity extends BaseActivity {
   /**
    * Server values returned by the upload callbacks spRe and imgsRe1. They stay empty until an
    * upload succeeds, and deleting the media or a failed upload resets them, so the publish check
    * rejects the form.
    */
   String videoUrl,coverUrl;//封面图、视频地址
    /**
     * gb drives the carousel grid and gb2 the shop-introduction grid. Each keeps the picked local
     * media in getSelectList and the uploaded server values in getUpImgList, and only getUpImgList
     * is sent on publish.
     */
    GridImageAdapterBean gb,gb2;
    @BindView(R.id.myrecycle2)
    RecyclerView myrecycle2;
    @BindView(R.id.myrecycle1)
    RecyclerView myrecycle1;
    @BindView(R.id.img1)
    ImageView img1;
    @BindView(R.id.img1_closed)
    ImageView img1_closed;
    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.text1)
    TextView text1;
    @BindView(R.id.text2)
    TextView text2;
    @BindView(R.id.img_sp)
    ImageView img_sp;
    @BindView(R.id.img_sp_closed)
    ImageView img_sp_closed;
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
     * Location returned by Location_Search. It supplies province, city and area to the request,
     * and its address pre-fills ed5. While it is null, publishing is blocked.
     */
    LocationPoi poi;
    @BindView(R.id.ed8)
    EditText ed8;
    /**
     * Vehicle-type categories from the "hangyefenlei" request. Null or empty means they are not
     * loaded yet, so a tap on text1 fetches them again.
     */
    ArrayList<hangye_type_Bean> hylist;
    login_Bean user;
    /**
     * Id of the chosen category, set only from the popup in selectHy.
     */
    String industryId;

    public static void launch(Context content) {
        content.startActivity(new Intent(content, add_qiche_Activity.class) );
    }
    @Override
    public void initView() {

        titlebar.getTitleView().getPaint().setFakeBoldText(true);
        // The logged-in user's industry id is used later as the parentId of the category request
        // in gethy.
        user= cacheUtils.getLoginUserBean();
        // The codes 100 and 101 passed here are the request codes that onActivityResult switches
        // on to tell the carousel picks from the introduction picks.
        gb=Utils.getimgAdapter(this,null,"imageUrl",100, 9,myrecycle1);
        gb2=Utils.getimgAdapter(this,null,"introduceImage",101, 9,myrecycle2);
    }

    @OnClick({R.id.text1, R.id.text2, R.id.but1,   R.id.img_sp, R.id.img_sp_closed, R.id.img1, R.id.img1_closed})
    public void clickView(View v) {
        if(RAUtils.isNotLegal())return;
        switch (v.getId()) {
            case R.id.text1://选择行业
                // When no list is cached, the fetch runs with isShow true, so hyRe opens the popup
                // once the data arrives.
                if (hylist == null||hylist.size()==0)
                    gethy(true);
                else
                    selectHy();
                break;
            case R.id.text2://地址
                // Request code 2 is matched in onActivityResult, which reads the chosen
                // LocationPoi from the result.
                Location_Search.launch(this,"选择地址",2);
                break;
            case R.id.img_sp://视频
                // The tag holds the local path of the picked video. With no tag the gallery opens
                // for videos of up to 20 seconds, answering to request code 10010; otherwise the
                // chosen video is played.
                if(img_sp.getTag()==null)    PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofVideo())
                        .videoMaxSecond(20)
                        .recordVideoSecond(19)
                        .imageEngine(GlideEngine.createGlideEngine())
                        .selectionMode(PictureConfig.SINGLE)
                        .isCompress(true)//是否压缩
                        .isAndroidQTransform(false)
                        .forResult(10010);
                else {
                        PictureSelector.create(this).externalPictureVideo(img_sp.getTag().toString());
                }
                break;
            case R.id.img_sp_closed://删除
                // Puts the view back into its add state and empties videoUrl, so publishing fails
                // until a new video is uploaded.
                img_sp.setImageResource(R.mipmap.tianjia);
                img_sp.setTag(null);
                img_sp_closed.setVisibility(View.GONE);
                videoUrl="";
                break;
            case R.id.img1://封面
                // Same tag logic as the video: no tag opens the image picker under request code
                // 10011, and a tag previews the picked cover.
                if(img1.getTag()==null)    PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofImage())
                        .imageEngine(GlideEngine.createGlideEngine())
                        .selectionMode(PictureConfig.SINGLE)
                        .isCompress(true)//是否压缩
                        .isAndroidQTransform(false)
                        .forResult(10011);
                else {
                    // The preview takes a list of LocalMedia, so a one-item list is built from the
                    // path stored in the tag.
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
                img1.setImageResource(R.mipmap.xiangji);
                img1.setTag(null);
                img1_closed.setVisibility(View.GONE);
                coverUrl="";
                break;
            case R.id.but1://发布
                // Checks run in order and stop at the first missing value. ed5 to ed8 show their
                // own hint as the message. The image checks look at getUpImgList, so images still
                // uploading do not count yet.
                if(TextUtils.isEmpty(industryId)) {    ToastUtils.showToast(this, "请选择车型");return;    }
                if(TextUtils.isEmpty(coverUrl)) {    ToastUtils.showToast(this, "请上传封面图");return;    }
                if(TextUtils.isEmpty(videoUrl)) {    ToastUtils.showToast(this, "请上传汽车视频");return;    }
                if(gb.getUpImgList().size()==0) {   ToastUtils.showToast(this, "请上传汽车轮播图");return;    }
                if(TextUtils.isEmpty(ed1.getText())) {   ToastUtils.showToast(this, "请输入车辆名称");return;    }
                if(TextUtils.isEmpty(ed2.getText())) {    ToastUtils.showToast(this, "请输入指导价");return;    }
                if(TextUtils.isEmpty(ed3.getText())) {    ToastUtils.showToast(this, "请输入指导价");return;    }
                if(TextUtils.isEmpty(ed4.getText())) {    ToastUtils.showToast(this, "请输入店内价");return;    }
                if(poi==null) {    ToastUtils.showToast(this, "请选择地址");return;    }
                if(TextUtils.isEmpty(ed5.getText())) {    ToastUtils.showToast(this, ed5.getHint().toString());return;    }
                if(gb2.getUpImgList().size()==0) {   ToastUtils.showToast(this, "请上传店家介绍图");return;    }
                if(TextUtils.isEmpty(ed6.getText())) {   ToastUtils.showToast(this, ed6.getHint().toString());return;    }
                if(TextUtils.isEmpty(ed7.getText())) {   ToastUtils.showToast(this, ed7.getHint().toString());return;    }
                if(TextUtils.isEmpty(ed8.getText())) {   ToastUtils.showToast(this, ed8.getHint().toString());return;    }
                // Field mapping: ed1 carName, ed2 and ed3 the begin and end guidance price, ed4
                // storePrice, ed5 address, ed6 introduce, ed7 archives, ed8 describes. Both image
                // lists go through Utils.getPicByList. The final argument "tjRe" is the name of
                // the method below.
                mPresenter.urldata(new String(), "addqc"
                        , Utils.getmp("address", ed5.getText().toString(), "archives", ed7.getText().toString(),"area",
                                poi.getPoiArea(),"beginGuidancePrice", ed2.getText().toString(),  "carName", ed1.getText().toString(),
                                "city",poi.getPoiCity(),"coverUrl",coverUrl,
                                "describes",ed8.getText().toString(),
                                "endGuidancePrice", ed3.getText().toString(),"imageUrl", Utils.getPicByList(gb.getUpImgList()), "industryId", industryId,
                                 "introduce", ed6.getText().toString(),
                                "introduceImage", Utils.getPicByList(gb2.getUpImgList()), "province",poi.getPoiProvince(), "storePrice", ed4.getText().toString(),
                                "videoUrl",videoUrl), "tjRe");
                break;
        }
    }

    /**
     * Success callback for the publish request: it confirms with a toast and closes the screen.
     */
    public void tjRe(String s){
        ToastUtils.showToast(this,"发布成功");
        finish();
    }
    //获取行业分类
    private void gethy(Boolean isShow){
        // Asks for categories of sourceType "product" under the user's industry id. isShow is
        // passed through to hyRe, and "hyRe" names that callback.
        mPresenter.urldata(new ArrayList<hangye_type_Bean>(), "hangyefenlei", Utils.getmp("sourceType","product","parentId",user.getIndustryId()), "hyRe", isShow,true);
    }
    public void hyRe(ArrayList<hangye_type_Bean> re,Boolean isShow) {
        hylist=re;
        // The popup opens only when the fetch came from a tap on text1. The silent preload from
        // initData just caches the list.
        if(isShow)selectHy();
    }
    private void selectHy() {
        // The popup is anchored on text1. The item listener casts text1's tag to the PopupWindow
        // it dismisses, so that tag must hold the popup while it is open.
        Utils.showPopupWindow(this, text1, hylist, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                hangye_type_Bean s= (hangye_type_Bean) adapterView.getItemAtPosition(i);
                text1.setText(s.toString());
                industryId=s.getId();
                ((PopupWindow) text1.getTag()).dismiss();
            }
        });
    }
    @Override
    public void initListener() {
    }


    @Override
    public void initData() {
         // Preloads the categories without showing them, so the first tap on text1 usually opens
         // the popup at once.
         gethy(false);
    }

    @Override
    public void showError(Throwable e , int errorCode) {
        // Error codes: 1 rolls back the video, 21 the cover, 31 to 39 the carousel and 41 to 49
        // the introduction grid, with the count of failed images encoded in the last digit.
        handleThrowable(e);
        if(errorCode==1){
            videoUrl=null;
            img_sp.setImageResource(R.mipmap.tianjia);
            img_sp.setTag(null);
            img_sp_closed.setVisibility(View.GONE);
        } else if(errorCode==21){
            coverUrl=null;
            img1.setImageResource(R.mipmap.xiangji);
            img1.setTag(null);
            img1_closed.setVisibility(View.GONE);
        }else if(errorCode>40) {
            for (int i = 0; i < errorCode-40; i++) {
                gb2.getSelectList().remove( gb2.getSelectList().size()-1);
            }
             gb2.getAdapter().notifyDataSetChanged();
        }else if(errorCode>30) {
            for (int i = 0; i < errorCode-30; i++) {
                gb.getSelectList().remove( gb.getSelectList().size()-1);
            }
            gb.getAdapter().notifyDataSetChanged();
        }
    }
    @Override
    public void showLoading() {
        super.showLoading();
        // Also shows the shared DialogUtils loading dialog; dismissLoading hides it again.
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
    protected void onRightClickListener(View view) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // Cancelled pickers or results without data change nothing.
            if (data == null)   return ;
            switch (requestCode) {
                case 10011://封面
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    if (selectList.size() > 0) {
                        String path=selectList.get(0).getPath();
                        GlideEngine.createGlideEngine().loadGridImage(this,path,    img1);
                        img1.setTag(path);
                        img1_closed.setVisibility(View.VISIBLE);
                        if (path != null && path.length() > 10 && "content://".equals(path.substring(0, 10))) {
                            path = FileUtil.getPath(this, Uri.parse(path));
                        }
                        // Error code 21 tells showError to reset the cover if this upload fails.
                        mPresenter.uploadfile(path,"imgsRe1",true,21);
                    }
                    break;
                case 100://轮播图
                    List<LocalMedia> selectList2 = PictureSelector.obtainMultipleResult(data);
                    if (selectList2.size() > 0) {
                        List<String> br = new ArrayList<String>();
                        for (LocalMedia localMedia : selectList2) {
                            // Uploads use the compressed path of each image, since the picker runs
                            // with compression, while the grid shows the whole LocalMedia.
                            br.add(localMedia.getCompressPath());
                        }
                        // The picks are shown before the upload finishes. On failure, showError
                        // removes them from the end by count.
                        gb.getSelectList().addAll(selectList2);
                        gb.getAdapter().notifyDataSetChanged();
                        // The error code is the batch size plus 30; for example, four images give
                        // 34.
                        mPresenter.uploadfiles(br, "imgsRe2", true, selectList2.size()+30,requestCode);
                    }
                    break;
                case 101://店家介绍图
                    List<LocalMedia> selectList4 = PictureSelector.obtainMultipleResult(data);
                    if (selectList4.size() > 0) {
                        List<String> br = new ArrayList<String>();
                        for (LocalMedia localMedia : selectList4) {
                            br.add(localMedia.getCompressPath());
                        }
                        gb2.getSelectList().addAll(selectList4);
                        gb2.getAdapter().notifyDataSetChanged();
                        // Same as the carousel, but the error code is the batch size plus 40; for
                        // example, two images give 42.
                        mPresenter.uploadfiles(br, "imgsRe3", true, selectList4.size()+40,requestCode);
                    }
                    break;
                case 10010://视频
                    List<LocalMedia> selectList3 = PictureSelector.obtainMultipleResult(data);
                    if (selectList3.size() > 0) {
                        String path=selectList3.get(0).getPath();
                        GlideEngine.createGlideEngine().loadGridImage(this,path,    img_sp);
                        img_sp.setTag(path);
                        img_sp_closed.setVisibility(View.VISIBLE);
                        if (path != null && path.length() > 10 && "content://".equals(path.substring(0, 10))) {
                            path = FileUtil.getPath(this, Uri.parse(path));
                        }
                        // The video is compressed before upload, and compressVideo starts that
                        // upload itself.
                        compressVideo(path);
                    }
                    break;
                case 2://地址选择
                    // poi is overwritten with whatever the extra holds, so a result without it
                    // clears an earlier pick.
                    if (  (poi= (LocationPoi) data.getSerializableExtra(Defines.INTENT_CHECKED_LOCATION_POI))!=null){
                        text2.setText(poi.getPoiProvince()+poi.getPoiCity()+poi.getPoiArea());
                        // The street address pre-fills ed5, and the user can still edit it before
                        // publishing.
                        ed5.setText(poi.getPoiAddress());
                    }
                    break;
            }
        }

    }
    public void spRe(String re){
        videoUrl=re;
    }
    public void imgsRe1(String re){
        coverUrl=re;
    }
    public void imgsRe2(ArrayList<String> re,Integer requestCode){
        // Results are appended, so successive batches accumulate in the upload list that publish
        // sends.
        gb.getUpImgList().addAll(re);
    }
    public void imgsRe3(ArrayList<String> re,Integer requestCode){
        gb2.getUpImgList().addAll(re);
    }
    private void compressVideo(final String path ){
        // The loading dialog is shown on the calling UI thread and dismissed from the
        // runOnUiThread blocks below.
        showLoading();
        new Thread() {
            @Override
            public void run() {
                    try {
                        // The compressed file is written into the app's files directory, which is
                        // created if missing.
                        String vidFile = getFilesDir().getPath();
                        File f=new File(vidFile);
                        if (!f.exists()){
                            f.mkdirs();
                        }
                        //执行开始压缩视频
                        final String filePath = SiliCompressor.with(add_qiche_Activity.this).compressVideo(path, f.getPath());
                        // The upload request and the dialog are handled back on the UI thread once
                        // compression returns.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                dismissLoading();
                                // Error code 1 makes showError clear the video if the upload
                                // fails.
                                mPresenter.uploadfile(filePath,"spRe",true,1);
                            }
                        });
                    }catch (Exception e){
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                StringWriter sw = new StringWriter();
                                PrintWriter pw = new PrintWriter(sw);
                                e.printStackTrace(pw);
                                // The toast carries the full stack trace of the compression
                                // failure.
                                ToastUtils.showToast(add_qiche_Activity.this,"压缩视频出错！"+sw.toString());
                                dismissLoading();
                                // Reuses the upload-failure path, so the picked video is cleared
                                // just as after a failed upload.
                                showError(e,1);//压缩失败，同上传视频失败，清除选择的视频
                            }
                        });
                    }
            }
        }.start();
    }
    @Override
    protected void retryStart() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.add_qiche_layout;
    }
}
