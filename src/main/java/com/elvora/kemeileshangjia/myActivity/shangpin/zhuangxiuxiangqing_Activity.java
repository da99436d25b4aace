/*
 * Shows the detail page for one case record identified by an id, with a banner of images plus an
 * optional leading video, its text fields, a vertical image list and controls to edit, toggle its
 * listing status or delete it. launch puts the id in the intent, and initView reads it back and
 * sets up the banner. initData asks mPresenter for the record, naming daRe as the handler. daRe
 * fills mydata and bannerlist, which the banner click handler and the status button later read.
 * Status and delete requests name tjRe, which confirms and closes the screen.
 */
package com.elvora.kemeileshangjia.myActivity.shangpin;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.hjq.bar.TitleBar;
import com.galtevia.commonlibrary.utils.DialogUtils;
import com.elvora.kemeileshangjia.App;
import com.elvora.kemeileshangjia.R;
import com.elvora.kemeileshangjia.myActivity.BaseActivity;
import com.elvora.kemeileshangjia.myActivity.shipinBofang_Activity;
import com.elvora.kemeileshangjia.myAdapter.img_adapter;
import com.elvora.kemeileshangjia.myBean.bannerBean;
import com.elvora.kemeileshangjia.myBean.zhuangxiuBean;
import com.elvora.kemeileshangjia.myInterface.bannerImageLoader;
import com.elvora.kemeileshangjia.myInterface.dia_log_interface;
import com.elvora.kemeileshangjia.util.GlideEngine;
import com.elvora.kemeileshangjia.util.GlideRoundTransforms;
import com.elvora.kemeileshangjia.util.RAUtils;
import com.elvora.kemeileshangjia.util.ToastUtils;
import com.elvora.kemeileshangjia.util.Utils;
import com.elvora.kemeileshangjia.util.VideoUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class zhuangxiuxiangqing_Activity extends BaseActivity {

    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.banner)
    Banner banner;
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
    @BindView(R.id.text6)
    TextView text6;
    @BindView(R.id.myrecycle)
    RecyclerView myrecycle;
    @BindView(R.id.but1)
    Button but1;
    @BindView(R.id.but2)
    Button but2;
    String id;
    /**
     * Holds the loaded record and stays null until daRe runs, so the status button does nothing
     * before data arrives.
     */
    zhuangxiuBean mydata;
    Dialog dialog;
    /**
     * Built by daRe in the same order the banner shows, so a banner position indexes straight into
     * this list.
     */
    List<bannerBean> bannerlist;

    /**
     * The extra key "id" must match the key initView reads.
     */
    public static void launch(Context context, String id) {
        Intent intent = new Intent(context, zhuangxiuxiangqing_Activity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.zhuangxiuxiangqing_layout;
    }

    @Override
    public void initView() {
        // Without an id there is nothing to request, so the screen closes before any view setup.
        id = getIntent().getStringExtra("id");
        if (TextUtils.isEmpty(id)) {
            finish();
            return;
        }
        titlebar.getTitleView().getPaint().setFakeBoldText(true);
        // A one-column staggered grid, which lays the case images out as a single vertical list.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        myrecycle.setLayoutManager(layoutManager);
        banner.setImageLoader(new bannerImageLoader() {
            @Override
            public void displayImage(Context context, Object o, View view) {
                ImageView img1 = view.findViewById(R.id.img1);
                ImageView img2 = view.findViewById(R.id.img2);
                bannerBean bean = (bannerBean) o;
                // Type 1 marks the video entry that daRe inserts; any other type is loaded as an
                // image.
                if (bean.getType() == 1) {
                    img2.setVisibility(View.VISIBLE);
                    // Building a video thumbnail can be slow, so it runs off the main thread, and
                    // only the finished bitmap is posted back to the main looper, where views may
                    // be touched. A null bitmap leaves img1 unchanged.
                    new Thread() {
                        @Override
                        public void run() {
                            Bitmap bitmap = VideoUtils.getInstance().createVideoThumbnail(bean.getUrl());
                            if (bitmap != null) {
                                new Handler(getMainLooper())
                                        .post(new Runnable() {
                                            @Override
                                            public void run() {
                                                img1.setImageBitmap(bitmap);
                                            }
                                        });
                            }
                        }
                    }.start();
                } else {
                    img2.setVisibility(View.GONE);
                    RequestOptions requestOptions = new RequestOptions()
                            .dontAnimate()
                            .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
                            requestOptions
                            .transform(new GlideRoundTransforms(0))
                            .placeholder(R.drawable.drawable_normal_divider)
                            .error(R.drawable.drawable_normal_divider);
                    Glide.with(App.getInstance()).load(bean.getUrl())
                            .apply(requestOptions)
                            .into(img1);
                }
            }
        });
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // A video click opens the player with its URL, while an image click opens a
                // preview of the images only.
                bannerBean bean = bannerlist.get(position);
                if (bean.getType() == 1) {
                    shipinBofang_Activity.launch(zhuangxiuxiangqing_Activity.this, bean.getUrl());
                } else {
                    List<LocalMedia> localMediaList = new ArrayList<>();
                    for (bannerBean bannerBean : bannerlist) {
                        if (bannerBean.getType() == 0) {
                            LocalMedia localMedia = new LocalMedia();
                            localMedia.setPath(bannerBean.getUrl());
                            localMediaList.add(localMedia);
                        }
                    }
                    // 视频只会在第一位，且不在图片预览列表中
                    int previewIndex = bannerlist.get(0).getType() == 1 ? position - 1 : position;
                    PictureSelector.create(zhuangxiuxiangqing_Activity.this)
                            .themeStyle(R.style.picture_default_style) // 设置主题
                            .isNotPreviewDownload(true)
                            .imageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎
                            .openExternalPreview(previewIndex, localMediaList);
                }
            }
        });
        // 设置指示样式
        banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
        // 设置指示器位置
        banner.setIndicatorGravity(BannerConfig.CENTER);
        // 设置轮播时间
        banner.setDelayTime(BannerConfig.TIME);
        // 开始轮播
        banner.start();
    }

    @Override
    public void initData() {
        // This repeats the empty-id check so no request is sent when initView has already called
        // finish.
        if (!TextUtils.isEmpty(id)) {
            mPresenter.urldata(new zhuangxiuBean(),
                    "zhuangxiuxiangqing", Utils.getmp("id", id),
                    "daRe");
        }
    }

    public void daRe(zhuangxiuBean bean) {
        mydata = bean;
        // The video is put at the front, and its type 1 marks it for both the loader and the click
        // handler.
        bannerlist = Utils.getbannerList(bean.getImageUrl());
        if (!TextUtils.isEmpty(bean.getVideoUrl())) {
            bannerlist.add(0, new bannerBean(bean.getVideoUrl(), 1));
        }
        banner.update(bannerlist);
        text1.setText(bean.getStoreName());
        text2.setText(bean.getSalesVolume()+"人预约过");
        text3.setText(bean.getCaseTitle());
        text4.setText("￥" + bean.getPrice() + "/m²起");
        text6.setText(bean.getCaseText());
        // The split takes a regex, so the pipe is escaped to match a literal '|'. For example,
        // "a.jpg|b.jpg" gives two items, and a string with no pipe gives one.
        List<String> strlist = Arrays.asList(bean.getCaseImage().split("\\|"));
        myrecycle.setAdapter(new img_adapter(this, R.layout.item_img_layout, strlist));
        // Status 2 shows the edit button and labels the status button to list the case again. Any
        // other status hides editing and labels the button to take the case down.
        if(bean.getStatus()==2){
            but1.setVisibility(View.VISIBLE);
            but2.setText("上架");
        }else{
            but1.setVisibility(View.GONE);
            but2.setText("下架");
        }
    }

    @OnClick({R.id.but1, R.id.but2})
    public void clickView(View view) {
        // When RAUtils.isNotLegal() returns true, the click is ignored.
        if (RAUtils.isNotLegal()) {
            return;
        }
        switch (view.getId()) {
            case R.id.but1:
                xiugai_zhuangxiu_Activity.launch(this, id);
                break;
            case R.id.but2:
                if (mydata!=null) {
                    // The prompt wording depends on the current status, and the request sends the
                    // opposite one: status 1 sends "2", and any other value sends "1".
                    Utils.DiaLog(this, mydata.getStatus()==1 ? "确定要下架？" : "确定要上架？",
                            new dia_log_interface() {
                                @Override
                                public void onQueding() {
                                    // 状态1与2之间切换
                                    mPresenter.urldata(new String(),
                                            "shangjiazhuangxiu",
                                            Utils.getmp("id",id,
                                            "status",(mydata.getStatus() == 1 ? "2" : "1")),
                                            "tjRe", true, 1);
                                }
                            });
                }
                break;
        }
    }

    /**
     * Shows a success toast and closes the page, so the next visit reloads fresh data.
     */
    public void tjRe(String s){
        ToastUtils.showToast(this,"提交成功！");
        finish();
    }

    @Override
    protected void onRightClickListener(View rightView) {
        Utils.DiaLog(this, "确定要删除？",
                new dia_log_interface() {
                    @Override
                    public void onQueding() {
                        mPresenter.urldata(new String(),
                                "shangjiazhuangxiu",
                                Utils.getmp("id",id,
                                        "status","3"),
                                "tjRe", true, 1);
                    }
                });
    }

    @Override
    public void showError(Throwable e, int errCode) {
        // An errCode of 0 closes the page after the error is handled, while other codes leave it
        // open.
        handleThrowable(e);
        if (errCode == 0) {
            finish();
        }

    }

    @Override
    public void showLoading() {
        // Each show is paired with hideLoading in dismissLoading, on the shared DialogUtils
        // instance.
        super.showLoading();
        DialogUtils.getInstance().showLoading(this);

    }

    @Override
    public void dismissLoading() {
        super.dismissLoading();
        DialogUtils.getInstance().hideLoading();

    }

    @Override
    protected void retryStart() {

    }

    @Override
    public void initListener() {

    }

    @Override
    protected int getTitleBar() {
        // Gives the base class the id of the title bar view, which is also the view bound to the
        // titlebar field.
        return R.id.titlebar;
    }

}
