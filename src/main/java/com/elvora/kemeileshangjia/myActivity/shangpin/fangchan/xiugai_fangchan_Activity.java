/*
 * Lets a merchant edit an existing property listing named by the "id" extra: initData loads the
 * house-type list and the listing details, daRe fills every field and both image grids, and
 * clickView checks the edits and submits them. Media picked through PictureSelector comes back in
 * onActivityResult and is uploaded; a video is first compressed on a background thread. The
 * uploaded URLs land in coverUrl, videoUrl and the upImgList of gb and gb2 through callbacks whose
 * names are passed as strings to mPresenter. Failed uploads return through showError with a
 * dataCode that says which media to roll back. Submitting needs daRe to have run, since gb and gb2
 * are only created there.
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
import com.elvora.kemeileshangjia.myBean.fangchanBean;
import com.elvora.kemeileshangjia.myBean.hangye_type_Bean;
import com.elvora.kemeileshangjia.myBean.typeBean;
import com.elvora.kemeileshangjia.util.Defines;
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
import java.io.Writer;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class xiugai_fangchan_Activity extends BaseActivity {
    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.img1)
    ImageView img1;
    @BindView(R.id.img1_closed)
    ImageView img1_closed;
    @BindView(R.id.myrecycle1)
    RecyclerView myrecycle1;
    @BindView(R.id.img_sp)
    ImageView img_sp;
    @BindView(R.id.img_sp_closed)
    ImageView img_sp_closed;
    @BindView(R.id.text1)
    TextView text1;
    @BindView(R.id.text2)
    TextView text2;
    @BindView(R.id.text3)
    TextView text3;
    @BindView(R.id.ed1)
    EditText ed1;
    @BindView(R.id.ed2)
    EditText ed2;
    @BindView(R.id.line1)
    LinearLayout line1;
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
    @BindView(R.id.myrecycle2)
    RecyclerView myrecycle2;
    @BindView(R.id.ed8)
    EditText ed8;
    @BindView(R.id.ed9)
    EditText ed9;
    @BindView(R.id.line2)
    LinearLayout line2;
    @BindView(R.id.ed10)
    EditText ed10;


    /**
     * houseTypeId and industryId hold the ids picked in the text2 and text1 popups, or loaded by
     * daRe; submit stops while either is empty.
     */
    String houseTypeId;
    String industryId;
    /**
     * Address parts sent on submit; built from the loaded listing in daRe and replaced by the
     * location picker result (request code 2).
     */
    LocationPoi poi;
    /**
     * gb drives the carousel grid in myrecycle1 (request code 100) and gb2 the introduction grid
     * in myrecycle2 (request code 101); both are null until daRe runs.
     */
    GridImageAdapterBean gb;
    GridImageAdapterBean gb2;
    /**
     * coverUrl and videoUrl hold uploaded remote URLs, not local paths; daRe, imgsRe1 and spRe set
     * them, and the close buttons set "" and showError sets null, both of which fail the submit
     * check.
     */
    String coverUrl;
    String videoUrl;

    /**
     * Listing being edited; sent with the details request and again under the "id" key on submit.
     */
    String id;


    /**
     * Starts the screen with the listing id as the "id" extra, which initView reads back.
     */
    public static void launch(Context activity,String id) {
        Intent intent = new Intent(activity, xiugai_fangchan_Activity.class);
        intent.putExtra("id", id);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.xiugaifangchan_layout;
    }

    @Override
    protected int getTitleBar() {
        return R.id.titlebar;
    }

    @Override
    public void initView() {
        // Without an id there is nothing to edit, so the activity finishes; initData checks again
        // so no details request is sent in that case.
        id = getIntent().getStringExtra("id");

        if (TextUtils.isEmpty(id))
            finish();
    }

    @OnClick({R.id.img1_closed, R.id.img1,R.id.img_sp, R.id.img_sp_closed, R.id.text1, R.id.text2, R.id.text3, R.id.but1})
    public void clickView(View v) {
        // Clicks are ignored whenever RAUtils.isNotLegal() returns true.
        if (RAUtils.isNotLegal()) return;
        switch (v.getId()) {
            case R.id.img1:
                // The tag of img1 holds the current cover path or URL; null means no cover, so a
                // tap opens the single-image gallery (request 10011), otherwise it previews the
                // current cover.
                if (img1.getTag()==null) {
                    PictureSelector.create(xiugai_fangchan_Activity.this)
                            .openGallery(PictureMimeType.ofImage())
                            .imageEngine(GlideEngine.createGlideEngine())
                            .selectionMode(PictureConfig.SINGLE)
                            .isCompress(true)
                            .isAndroidQTransform(false)// 是否需要处理Android Q 拷贝至应用沙盒的操作，只针对compress(false); && enableCrop(false);有效,默认处理
                            .forResult(10011);
                }else {
                    // The external preview takes a LocalMedia list, so a one-item list is built
                    // from the tag.
                    ArrayList<LocalMedia> spLocal=new ArrayList<>();
                    LocalMedia local=new LocalMedia();
                    local.setPath(img1.getTag().toString());
                    spLocal.add(local);
                    PictureSelector.create(xiugai_fangchan_Activity.this).themeStyle(R.style.picture_default_style)
                            .isNotPreviewDownload(true)
                            .imageEngine(GlideEngine.createGlideEngine())
                            .openExternalPreview(0, spLocal);
                }

                break;
            case R.id.img1_closed:
                // The placeholder, tag and close button are reset together so the next tap on img1
                // opens the gallery again; emptying coverUrl makes submit ask for a new cover.
                img1.setImageResource(R.mipmap.xiangji);
                img1.setTag(null);
                img1_closed.setVisibility(View.GONE);
                coverUrl="";
                break;
            case R.id.img_sp:
                // Same tag rule as img1: null opens the video gallery (request 10010, clips up to
                // 20 seconds), otherwise the tagged video is played.
                if (img_sp.getTag()==null) {
                    PictureSelector.create(xiugai_fangchan_Activity.this)
                            .openGallery(PictureMimeType.ofVideo())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                            .videoMaxSecond(20)
                            .recordVideoSecond(19)
                            .imageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
                            .selectionMode(PictureConfig.SINGLE)// 多选 or 单选PictureConfig.MULTIPLE : PictureConfig.MULTIPLE
                            .isCompress(true)// 是否压缩 true or false
                            .isAndroidQTransform(false)// 是否需要处理Android Q 拷贝至应用沙盒的操作，只针对compress(false); && enableCrop(false);有效,默认处理
                            .forResult(10010);
                }else {
                    PictureSelector.create(xiugai_fangchan_Activity.this).externalPictureVideo(img_sp.getTag().toString());
                }

                break;
            case R.id.img_sp_closed:
                // Resets the video slot the same way as the cover; emptying videoUrl makes submit
                // ask for a new video.
                img_sp.setImageResource(R.mipmap.tianjia);
                img_sp.setTag(null);
                img_sp_closed.setVisibility(View.GONE);
                videoUrl="";
                break;
            case R.id.text1:
                // The three categories are built locally, not fetched; their ids are compared
                // here, in daRe and on submit to show line1 (二手房) or line2 (看房团).
                List<hangye_type_Bean> list = new ArrayList<>();
                hangye_type_Bean bean1=new hangye_type_Bean();
                bean1.setId("6831054314346254345");
                bean1.setIndustryName("新房");
                list.add(bean1);

                hangye_type_Bean bean2=new hangye_type_Bean();
                bean2.setId("6831054314346254346");
                bean2.setIndustryName("二手房");
                list.add(bean2);

                hangye_type_Bean bean3=new hangye_type_Bean();
                bean3.setId("6831054314346254347");
                bean3.setIndustryName("看房团");
                list.add(bean3);
                Utils.showPopupWindow(this, text1, list, new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                        hangye_type_Bean bean= (hangye_type_Bean) adapterView.getItemAtPosition(i);
                        text1.setText(bean.toString());
                        industryId=bean.getId();
                        ((PopupWindow) text1.getTag()).dismiss();
                        // A category id matches at most one of the two ids, so at most one of
                        // line1 and line2 is visible afterwards; any other category hides both.
                        if (industryId.equals("6831054314346254346")){
                            //二手房
                            line1.setVisibility(View.VISIBLE);
                        }else {
                            line1.setVisibility(View.GONE);
                        }

                        if (industryId.equals("6831054314346254347")){
                            //看房团
                            line2.setVisibility(View.VISIBLE);
                        }else {
                            line2.setVisibility(View.GONE);
                        }
                    }
                });
                break;
            case R.id.text2:

                // initData preloads the list with tag false; if it has not arrived yet it is
                // fetched with tag true, so typeRe opens the popup when it arrives.
                if (hylist==null||hylist.size()==0){
                    gethy(true);
                }else {
                    selecttype();
                }

                break;
            case R.id.text3:

                // Opens the address search with request code 2; the chosen LocationPoi returns
                // through onActivityResult.
                Location_Search.launch(xiugai_fangchan_Activity.this,"选择地址",2);


                break;
            case R.id.but1:
                // Checks run in a fixed order and stop at the first missing field, so each tap
                // shows one toast; break leaves the switch without submitting.
                if (TextUtils.isEmpty(industryId)) {
                    ToastUtils.showToast(this, "请选择房产类型");
                    break;
                } else if (TextUtils.isEmpty(houseTypeId)) {
                    ToastUtils.showToast(this, "请选择房产分类");
                    break;
                }else if (TextUtils.isEmpty(coverUrl)) {
                    ToastUtils.showToast(this, "请上传封面图");
                    break;
                }else if (TextUtils.isEmpty(videoUrl)) {
                    ToastUtils.showToast(this, "请上传房产视频");
                    break;
                }else if (gb.getUpImgList().size()==0) {
                    ToastUtils.showToast(this, "请上传轮播图");
                    break;
                }else if (TextUtils.isEmpty(ed1.getText())) {
                    ToastUtils.showToast(this, "请输入小区名称");
                    break;
                } else if (TextUtils.isEmpty(ed2.getText())) {
                    ToastUtils.showToast(this, "请输入房产价格");
                    break;
                } else if (industryId.equals("6831054314346254346")) {//二手房
                    if (TextUtils.isEmpty(ed3.getText())) {
                        ToastUtils.showToast(this, "请输入户型");
                        break;
                    } else if (TextUtils.isEmpty(ed4.getText())) {
                        ToastUtils.showToast(this, "请输入户型");
                        break;
                    } else if (TextUtils.isEmpty(ed5.getText())) {
                        ToastUtils.showToast(this, "请输入房产面积");
                        break;
                    } else if (TextUtils.isEmpty(ed6.getText())) {
                        ToastUtils.showToast(this, "请输入房产总价");
                        break;
                    }
                }else if (industryId.equals("6831054314346254347")){
                    if (TextUtils.isEmpty(ed9.getText())) {
                        // The hints of ed9 and ed10 also serve as the error text, so changing a
                        // hint changes the toast.
                        ToastUtils.showToast(this, ed9.getHint().toString());//汇合指引
                        break;
                    } else if (TextUtils.isEmpty(ed10.getText())) {
                        ToastUtils.showToast(this, ed10.getHint().toString());//行程介绍
                        break;
                    }
                }

                // poi is set by daRe, so this mostly catches a location result that carried no
                // LocationPoi.
                if (poi==null) {
                    ToastUtils.showToast(this, "请选择地址");
                    break;
                } else if (TextUtils.isEmpty(ed7.getText())) {
                    ToastUtils.showToast(this, ed7.getHint().toString());
                    break;
                } else if (gb2.getUpImgList().size() == 0) { //房源介绍图
                    ToastUtils.showToast(this, "请上传房产介绍图");
                    break;
                } else if (TextUtils.isEmpty(ed8.getText())) {//房源介绍
                    ToastUtils.showToast(this, ed8.getHint().toString());
                    break;
                }
                // Utils.getmp takes alternating key and value arguments; Utils.getPicByList joins
                // each grid's uploaded URLs, and "id" carries the listing being edited.
                Map<String, String> map = Utils.getmp("id", id, "address", ed7.getText().toString(), "area",
                        poi.getPoiArea(), "city", poi.getPoiCity(), "price", ed2.getText().toString(), "province", poi.getPoiProvince(),
                        "videoUrl", videoUrl, "coverUrl", coverUrl, "houseName", ed1.getText().toString(), "houseTypeId", houseTypeId,
                        "imageUrl", Utils.getPicByList(gb.getUpImgList()), "industryId", industryId, "introduceImage", Utils.getPicByList(gb2.getUpImgList()), "introduce", ed8.getText().toString());
                // Fields of hidden sections are left out, so only the chosen category's extra
                // fields are sent.
                if (industryId.equals("6831054314346254346")) {//二手房
                    map.put("measure", ed5.getText().toString());
                    map.put("room", ed3.getText().toString());
                    map.put("office", ed4.getText().toString());
                    map.put("totalPrice", ed6.getText().toString());
                }
                if (industryId.equals("6831054314346254347")){
                    map.put("instructionsGroup", ed9.getText().toString());
                    map.put("itineraryIntroduction", ed10.getText().toString());
                }

                // The last argument names the public method on this activity that gets the reply,
                // here tjRe.
                mPresenter.urldata(new String(), "xgfc", map, "tjRe");
                break;
        }
    }
    /**
     * Gets the submit reply; the string is unused and the screen closes after the toast.
     */
    public void tjRe(String st) {
        ToastUtils.showToast(this, "发布成功");
        finish();
    }

    /**
     * Caches the house-type list; null or empty means it must be fetched before the text2 popup
     * can open.
     */
    ArrayList<typeBean> hylist;
    private void gethy(Boolean tag) {
        // The tag travels with the request and comes back to typeRe, where it decides whether the
        // popup opens when the list arrives.
        mPresenter.urldata(new ArrayList<typeBean>(), "zhuzhaitype", null, "typeRe", tag, true);
    }

    public void typeRe(ArrayList<typeBean> typelist, Boolean tag) {
        hylist = typelist;
        if (tag)
            selecttype();
    }

    /**
     * Shows hylist under text2; a pick sets houseTypeId and the label, then dismisses the popup
     * stored in text2's tag.
     */
    private void selecttype() {

        Utils.showPopupWindow(this, text2, hylist, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                typeBean bean = (typeBean) adapterView.getItemAtPosition(i);
                text2.setText(bean.toString());
                houseTypeId = bean.getId();
                ((PopupWindow) text2.getTag()).dismiss();

            }
        });
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {
        // The type list is fetched silently so the first tap on text2 usually finds it loaded; the
        // details request uses dataCode -1, so if it fails showError closes the screen.
        gethy(false);
        if (!TextUtils.isEmpty(id))
            mPresenter.urldata(new fangchanBean(), "fangchanxiangqing", Utils.getmp("id",id),"daRe",true,-1);
    }

    /**
     * Fills all edit state from the loaded listing, building the grids with request codes 100 and
     * 101 to match onActivityResult. Remote URLs go into coverUrl, videoUrl and the image tags, so
     * an unchanged listing passes the submit checks and taps on img1 and img_sp preview the
     * current media.
     */
    public void daRe(fangchanBean bean) {
        //图集适配器
        gb=Utils.getimgAdapter(this,bean.getImageUrl(),"imageUrl",100,9,myrecycle1);
        gb2=Utils.getimgAdapter(this,bean.getIntroduceImage(),"introduceImage",101,9,myrecycle2);
        //地址信息
        poi=new LocationPoi("",bean.getAddress(),"","");
        poi.setPoiArea(bean.getArea());
        poi.setPoiCity(bean.getCity());
        poi.setPoiProvince(bean.getProvince());

        industryId=bean.getIndustryId();
        houseTypeId=bean.getHouseTypeId();

        videoUrl=bean.getVideoUrl();
        img_sp.setTag(videoUrl);
        GlideUtils.loader(videoUrl,img_sp);
        img_sp_closed.setVisibility(View.VISIBLE);

        coverUrl=bean.getCoverUrl();
        GlideUtils.loader(coverUrl,img1);
        img1.setTag(coverUrl);
        img1_closed.setVisibility(View.VISIBLE);

        // Province, city and area are joined with no separator, the same as after the location
        // picker.
        text3.setText(bean.getProvince()+bean.getCity()+bean.getArea());
        ed7.setText(bean.getAddress());

        // Same visibility rule as the text1 popup, applied to the loaded category.
        if (industryId.equals("6831054314346254346")) {
            //二手房
            line1.setVisibility(View.VISIBLE);
        }else {
            line1.setVisibility(View.GONE);
        }

        if (industryId.equals("6831054314346254347")){
            //看房团
            line2.setVisibility(View.VISIBLE);
        }else {
            line2.setVisibility(View.GONE);
        }

        text1.setText(bean.getIndustryName());
        text2.setText(bean.getHouseTypeName());
        ed1.setText(bean.getHouseName());
        ed2.setText(bean.getPrice());
        ed3.setText(bean.getRoom());
        ed4.setText(bean.getOffice());
        ed5.setText(bean.getMeasure());
        ed6.setText(bean.getTotalPrice());
        ed8.setText(bean.getIntroduce());
        ed9.setText(bean.getInstructionsGroup());
        ed10.setText(bean.getItineraryIntroduction());
    }

    @Override
    protected void retryStart() {

    }

    @Override
    public void showError(Throwable error, int dataCode) {
        // dataCode says which request failed: -1 the details, 1 the video, 21 the cover, 31 to 40
        // a carousel batch and 41 up an introduction batch, where the batch size is added to 30 or
        // 40.
        handleThrowable(error);
        if (dataCode == -1) {
            finish();
        } else if (dataCode == 1) {//删除视频
            videoUrl = null;
            img_sp.setImageResource(R.mipmap.tianjia);
            img_sp.setTag(null);
            img_sp_closed.setVisibility(View.GONE);
        }else if (dataCode == 21) {//删除封面
            coverUrl = null;
            img1.setImageResource(R.mipmap.xiangji);
            img1.setTag(null);
            img1_closed.setVisibility(View.GONE);
        } else if (dataCode > 40) {//图片删除
            for (int i = 0; i < dataCode - 40; i++) {
                if (gb2.getSelectList().size() > 0)
                    gb2.getSelectList().remove(gb2.getSelectList().size() - 1);
            }
            gb2.getAdapter().notifyDataSetChanged();

        } else if (dataCode > 30) {//图片删除
            // Same rollback for the carousel: a failed batch of 2 has code 32 and pops the last 2
            // items of gb's selectList; the size check stops at an empty list.
            for (int i = 0; i < dataCode - 30; i++) {
                if (gb.getSelectList().size() > 0)
                    gb.getSelectList().remove(gb.getSelectList().size() - 1);
            }
            gb.getAdapter().notifyDataSetChanged();
        }
    }

    @Override
    public void showLoading() {
        super.showLoading();
        // The DialogUtils loading dialog is shown on top of the base class's loading state;
        // dismissLoading hides both.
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
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or empty results are ignored, so the current media stays as it was.
        if (resultCode != RESULT_OK || data == null)
            return;
        switch (requestCode) {
            case 10010://视频
                // The picked video is shown and tagged at once with its local path, but videoUrl
                // changes only when spRe gets the uploaded URL.
                List<LocalMedia> selectList10010 = PictureSelector.obtainMultipleResult(data);
                // 图片选择结果回调
                if (selectList10010.size() > 0) {
                    String path = selectList10010.get(0).getPath();
                    GlideEngine.createGlideEngine().loadGridImage(this,path,img_sp);
                    img_sp.setTag(path);
                    img_sp_closed.setVisibility(View.VISIBLE);
                    if (path != null && path.length() > 10 && "content://".equals(path.substring(0, 10))) {
                        //在AndroidQ以上使用PictureSelector
                        path=FileUtil.getPath(this, Uri.parse(path));
                    }
                    compressVideo(path);
                }
                break;
            case 10011://封面
                List<LocalMedia> selectList10011 = PictureSelector.obtainMultipleResult(data);
                // 图片选择结果回调
                if (selectList10011.size() > 0) {
                    String path = selectList10011.get(0).getPath();
                    GlideEngine.createGlideEngine().loadGridImage(this,path,img1);
                    img1.setTag(path);
                    img1_closed.setVisibility(View.VISIBLE);
                    if (path != null && path.length() > 10 && "content://".equals(path.substring(0, 10))) {
                        //在AndroidQ以上使用PictureSelector
                        path=FileUtil.getPath(this, Uri.parse(path));
                    }
                    // dataCode 21 sends a failed cover upload to showError, which clears the cover
                    // slot; success calls imgsRe1.
                    mPresenter.uploadfile(path, "imgsRe1", true, 21);
                }
                break;
            case 100:
                List<LocalMedia> selectList100 = PictureSelector.obtainMultipleResult(data);
                if (selectList100.size() > 0) {
                    List<String> strings = new ArrayList<>();
                    // The compressed paths are uploaded, and the LocalMedia items are appended to
                    // the grid so they show at once.
                    for (LocalMedia l : selectList100) {
                        strings.add(l.getCompressPath());
                    }

                    gb.getSelectList().addAll(selectList100);
                    gb.getAdapter().notifyDataSetChanged();
                    // The upload's dataCode is batch size plus 30, so showError can pop exactly
                    // this batch on failure; 4 images give 34.
                    mPresenter.uploadfiles(strings, "imgsRe2", true, selectList100.size()+30, requestCode);
                }
                break;
            case 101:
                List<LocalMedia> selectList101 = PictureSelector.obtainMultipleResult(data);
                if (selectList101.size() > 0) {
                    List<String> strings = new ArrayList<>();
                    for (LocalMedia l : selectList101) {
                        strings.add(l.getCompressPath());
                    }

                    gb2.getSelectList().addAll(selectList101);
                    gb2.getAdapter().notifyDataSetChanged();
                    // Introduction images use base 40; 2 images give 42, which showError's >40
                    // branch handles.
                    mPresenter.uploadfiles(strings, "imgsRe3", true, selectList101.size()+40, requestCode);
                }
                break;
            case 2:


                // poi is replaced by whatever the picker returned; if the extra is missing, poi
                // becomes null and submit asks for an address again.
                poi = (LocationPoi) data.getSerializableExtra(Defines.INTENT_CHECKED_LOCATION_POI);
                if (poi!=null){
                    text3.setText(poi.getPoiProvince()+poi.getPoiCity()+poi.getPoiArea());
                    ed7.setText(poi.getPoiAddress());

                }

                break;

        }

    }

    /**
     * Gets the uploaded video URL after the upload started by compressVideo succeeds.
     */
    public void spRe(String st) {
        videoUrl = st;
    }

    public void imgsRe1(String st) {
        coverUrl = st;
    }

    /**
     * Appends the URLs of one uploaded carousel batch to gb's upload list; code is not used here.
     */
    public void imgsRe2(ArrayList<String> strings, Integer code) {
        gb.getUpImgList().addAll(strings);

    }
    /**
     * Same as imgsRe2 for the introduction grid gb2.
     */
    public void imgsRe3(ArrayList<String> strings, Integer code) {
        gb2.getUpImgList().addAll(strings);

    }


    /**
     * 压缩视频
     *
     * @param path
     */
    private void compressVideo(String path) {

        // Loading is shown on the UI thread before the worker starts, and both outcomes dismiss it
        // on the UI thread.
        showLoading();

        new Thread() {

            @Override
            public void run() {
                try {
                    // The compressed file goes into the app's internal files directory, which is
                    // created first if missing.
                    String saveNewPathName = getFilesDir().getPath();
                    File vDir = new File(saveNewPathName);
                    if (!vDir.exists()) {
                        vDir.mkdirs();
                    }
                    // 使用第三方包
                    String comPressPath = SiliCompressor.with(xiugai_fangchan_Activity.this)
                            .compressVideo(path, vDir.getPath());
                    // UI work and the presenter call go back to the main thread; the upload uses
                    // dataCode 1, so a failed upload clears the video just like a failed
                    // compression.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            dismissLoading();
                            mPresenter.uploadfile(comPressPath, "spRe", true, 1);
                        }
                    });

                } catch (Exception e) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            dismissLoading();
                            // The full stack trace is added to the toast text; showError(e, 1)
                            // then resets the video slot and videoUrl.
                            Writer sw = new StringWriter();
                            PrintWriter pw = new PrintWriter(sw);
                            e.printStackTrace(pw);
                            ToastUtils.showToast(xiugai_fangchan_Activity.this, "压缩视频出错！" + sw.toString());
                            showError(e, 1);//压缩失败，同上传视频失败，清除选择的视频
                        }
                    });
                }
            }
        }.start();
    }
}
