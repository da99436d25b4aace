/*
 * Edits an existing car listing whose id arrives in the launch intent. On start it loads the
 * category list and the listing's details, then fills the form, the cover and video slots and two
 * image grids. Replacement media is uploaded as soon as it is picked, and the returned server URLs
 * are kept in fields and in the grid adapters' upload lists. Pickers report back through
 * onActivityResult by request code; presenter calls report back through the public methods whose
 * names they pass as strings, or through showError with a type code that says which slot to roll
 * back. Submitting validates each field in order and sends one update request that carries the id.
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
import com.elvora.kemeileshangjia.myBean.qicheBean;
import com.elvora.kemeileshangjia.util.Defines;
import com.elvora.kemeileshangjia.util.FileUtil;
import com.elvora.kemeileshangjia.util.GlideEngine;
import com.elvora.kemeileshangjia.util.GlideUtils;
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

public class xiugaiqiche_Activity extends BaseActivity {
    /**
     * Puts the listing id under the "id" extra, which initView reads back and requires to be
     * non-empty.
     */
    public static void launch(Context ac, String id) {
        Intent intent = new Intent(ac, xiugaiqiche_Activity.class);
        intent.putExtra("id", id);
        ac.startActivity(intent);
    }

    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.text1)
    TextView text1;
    @BindView(R.id.text2)
    TextView text2;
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
    @BindView(R.id.ed8)
    EditText ed8;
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

    /**
     * Listing id from the intent; it is sent with both the detail request and the update request.
     */
    String id;

    /**
     * Cached login user; gethy reads its industry id as the parent category, so it must be set
     * before any category request is made.
     */
    login_Bean user;
    @Override
    public void initView() {
        id = getIntent().getStringExtra("id");
        // Without an id there is nothing to load or update, so the screen closes straight away.
        if (TextUtils.isEmpty(id)) { finish(); return;}
        titlebar.getTitleView().getPaint().setFakeBoldText(true);
        user= cacheUtils.getLoginUserBean();
    }

    @OnClick({R.id.but1,R.id.text1,R.id.text2,R.id.img_sp,R.id.img_sp_closed,R.id.img1,R.id.img1_closed})
    public void clickView(View v) {
        // Every tap first passes through this guard; when it reports the tap as not legal, nothing
        // happens.
        if (RAUtils.isNotLegal()) return;
        switch (v.getId()) {
            case R.id.text1:
                // If the category list has not arrived yet, it is fetched with isShow true, so
                // hyRe opens the picker once the data comes back instead of the user having to tap
                // again.
                if (hylist == null || hylist.size() == 0) {
                    gethy(true);
                    break;
                }
                selectHy();
                break;
            case R.id.text2:
                // Request code 2 is the one onActivityResult matches to read the chosen
                // LocationPoi.
                Location_Search.launch(this, "选择地址", 2);
                break;
            case R.id.img_sp:
                // The tag holds the current video, either the remote URL set by daRe or a local
                // path set after picking; null means the slot is empty, so a tap picks a video
                // instead of playing one.
                if (img_sp.getTag()==null){
                    videoAlbum();
                }else {
                    PictureSelector.create(xiugaiqiche_Activity.this).externalPictureVideo(img_sp.getTag().toString());
                }
                break;
            case R.id.img_sp_closed:
                // Clearing sets videoUrl to "" rather than null; both fail the isEmpty check on
                // submit, so a cleared slot blocks saving until a new video is uploaded.
                img_sp.setImageResource(R.mipmap.tianjia);
                img_sp.setTag(null);
                img_sp_closed.setVisibility(View.GONE);
                videoUrl = "";
                break;
            case R.id.img1:
                if (img1.getTag()==null){
                    coverAlbum();
                }else {
                    // The preview needs a list of LocalMedia, so the tagged path or URL is wrapped
                    // in a one-item list and opened at index 0.
                    List<LocalMedia> lists=new ArrayList<>();
                    LocalMedia localMedia=new LocalMedia();
                    localMedia.setPath(img1.getTag().toString());
                    lists.add(localMedia);
                    PictureSelector.create(xiugaiqiche_Activity.this)
                            .themeStyle(R.style.picture_default_style)
                            .isNotPreviewDownload(true)
                            .imageEngine(GlideEngine.createGlideEngine())
                            .openExternalPreview(0, lists);
                }
                break;
            case R.id.img1_closed:
                img1.setImageResource(R.mipmap.xiangji);
                img1.setTag(null);
                img1_closed.setVisibility(View.GONE);
                coverUrl = "";
                break;
            case R.id.but1:
                // Checks run in this order and each failure shows one toast and breaks, so the
                // user sees only the first missing item. The grid checks look at upload lists, so
                // images that are still uploading do not count yet.
                if (TextUtils.isEmpty(industryId)) {ToastUtils.showToast(this,"请选择车型");break;}
                if (TextUtils.isEmpty(coverUrl)) {ToastUtils.showToast(this,"请上传封面图");break;}
                if (TextUtils.isEmpty(videoUrl)) {ToastUtils.showToast(this,"请上传汽车视频");break;}
                if (gb.getUpImgList().size() == 0) {ToastUtils.showToast(this,"请上传汽车轮播图");break;}
                if (TextUtils.isEmpty(ed1.getText())) {ToastUtils.showToast(this,"请输入车辆名称");break;}
                if (TextUtils.isEmpty(ed2.getText())) {ToastUtils.showToast(this,"请输入指导价");break;}
                if (TextUtils.isEmpty(ed3.getText())) {ToastUtils.showToast(this,"请输入指导价");break;}
                if (TextUtils.isEmpty(ed4.getText())) {ToastUtils.showToast(this,"请输入店内价");break;}
                if (poi == null) {ToastUtils.showToast(this,"请选择地址");break;}
                if (TextUtils.isEmpty(ed5.getText())) {ToastUtils.showToast(this,ed5.getHint().toString());break;}
                if (gb2.getUpImgList().size() == 0) {ToastUtils.showToast(this,"请上传店家介绍图");break;}
                if (TextUtils.isEmpty(ed6.getText())) {ToastUtils.showToast(this,ed6.getHint().toString());break;}
                if (TextUtils.isEmpty(ed7.getText())) {ToastUtils.showToast(this,ed7.getHint().toString());break;}
                if (TextUtils.isEmpty(ed8.getText())) {ToastUtils.showToast(this,ed8.getHint().toString());break;}
                // The update carries the original id with every field; the two grid lists are
                // joined by Utils.getPicByList, and province, city and area come from poi, which
                // is either rebuilt by daRe or replaced by the address picker.
                mPresenter.urldata(new String(), "xgqc",
                        Utils.getmp(
                                "address",ed5.getText().toString()
                                ,"archives",ed7.getText().toString()
                                ,"id",id
                                ,"area",poi.getPoiArea()
                                ,"beginGuidancePrice",ed2.getText().toString()
                                ,"carName",ed1.getText().toString()
                                ,"city",poi.getPoiCity()
                                ,"coverUrl",coverUrl
                                ,"describes",ed8.getText().toString()
                                ,"endGuidancePrice",ed3.getText().toString()
                                ,"imageUrl",Utils.getPicByList(gb.getUpImgList())
                                ,"industryId",industryId
                                ,"introduce",ed6.getText().toString()
                                ,"introduceImage",Utils.getPicByList(gb2.getUpImgList())
                                ,"province",poi.getPoiProvince()
                                ,"storePrice",ed4.getText().toString()
                                ,"videoUrl",videoUrl
                        ),"tjRe");
                break;
        }
    }

    /**
     * Called with the update response once the save succeeds; the screen then closes.
     */
    public void tjRe(String str) {
        ToastUtils.showToast(this,"发布成功");
        finish();
    }

    /**
     * Category list for the picker; it stays null until hyRe fills it.
     */
    ArrayList<hangye_type_Bean> hylist;
    /**
     * Asks for product categories under the user's industry; isShow is passed through to hyRe to
     * decide whether to open the picker right away.
     */
    private void gethy(Boolean isShow) {
        mPresenter.urldata(new ArrayList<hangye_type_Bean>(), "hangyefenlei",
                Utils.getmp(
                        "sourceType", "product",
                        "parentId", user.getIndustryId()
                ),
                "hyRe", isShow, true);
    }

    /**
     * Stores the list in every case; the popup opens only when the request came from a tap, not
     * from the silent load in initData.
     */
    public void hyRe(ArrayList<hangye_type_Bean> list, Boolean isShow) {
        hylist = list;
        if (isShow) selectHy();
    }

    /**
     * Shows the categories as a popup anchored on text1; the popup is expected to be stored in
     * text1's tag, since the click handler reads it from there to dismiss it.
     */
    private void selectHy() {
        Utils.showPopupWindow(this, text1, hylist, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                hangye_type_Bean db = (hangye_type_Bean) parent.getItemAtPosition(position);
                // Both the label and industryId change here; the submit check uses only
                // industryId.
                text1.setText(db.toString());
                industryId = db.getId();
                ((PopupWindow) text1.getTag()).dismiss();
            }
        });
    }

    @Override
    public void initListener() {

    }

    /**
     * Server URLs of the current category, cover and video; the submit checks reject an empty
     * value for each of them.
     */
    String industryId;
    String coverUrl;
    String videoUrl;
    /**
     * Grid helpers for the carousel images (request code 100) and the store images (request code
     * 101); they stay null until daRe builds them.
     */
    GridImageAdapterBean gb;
    GridImageAdapterBean gb2;
    @Override
    public void initData() {
        // Loads categories silently so a later tap on text1 can open the picker at once.
        gethy(false);
        // Loads the listing; the -1 passed here is the showError type that closes the screen if
        // this load fails.
        mPresenter.urldata(new qicheBean(), "qichexiangqing",
                Utils.getmp("id",id),"daRe",true,-1);
    }

    /**
     * Fills the form from the saved listing so the user can save without changing anything: every
     * value that validation checks is set here.
     */
    public void daRe(qicheBean bean) {
        text1.setText(bean.getIndustryName());
        industryId = bean.getIndustryId();
        GlideUtils.loader(bean.getCoverUrl(), img1);
        img1_closed.setVisibility(View.VISIBLE);
        coverUrl = bean.getCoverUrl();
        // Tagging the remote URL turns later taps into a preview, and it also marks the slot as
        // filled.
        img1.setTag(coverUrl);
        GlideUtils.loader(bean.getVideoUrl(), img_sp);
        img_sp_closed.setVisibility(View.VISIBLE);
        videoUrl = bean.getVideoUrl();
        img_sp.setTag(videoUrl);

        // Builds each grid from the saved image URLs with its own request code, 100 or 101, which
        // onActivityResult uses to tell the two grids apart.
        gb=Utils.getimgAdapter(this,bean.getImageUrl(),"imageUrl",100,9,myrecycle1);
        gb2=Utils.getimgAdapter(this,bean.getIntroduceImage(),"introduceImage",101,9,myrecycle2);

        ed1.setText(bean.getCarName());
        ed2.setText(bean.getBeginGuidancePrice()+"");
        ed3.setText(bean.getEndGuidancePrice()+"");
        ed4.setText(bean.getStorePrice()+"");
        text2.setText(bean.getProvince()+bean.getCity()+bean.getArea());
        ed5.setText(bean.getAddress());
        // Rebuilds poi from the saved address parts so the submit check passes and the request
        // gets province, city and area without picking the address again.
        poi=new LocationPoi(null,bean.getAddress(),"","");
        poi.setPoiProvince(bean.getProvince());
        poi.setPoiCity(bean.getCity());
        poi.setPoiArea(bean.getArea());
        ed6.setText(bean.getIntroduce());
        ed7.setText(bean.getArchives());
        ed8.setText(bean.getDescribes());

    }

    LocationPoi poi;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled pickers and empty data are ignored, so the current media and address stay as
        // they are.
        if (resultCode == Activity.RESULT_OK) {
            if (data == null) return;
            switch (requestCode){
                case 2:
                    // A null result leaves poi null, so submit then asks for an address until one
                    // is chosen.
                    poi= (LocationPoi) data.getSerializableExtra(Defines.INTENT_CHECKED_LOCATION_POI);
                    if (poi!=null){
                        text2.setText(poi.getPoiProvince()+poi.getPoiCity()+poi.getPoiArea());
                        ed5.setText(poi.getPoiAddress());
                    }
                    break;
                case 10010:
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    if (selectList.size() > 0) {
                        String sppath = selectList.get(0).getPath();
                        GlideEngine.createGlideEngine().loadGridImage(this,sppath,img_sp);
                        img_sp.setTag(sppath);
                        img_sp_closed.setVisibility(View.VISIBLE);
                        compressVideo(sppath != null && sppath.length() > 10 && "content://".equals(sppath.substring(0, 10)) ? FileUtil.getPath(xiugaiqiche_Activity.this, Uri.parse(sppath)) : sppath);
                    }
                    break;
                case 10011:
                    List<LocalMedia> selectList1 = PictureSelector.obtainMultipleResult(data);
                    if (selectList1.size() > 0) {
                        String path = selectList1.get(0).getPath();
                        GlideEngine.createGlideEngine().loadGridImage(this,path,img1);
                        img1.setTag(path);
                        img1_closed.setVisibility(View.VISIBLE);
                        // Cover uploads go out at once with type 21, so a failed upload clears
                        // only the cover slot in showError.
                        mPresenter.uploadfile(path != null && path.length() > 10 && "content://".equals(path.substring(0, 10)) ? FileUtil.getPath(xiugaiqiche_Activity.this, Uri.parse(path)) : path, "imgsRe1",true,21);
                    }
                    break;
                case 100:
                    List<LocalMedia> selectList2 = PictureSelector.obtainMultipleResult(data);
                    if (selectList2.size() > 0) {
                        List<String> paths=new ArrayList<>();
                        for (LocalMedia localMedia :selectList2){
                            // The compressed path of each picked image is uploaded, since the
                            // picker is set to compress.
                            paths.add(localMedia.getCompressPath());
                        }
                        // Picked items are shown right away, before their upload finishes;
                        // showError removes them again if the upload fails.
                        gb.getSelectList().addAll(selectList2);
                        gb.getAdapter().notifyDataSetChanged();
                        // The type 30 plus the count tells showError how many items to remove from
                        // the end on failure; for example, 3 images send 33, which rolls back 3
                        // entries.
                        mPresenter.uploadfiles(paths,"imgsRe2",true,30+selectList2.size(),requestCode);
                    }
                    break;
                case 101:
                    List<LocalMedia> selectList3 = PictureSelector.obtainMultipleResult(data);
                    if (selectList3.size() > 0) {
                        List<String> paths=new ArrayList<>();
                        for (LocalMedia localMedia :selectList3){
                            paths.add(localMedia.getCompressPath());
                        }
                        gb2.getSelectList().addAll(selectList3);
                        gb2.getAdapter().notifyDataSetChanged();
                        // The store grid uses 40 plus the count, so for example 2 images send 42.
                        mPresenter.uploadfiles(paths,"imgsRe3",true,40+selectList3.size(),requestCode);
                    }
                    break;
            }
        }
    }
    /**
     * Receives the server URL of the compressed video; until it arrives videoUrl keeps its old
     * value.
     */
    public void spRe(String str) {
        videoUrl=str;

    }
    public void imgsRe1(String str) {
        coverUrl=str;
    }
    /**
     * Adds the uploaded URLs to the list that submit sends; the displayed list is updated
     * separately in onActivityResult.
     */
    public void imgsRe2(ArrayList<String>  strs,Integer requestCode) {
        gb.getUpImgList().addAll(strs);
    }
    public void imgsRe3(ArrayList<String>  strs,Integer requestCode) {
        gb2.getUpImgList().addAll(strs);
    }

    /**
     * Opens the picker for one video of at most 20 seconds; the result comes back under request
     * code 10010.
     */
    private void videoAlbum(){
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofVideo())
                .videoMaxSecond(20)
                .recordVideoSecond(19)
                .imageEngine(GlideEngine.createGlideEngine())
                .selectionMode(PictureConfig.SINGLE)
                .isCompress(true)
                .isAndroidQTransform(false)
                .forResult(10010);
    }
    private void coverAlbum(){
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .selectionMode(PictureConfig.SINGLE)
                .isCompress(true)
                .isAndroidQTransform(false)
                .forResult(10011);
    }
    /**
     * Compression runs on a worker thread with a loading dialog shown; the upload and any view
     * changes are posted back to the UI thread.
     */
    private void compressVideo(String videoPath){
        showLoading();
        new Thread(){
            public void run(){
                try{
                    // The compressed file is written to the app's private files directory, which
                    // is created first if it is missing.
                    String destinationDirectoryPath=getFilesDir().getPath();
                    File file=new File(destinationDirectoryPath);
                    if (!file.exists()){//如果文件夹不存在
                        file.mkdirs();//创建文件夹
                    }
                    // SiliCompressor returns the path of the new compressed file, which is then
                    // uploaded with type 1.
                    String comPressPath=SiliCompressor.with(xiugaiqiche_Activity.this).compressVideo(videoPath,file.getPath());
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            dismissLoading();
                            mPresenter.uploadfile(comPressPath, "spRe",true,1);
                        }
                    });
                }catch (Exception e){
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            StringWriter errors = new StringWriter(); e.printStackTrace(new PrintWriter(errors));
                            ToastUtils.showToast(xiugaiqiche_Activity.this,"压缩视频出错！"+errors.toString());
                            dismissLoading();
                            // Type 1 resets the video slot, so a failed compression looks the same
                            // to the user as a failed upload.
                            showError(e,1);//压缩失败，同上传视频失败，清除选择的视频
                        }
                    });
                }
            }
        }.start();
    }

    /**
     * Handles the throwable, then rolls back the slot named by type: -1 closes the screen, 1
     * clears the video, 21 clears the cover, and higher values remove the unfinished batch from a
     * grid.
     */
    @Override
    public void showError(Throwable throwable, int type) {
        handleThrowable(throwable);
        if (type==-1){
            finish();
        }else if (type==1){
            videoUrl=null;
            img_sp.setImageResource(R.mipmap.tianjia);
            img_sp.setTag(null);
            img_sp_closed.setVisibility(View.GONE);
        }else if (type==21){
            coverUrl=null;
            img1.setImageResource(R.mipmap.xiangji);
            img1.setTag(null);
            img1_closed.setVisibility(View.GONE);
        }else if (type>40){
            for (int ii=0;ii<(type-40);ii++) gb2.getSelectList().remove(gb2.getSelectList().size()-1);
            gb2.getAdapter().notifyDataSetChanged();
        }else if (type>30){
            // Removes from the end, which are the items most recently added in onActivityResult;
            // for example, 33 removes 3.
            for (int ii=0;ii<(type-30);ii++) gb.getSelectList().remove(gb.getSelectList().size()-1);
            gb.getAdapter().notifyDataSetChanged();
        }
    }

    /**
     * Adds the shared dialog on top of the base class loading state; dismissLoading below hides it
     * again.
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

    @Override
    protected void onRightClickListener(View v) {

    }

    @Override
    protected void retryStart() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.xiugaiqiche_layout;
    }

    @Override
    protected int getTitleBar() {
        return R.id.titlebar;
    }
}
