/*
 * Runs a merchant sign-up form: it collects store details, shop photos, identity and licence
 * photos, business hours, a picked location, an SMS code and an optional video, then submits them
 * all in one request. Two lookup lists (hylist and xjList) are fetched at start and shown in
 * popups on tap. Each image or video picked through PictureSelector comes back in
 * onActivityResult, which shows a preview and starts an upload. The matching callback (imgsRe,
 * imgsRe1 and so on) stores the uploaded path in a field, and showError uses the same numeric
 * codes to undo a preview when an upload fails. The submit button checks the stored fields in a
 * fixed order, sends them, and tjRe then opens the next screen and closes this one.
 */
package com.elvora.kemeileshangjia.myActivity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.blankj.utilcode.util.KeyboardUtils;
import com.hjq.bar.TitleBar;
import com.iceteck.silicompressorr.SiliCompressor;
import com.galtevia.commonlibrary.utils.DialogUtils;
import com.galtevia.commonlibrary.view.CountDownTimerUtils;
import com.elvora.kemeileshangjia.R;
import com.elvora.kemeileshangjia.myBean.GridImageAdapterBean;
import com.elvora.kemeileshangjia.myBean.LocationPoi;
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
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * The upload result fields near the bottom of the class are the only record of what the server
 * accepted; the image views merely show local previews, so submit reads the fields and not the
 * views.
 */
public class shangjiaruzhu_Activity extends BaseActivity {

    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.scrollview)
    NestedScrollView scrollview;
    @BindView(R.id.check)
    CheckBox check;
    @BindView(R.id.fwxy)
    TextView fwxy;
    @BindView(R.id.ysxy)
    TextView ysxy;
    @BindView(R.id.but1)
    Button but1;
    @BindView(R.id.myrecycle1)
    RecyclerView myrecycle1;
    @BindView(R.id.text1)
    TextView text1;
    @BindView(R.id.text2)
    TextView text2;
    @BindView(R.id.text3)
    TextView text3;
    @BindView(R.id.text4)
    TextView text4;
    @BindView(R.id.text5)
    TextView text5;
    @BindView(R.id.img1)
    ImageView img1;
    @BindView(R.id.img2)
    ImageView img2;
    @BindView(R.id.img3)
    ImageView img3;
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
    @BindView(R.id.img5)
    ImageView img5;
    @BindView(R.id.img6)
    ImageView img6;
    @BindView(R.id.jdxj_line)
    LinearLayout jdxj_line;
    @BindView(R.id.text11)
    TextView text11;
    @BindView(R.id.line1)
    LinearLayout line1;
    @BindView(R.id.line2)
    LinearLayout line2;
    @BindView(R.id.img_sp)
    ImageView img_sp;
    @BindView(R.id.img_sp_closed)
    ImageView img_sp_closed;

    /**
     * Starts the screen with a plain Intent that carries no extras; the form always begins empty.
     */
    public static void launch(Context context) {
        context.startActivity(new Intent(context, shangjiaruzhu_Activity.class));
    }


    @Override
    public int getLayoutId() {
        return R.layout.shangjiaruzhu_layout;
    }

    @Override
    protected int getTitleBar() {
        return R.id.titlebar;
    }

    @Override
    public void initView() {

        // The fake-bold flag is set on the title's Paint, so the title text draws bold whatever
        // typeface the layout gives it.
        titlebar.getTitleView().getPaint().setFakeBoldText(true);
        // The countdown is bound to text3, the get-code button, and it is started only after
        // codeRe confirms the code was sent.
        countdownutils = new CountDownTimerUtils(text3);

        // The grid adapter holds two lists: getSelectList for the local media shown in myrecycle1
        // and getUpImgList for the uploaded paths. Request code 100 in onActivityResult and the
        // rollback in showError both depend on this split.
        gb = Utils.getimgAdapter(this, null, "imageUrl", 100, 9, myrecycle1);

        // Any scroll clears focus inside the scroll view, so an EditText that had focus loses it
        // while the form moves.
        scrollview.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                scrollview.clearFocus();
            }
        });
    }

    @Override
    protected void onRightClickListener(View v) {

    }

    /**
     * Fetches the industry list. The string "hyRe" names the hyRe method below, and showpp travels
     * through to it, so only a user tap (showpp true) opens the popup once the data arrives.
     */
    private void gethy(Boolean showpp) {
        mPresenter.urldata(new ArrayList(), "hangyefenlei", Utils.getmp("sourceType", "settled"), "hyRe", showpp, true);
    }

    /**
     * Stays null until the first fetch returns; the text1 click checks for null or empty before it
     * reuses the list.
     */
    ArrayList<hangye_type_Bean> hylist;

    /**
     * Caches the list whatever the flag is. The start-up fetch passes false, so it only fills the
     * cache and opens no popup.
     */
    public void hyRe(ArrayList<hangye_type_Bean> list, Boolean showpp) {
        hylist = list;
        if (showpp) selectHy();
    }

    /**
     * Shows hylist anchored on text1. The popup is read back from text1's tag in order to dismiss
     * it, so that tag must hold the PopupWindow.
     */
    private void selectHy() {
        Utils.showPopupWindow(this, text1, hylist,
                new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view,
                                            int position, long id) {
                        hangye_type_Bean c = (hangye_type_Bean) parent.getItemAtPosition(position);// 获取点击行数据
                        text1.setText(c.toString());
                        // industryId is read again at submit, where it is required. This
                        // comparison with the fixed id decides whether starId is required as well.
                        industryId = c.getId();
                        // Only this one industry id shows jdxj_line, the row that opens the xjList
                        // popup. Choosing any other industry hides the row but does not clear a
                        // starId chosen earlier, and submit still sends a non-empty starId.
                        if ("6831054314346254339".equals(industryId)) {
                            jdxj_line.setVisibility(View.VISIBLE);
                        } else {
                            jdxj_line.setVisibility(View.GONE);
                        }

                        //关闭窗口
                        ((PopupWindow) text1.getTag()).dismiss();
                    }
                });
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {

        // Both lookup lists are fetched ahead of time with the popup flag off, so the first tap on
        // text1 or text11 can open its list at once.
        gethy(false);
        getxjData(false);
    }

    /**
     * The code tells which upload failed, using the same numbers passed to uploadfile and
     * uploadfiles: 1 for the video, 21 to 26 for the single photos, and 10 plus the number of
     * images for a batch of grid images.
     */
    @Override
    public void showError(Throwable e, int code) {
        handleThrowable(e);
        // The video path is reset to null, which submit reads as no video. Clearing the preview
        // tag means the next tap on img_sp picks a video again instead of playing one.
        if (code == 1) {
            videoUrl = null;
            img_sp.setImageResource(R.mipmap.tianjia);
            img_sp.setTag(null);
            img_sp_closed.setVisibility(View.GONE);
        } else if (code == 21) {
            img1.setImageResource(R.mipmap.icon_card_face);
            frandCard = null;
        } else if (code == 22) {
            img2.setImageResource(R.mipmap.icon_card_front);
            reversCard = null;
        } else if (code == 23) {
            img3.setImageResource(R.mipmap.icon_card_hand);
            holdCard = null;
        } else if (code == 25) {
            img5.setImageResource(R.mipmap.xiangji);
            businessLicense = null;
        } else if (code == 26) {
            img6.setImageResource(R.mipmap.xiangji);
            licence = null;
        } else if (code > 10) {
            for (int i = 0; i < code - 10; i++) {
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

    /**
     * Set only by the location search result. Submit requires it and reads province, city, area,
     * longitude and latitude from it.
     */
    LocationPoi poi;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 返回数据的处理
        if (resultCode == Activity.RESULT_OK && data != null) {
            // Request codes pair with the forResult calls in clickView: 1 for the location search,
            // 100 for the shop image grid, 11 to 16 for the single photos and 10010 for the video.
            switch (requestCode) {
                // The region text is province, city and area joined with no separator, and the
                // street address goes into ed3, where the user may still edit it.
                case 1:
                    poi = (LocationPoi) data.getSerializableExtra(Defines.INTENT_CHECKED_LOCATION_POI);
                    if (poi != null) {
                        text2.setText(poi.getPoiProvince() + poi.getPoiCity() + poi.getPoiArea());
                        ed3.setText(poi.getPoiAddress());
                    }
                    break;
                // The 100 comes from the grid adapter set up in initView, since clickView has no
                // picker with that code.
                case 100:
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    if (selectList.size() > 0) {
                        // Only the compressed paths are uploaded, while the whole LocalMedia
                        // entries go into the grid, so the previews show before the upload ends.
                        List<String> list = new ArrayList<>();
                        for (LocalMedia l : selectList) {
                            list.add(l.getCompressPath());
                        }
                        gb.getSelectList().addAll(selectList);
                        gb.getAdapter().notifyDataSetChanged();
                        // The error code is the batch size plus 10, which lets showError know how
                        // many trailing grid entries to remove if this upload fails.
                        mPresenter.uploadfiles(list, "imgsRe", true, selectList.size() + 10, requestCode);
                    }
                    break;
                // Cases 11, 12, 13, 15 and 16 share one pattern: preview the compressed first pick
                // in its ImageView, then upload it with a callback name and a failure code of 10
                // more than the request code.
                case 11:
                    //图片选择结果回调
                    selectList = PictureSelector.obtainMultipleResult(data);
                    //文件上传
                    if (selectList.size() > 0) {
                        // The picker was opened with isCompress(true), which is why the compressed
                        // path is the one previewed and uploaded.
                        String path = selectList.get(0).getCompressPath();
                        GlideUtils.loader(path, img1);
                        mPresenter.uploadfile(path, "imgsRe1", true, 21);
                    }
                    break;
                case 12:
                    //图片选择结果回调
                    selectList = PictureSelector.obtainMultipleResult(data);
                    //文件上传
                    if (selectList.size() > 0) {
                        String path = selectList.get(0).getCompressPath();
                        GlideUtils.loader(path, img2);
                        mPresenter.uploadfile(path, "imgsRe2", true, 22);
                    }
                    break;
                case 13:
                    //图片选择结果回调
                    selectList = PictureSelector.obtainMultipleResult(data);
                    //文件上传
                    if (selectList.size() > 0) {
                        String path = selectList.get(0).getCompressPath();
                        GlideUtils.loader(path, img3);
                        mPresenter.uploadfile(path, "imgsRe3", true, 23);
                    }
                    break;
                case 15:
                    //图片选择结果回调
                    selectList = PictureSelector.obtainMultipleResult(data);
                    //文件上传
                    if (selectList.size() > 0) {
                        String path = selectList.get(0).getCompressPath();
                        GlideUtils.loader(path, img5);
                        mPresenter.uploadfile(path, "imgsRe5", true, 25);
                    }
                    break;
                case 16:
                    selectList = PictureSelector.obtainMultipleResult(data);
                    if (selectList.size() > 0) {
                        String path = selectList.get(0).getCompressPath();
                        GlideUtils.loader(path, img6);
                        mPresenter.uploadfile(path, "imgsRe6", true, 26);
                    }
                    break;


                // The video path is the raw pick, not a compressed one, because compression
                // happens in compressVideo.
                case 10010:
                    // 视频结果回调
                    selectList = PictureSelector.obtainMultipleResult(data);
                    String videoPai = null;
                    //文件上传
                    if (selectList.size() > 0) {
                        videoPai = selectList.get(0).getPath();

                        GlideEngine.createGlideEngine().loadGridImage(this, videoPai, img_sp);
                        // The tag holds the local path, and the img_sp click uses it to tell the
                        // two states apart: with no tag it opens the picker, with a tag it plays
                        // the video.
                        img_sp.setTag(videoPai);
                        img_sp_closed.setVisibility(View.VISIBLE);
                        String videoPath = videoPai;
                        if (videoPai != null && videoPai.length() > 10 && "content://".equals(videoPai.substring(0, 10))) {
                            videoPath = FileUtil.getPath(this, Uri.parse(videoPai));
                        }
                        // compressVideo runs off the main thread and only then uploads, so
                        // videoUrl is still unset when this method returns.
                        compressVideo(videoPath);
                    }
                    break;
            }
        }
    }

    /**
     * Filled by xjRe. It backs the text11 popup, whose choice fills starId.
     */
    ArrayList<typeBean> xjList;

    /**
     * Unlike gethy it sends null parameters; "xjRe" names the callback method below.
     */
    private void getxjData(boolean showPopupWindow) {
        mPresenter.urldata(new ArrayList(), "jdxj", null, "xjRe", showPopupWindow, true);
    }

    /**
     * The popup opens only when the fetch came from a tap and the list is non-empty. An empty
     * result from a tap shows nothing, and the next tap fetches again.
     */
    public void xjRe(ArrayList<typeBean> list, Boolean showPopupWindow) {
        xjList = list;
        if (showPopupWindow) {
            if (xjList != null && xjList.size() > 0) {
                jiudianxingji();
            }
        }
    }

    /**
     * Shows xjList anchored on text11 and dismisses it through the PopupWindow kept in text11's
     * tag, as selectHy does.
     */
    private void jiudianxingji() {
        Utils.showPopupWindow(this, text11, xjList, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                typeBean c = (typeBean) parent.getItemAtPosition(position);// 获取点击行数据
                text11.setText(c.toString());
                starId = c.getId();
                //关闭窗口
                ((PopupWindow) text11.getTag()).dismiss();
            }
        });
    }

    /**
     * The paths are appended to the adapter's uploaded list, which is the one submit checks and
     * sends. The tag argument is not used.
     */
    public void imgsRe(ArrayList<String> paths, Integer tag) {
        gb.getUpImgList().addAll(paths);
    }

    /**
     * Each single-photo callback only stores the uploaded path, and submit later checks it is
     * non-empty. A failure goes instead to showError, which resets the preview and sets the field
     * back to null.
     */
    public void imgsRe1(String path) {
        frandCard = path;
    }

    public void imgsRe2(String path) {
        reversCard = path;
    }

    public void imgsRe3(String path) {
        holdCard = path;
    }


    public void imgsRe5(String path) {
        businessLicense = path;
    }

    public void imgsRe6(String path) {
        licence = path;
    }

    /**
     * Called after compressVideo uploads the compressed file. The img_sp_closed click sets this to
     * "" and an upload failure sets it to null; submit treats both as no video.
     */
    public void spRe(String path) {
        videoUrl = path;
    }

    /**
     * Both are stored as "HH:mm:00" strings built in the time picker callbacks; submit requires
     * both but does not check that the end comes after the begin.
     */
    String beginTime, endTime;

    /**
     * line3 is in this list but has no field above; it toggles the agreement checkbox.
     */
    @OnClick({R.id.img1, R.id.img2, R.id.img3, R.id.img5, R.id.img6, R.id.line1, R.id.text1, R.id.text2, R.id.line3, R.id.but1, R.id.text3, R.id.fwxy, R.id.ysxy, R.id.img_sp, R.id.img_sp_closed, R.id.text11, R.id.line2})
    public void clickView(View v) {
        // When RAUtils.isNotLegal() returns true the whole click is dropped before any branch
        // runs.
        if (RAUtils.isNotLegal()) return;
        switch (v.getId()) {
            case R.id.img2:
                PictureSelector.create(shangjiaruzhu_Activity.this)
                        .openGallery(PictureMimeType.ofImage())
                        .imageEngine(GlideEngine.createGlideEngine())
                        .selectionMode(PictureConfig.SINGLE)
                        .isCompress(true)
                        .isAndroidQTransform(false)
                        .forResult(12);
                break;
            case R.id.img3:
                PictureSelector.create(shangjiaruzhu_Activity.this)
                        .openGallery(PictureMimeType.ofImage())
                        .imageEngine(GlideEngine.createGlideEngine())
                        .selectionMode(PictureConfig.SINGLE)
                        .isCompress(true)
                        .isAndroidQTransform(false)
                        .forResult(13);
                break;
            case R.id.img1:
                PictureSelector.create(shangjiaruzhu_Activity.this)
                        .openGallery(PictureMimeType.ofImage())
                        .imageEngine(GlideEngine.createGlideEngine())
                        .selectionMode(PictureConfig.SINGLE)
                        .isCompress(true)
                        .isAndroidQTransform(false)
                        .forResult(11);
                break;
            case R.id.img_sp:
                // A null tag means no video is attached yet, so a tap opens a single-video picker
                // that allows at most 20 seconds per clip and 19 seconds when recording.
                if (img_sp.getTag() == null) {
                    PictureSelector.create(shangjiaruzhu_Activity.this)
                            .openGallery(PictureMimeType.ofVideo())
                            .videoMaxSecond(20)
                            .recordVideoSecond(19)
                            .imageEngine(GlideEngine.createGlideEngine())
                            .selectionMode(PictureConfig.SINGLE)
                            .isCompress(true)
                            .isAndroidQTransform(false)
                            .forResult(10010);
                } else {
                    //外部预览视频
                    PictureSelector.create(shangjiaruzhu_Activity.this).externalPictureVideo(img_sp.getTag().toString());
                }
                break;
            // Removes the attached video from the view and the form: the preview goes back to the
            // add icon and the tag is cleared.
            case R.id.img_sp_closed:
                img_sp.setImageResource(R.mipmap.tianjia);
                img_sp.setTag(null);
                img_sp_closed.setVisibility(View.GONE);
                // Set to "" rather than null; submit's isEmpty check treats both the same.
                videoUrl = "";
                break;
            case R.id.img5:
                PictureSelector.create(shangjiaruzhu_Activity.this)
                        .openGallery(PictureMimeType.ofImage())
                        .imageEngine(GlideEngine.createGlideEngine())
                        .selectionMode(PictureConfig.SINGLE)
                        .isCompress(true)
                        .isAndroidQTransform(false)
                        .forResult(15);
                break;
            case R.id.img6:
                PictureSelector.create(shangjiaruzhu_Activity.this)
                        .openGallery(PictureMimeType.ofImage())
                        .imageEngine(GlideEngine.createGlideEngine())
                        .selectionMode(PictureConfig.SINGLE)
                        .isCompress(true)
                        .isAndroidQTransform(false)
                        .forResult(16);
                break;
            // Reuses the cached list when it holds data; otherwise fetches with the popup flag on,
            // so the popup opens when xjRe receives the data.
            case R.id.text11:
                if (xjList != null && xjList.size() != 0) {
                    jiudianxingji();
                } else {
                    getxjData(true);
                }
                break;
            case R.id.line1:
                KeyboardUtils.hideSoftInput(this);
                // The keyboard is hidden first so it does not cover the picker. The picked date is
                // shown as hours and minutes only.
                Utils.ShowTimePicker(this, "开始时间", new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
                        text4.setText(sdf.format(date));
                        // Seconds are appended, so picking 9:30 shows "09:30" and stores
                        // "09:30:00".
                        beginTime = text4.getText() + ":00";
                    }
                });
                break;
            case R.id.line2:
                KeyboardUtils.hideSoftInput(this);
                Utils.ShowTimePicker(this, "结束时间", new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
                        text5.setText(sdf.format(date));
                        endTime = text5.getText() + ":00";
                    }
                });
                break;
            case R.id.ysxy:
                webviewActivity.launch(this, "隐私协议", "https://m.merchant-portal.example/app/rich/text/protocol/1/6");
                break;
            case R.id.fwxy:
                webviewActivity.launch(this, "服务协议", "https://m.merchant-portal.example/app/rich/text/protocol/1/5");
                break;
            // Tapping the row flips the checkbox, giving a larger tap target for the agreement
            // that submit requires first.
            case R.id.line3:
                check.setChecked(!check.isChecked());
                break;
            case R.id.text1:
                if (hylist != null && hylist.size() != 0) {
                    selectHy();
                } else {
                    gethy(true);
                }
                break;
            case R.id.text2:
                Location_Search.launch(this, "选择所在地", 1);
                break;
            case R.id.text3:
                // The phone must be 11 characters after trimming before a code is requested. No
                // digit check is made, so any 11 characters pass.
                if (TextUtils.isEmpty(ed4.getText())) {
                    ToastUtils.showToast(this, "请输入手机号");
                } else if (ed4.getText().toString().trim().length() != 11) {
                    ToastUtils.showToast(this, "请输入正确的手机号");
                } else {
                    // The trimmed number goes with a fixed key; codeRe runs on success and starts
                    // the countdown.
                    mPresenter.urldata(new String(), "hqyzm",
                            Utils.getmp("mobile", ed4.getText().toString().trim(), "key", "sms:store:submit"),
                            "codeRe");
                }
                break;
            // Checks run in a fixed order and stop at the first failure with a toast. For example,
            // with the box ticked and images uploaded but no store name, only "请输入店铺名称" shows and
            // nothing is sent.
            case R.id.but1:
                if (!check.isChecked()) {
                    ToastUtils.showToast(this, "请阅读并同意‘用户协议’和‘隐私协议’");
                } else if (gb.getUpImgList().size() == 0) {
                    ToastUtils.showToast(this, "请上传店铺图片");
                } else if (TextUtils.isEmpty(ed1.getText())) {
                    ToastUtils.showToast(this, "请输入店铺名称");
                } else if (TextUtils.isEmpty(ed2.getText())) {
                    ToastUtils.showToast(this, "请输入法人姓名");
                } else if (TextUtils.isEmpty(industryId)) {
                    ToastUtils.showToast(this, "请选择行业类型");
                } else if ("6831054314346254339".equals(industryId) && TextUtils.isEmpty(starId)) {
                    ToastUtils.showToast(this, "请选择酒店星级");
                } else if (poi == null) {
                    ToastUtils.showToast(this, "请选择地址");
                } else if (TextUtils.isEmpty(ed3.getText())) {
                    ToastUtils.showToast(this, "请输入详细地址");
                } else if (TextUtils.isEmpty(ed4.getText())) {
                    ToastUtils.showToast(this, "请输入联系电话");
                } else if (TextUtils.isEmpty(ed5.getText())) {
                    ToastUtils.showToast(this, "请输入验证码");
                } else if (TextUtils.isEmpty(ed6.getText())) {
                    ToastUtils.showToast(this, "请设置密码");
                } else if (TextUtils.isEmpty(frandCard)) {
                    ToastUtils.showToast(this, "请上传身份证正面照");
                } else if (TextUtils.isEmpty(reversCard)) {
                    ToastUtils.showToast(this, "请上传身份证背面照");
                } else if (TextUtils.isEmpty(holdCard)) {
                    ToastUtils.showToast(this, "请上传手持身份证照");
                } else if (TextUtils.isEmpty(businessLicense)) {
                    ToastUtils.showToast(this, "请上传营业执照");
                } else if (TextUtils.isEmpty(beginTime)) {
                    ToastUtils.showToast(this, "请选择营业开始时间");
                } else if (TextUtils.isEmpty(endTime)) {
                    ToastUtils.showToast(this, "请选择营业结束时间");
                } else {
                    // Builds the body from key-value pairs; the image list goes under the
                    // adapter's key, joined by Utils.getPicByList. The entered fields are sent as
                    // typed and not trimmed, and licence is the one photo left out of the required
                    // checks.
                    Map<String, String> mp = Utils.getmp(gb.getKey(), Utils.getPicByList(gb.getUpImgList()), "storeName", ed1.getText().toString(), "userName", ed2.getText().toString(), "industryId", industryId, "province", poi.getPoiProvince(), "city", poi.getPoiCity(), "area", poi.getPoiArea(), "longitude", poi.getPoiLongitude() + "", "latitude", poi.getPoiLatitude() + "", "address", ed3.getText().toString(), "phone", ed4.getText().toString(), "smsCode", ed5.getText().toString(), "passWord", ed6.getText().toString(), "frandCard", frandCard, "reversCard", reversCard, "holdCard", holdCard, "businessLicense", businessLicense, "beginTime", beginTime, "endTime", endTime);
                    //视频可以不传
                    if (!TextUtils.isEmpty(starId)) mp.put("starId", starId);
                    // Optional values are added only when non-empty, so a removed or failed video
                    // sends no videoUrl key at all.
                    if (!TextUtils.isEmpty(videoUrl)) mp.put("videoUrl", videoUrl);
                    if (!TextUtils.isEmpty(licence)) mp.put("licence", licence);
                    // On success tjRe receives the reply and leaves this screen.
                    mPresenter.urldata(new String(), "shangjiaruzhu", mp, "tjRe");
                }
                break;
        }
    }

    /**
     * The returned id is not used. finish() runs right after the launch, so Back from the next
     * screen does not return to this form.
     */
    public void tjRe(String id) {
        shenhezhong_Activity.launch(this);
        finish();
    }

    /**
     * The countdown starts only on confirmed sending, so a failed request leaves text3 ready for
     * another tap.
     */
    public void codeRe(String s) {
        ToastUtils.showToast(this, "验证码已发送");
        countdownutils.start();
    }

    /**
     * Each field holds an uploaded path returned by its callback. null means never uploaded or the
     * upload failed, and videoUrl may also be "" after removal.
     */
    String videoUrl;
    String frandCard;
    String reversCard;
    String holdCard;
    String businessLicense;
    String licence;
    String starId;

    /**
     * Created in initView before any click can use it.
     */
    GridImageAdapterBean gb;
    String industryId;

    CountDownTimerUtils countdownutils;

    /**
     * Cancelling the countdown stops it from writing to text3 after the activity is destroyed;
     * setting it to null keeps a second cancel from running.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (countdownutils != null) {
            countdownutils.cancel();
            countdownutils = null;
        }
    }

    @Override
    protected void retryStart() {

    }


    /**
     * The loading dialog is shown on the calling thread, and each path of the worker posts
     * dismissLoading back through runOnUiThread, so the dialog is always dismissed on the main
     * thread.
     */
    private void compressVideo(String videoPath) {
        showLoading();
        new Thread() {

            @Override
            public void run() {
                try {
                    // The output folder is the app's private files directory, created if missing;
                    // SiliCompressor writes the compressed file there and returns its path.
                    String destPath = getFilesDir().getPath();
                    File destFile = new File(destPath);
                    if (!destFile.exists()) {
                        destFile.mkdirs();
                    }
                    final String comPressPath;
                    // This call blocks, which is why it runs on its own thread instead of in
                    // onActivityResult.
                    comPressPath = SiliCompressor.with(shangjiaruzhu_Activity.this).compressVideo(videoPath, destFile.getPath());

                    // The upload is started on the UI thread with code 1, so a failed upload also
                    // reaches showError(…, 1) and clears the attached video.
                    shangjiaruzhu_Activity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            dismissLoading();
                            mPresenter.uploadfile(comPressPath, "spRe", true, 1);
                        }
                    });
                } catch (final Exception e) {
                    // A compression failure resets the video slot the same way a failed upload
                    // does, then shows a toast that includes the full stack trace.
                    shangjiaruzhu_Activity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            dismissLoading();
                            showError(e, 1);
                            StringWriter errors = new StringWriter();
                            e.printStackTrace(new PrintWriter(errors));
                            ToastUtils.showToast(shangjiaruzhu_Activity.this, "压缩视频出错！" + errors.toString());
                        }
                    });
                }
            }
        }.start();
    }
}
