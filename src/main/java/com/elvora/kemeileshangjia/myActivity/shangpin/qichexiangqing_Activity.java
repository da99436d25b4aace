/*
 * Shows one record's details, loaded by the id passed to launch, and offers editing,
 * listing/unlisting and deletion. initView reads the id and finishes immediately if it is empty.
 * Otherwise it sets up an image grid and a banner that starts empty. initData asks the presenter
 * for the "qichexiangqing" data, naming daRe as the result method. daRe fills the screen, builds
 * the banner list with any video first, and stores the bean in mydata, which the status button
 * reads. Status changes and deletion both post to "shangjiaqiche" naming tjRe, which toasts and
 * closes the screen.
 */
package com.elvora.kemeileshangjia.myActivity.shangpin;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.hjq.bar.TitleBar;
import com.galtevia.commonlibrary.utils.DialogUtils;
import com.galtevia.commonlibrary.utils.SpaceItemDecoration;
import com.elvora.kemeileshangjia.App;
import com.elvora.kemeileshangjia.R;
import com.elvora.kemeileshangjia.myActivity.BaseActivity;
import com.elvora.kemeileshangjia.myActivity.shipinBofang_Activity;
import com.elvora.kemeileshangjia.myAdapter.img_adapter;
import com.elvora.kemeileshangjia.myBean.bannerBean;
import com.elvora.kemeileshangjia.myBean.qicheBean;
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

public class qichexiangqing_Activity extends BaseActivity {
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
    @BindView(R.id.text7)
    TextView text7;
    @BindView(R.id.text8)
    TextView text8;
    @BindView(R.id.text9)
    TextView text9;
    @BindView(R.id.text10)
    TextView text10;
    @BindView(R.id.myrecycle)
    RecyclerView myrecycle;
    @BindView(R.id.but1)
    Button but1;
    @BindView(R.id.but2)
    Button but2;

    /**
     * Filled by daRe with the video, if any, at index 0 followed by the images. The banner click
     * handler indexes it by banner position, so it must stay in the same order as the list given
     * to banner.update.
     */
    List<bannerBean> bannerlist;
    String carId;
    /**
     * Null until daRe runs, so a tap on but2 before the data loads does nothing.
     */
    qicheBean mydata;

    /**
     * The id travels as the "carId" extra, which initView reads back.
     */
    public static void launch(Context context, String carId) {
        Intent intent = new Intent(context, qichexiangqing_Activity.class);
        intent.putExtra("carId", carId);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        carId = getIntent().getStringExtra("carId");
        // The return stops the rest of setup for a screen that is closing. initData repeats the
        // emptiness check so no request is sent without an id.
        if (TextUtils.isEmpty(carId)) {
            finish();
            return;
        }
        titlebar.getTitleView().getPaint().setFakeBoldText(true);

        // Three columns, with 10dp spacing applied in both directions by the item decoration.
        myrecycle.setLayoutManager(new GridLayoutManager(this, 3));
        int juli = Utils.dp2px(this, 10);
        myrecycle.addItemDecoration(new SpaceItemDecoration(juli, juli));

        banner.setImageLoader(new bannerImageLoader() {
            @Override
            public void displayImage(Context context, Object obj, View view) {

                ImageView img1=view.findViewById(R.id.img1);
                ImageView img2=view.findViewById(R.id.img2);

                bannerBean bean = (bannerBean) obj;

                // Type 1 marks a video. img2 is shown only for videos and hidden for images.
                if (bean.getType() == 1) {
                    //是视频
                    img2.setVisibility(View.VISIBLE);
                    // Thumbnail extraction runs on a new thread, and the bitmap is posted back
                    // through a Handler on the main looper, because views may only be changed on
                    // the main thread. A null bitmap leaves img1 unchanged.
                    new Thread() {
                        @Override
                        public void run() {
                            Bitmap bitmap = VideoUtils.getInstance().createVideoThumbnail(bean.getUrl());
                            if (bitmap != null) {
                                new Handler(getMainLooper()).post(new Runnable() {
                                    @Override
                                    public void run() {
                                        img1.setImageBitmap(bitmap);
                                    }
                                });
                            }
                        }
                    }.start();
                } else {
                    //是图片
                    img2.setVisibility(View.GONE);
                    // Decoded images are cached on disk without a fade. The same divider drawable
                    // serves as both the placeholder and the error image.
                    RequestOptions rOptions = new RequestOptions().dontAnimate().diskCacheStrategy(DiskCacheStrategy.RESOURCE);
                    rOptions.transform(new GlideRoundTransforms(0)).placeholder(R.drawable.drawable_normal_divider).error(R.drawable.drawable_normal_divider);
                    Glide.with(App.getInstance()).load(bean.getUrl()).apply(rOptions).into(img1);
                }
            }
        });
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // A video page opens the player. An image page opens a preview gallery built only
                // from the type 0 entries.
                bannerBean bean = bannerlist.get(position);
                if (bean.getType() == 1) {
                    shipinBofang_Activity.launch(qichexiangqing_Activity.this, bean.getUrl());
                    return;
                } else {
                    List<LocalMedia> mylist = new ArrayList<>();
                    for (bannerBean b : bannerlist) {
                        if (b.getType() == 0) {
                            LocalMedia media = new LocalMedia();
                            media.setPath(b.getUrl());
                            mylist.add(media);
                        }
                    }
                    // the video, if any, sits in front of the images
                    int offset = bannerlist.get(0).getType() == 1 ? 1 : 0;
                    // Worked example: for a banner of [video, imageA, imageB], a tap at position 2
                    // gives 2 - 1 = 1, which previews imageB, the second entry of mylist. With no
                    // video the offset is 0 and positions map directly.
                    PictureSelector.create(qichexiangqing_Activity.this)
                            .themeStyle(R.style.picture_default_style)
                            .isNotPreviewDownload(true)
                            .imageEngine(GlideEngine.createGlideEngine())
                            .openExternalPreview(position - offset, mylist);

                }
            }
        });
        // The banner starts with no pages here; pages appear when daRe calls banner.update.
        banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
        banner.setIndicatorGravity(BannerConfig.CENTER);
        banner.setDelayTime(BannerConfig.TIME);
        banner.start();


    }

    @Override
    public void initData() {
        if (!TextUtils.isEmpty(carId)) {
            // The final 1 is the "what" code that showError checks, so a failed load closes the
            // screen. Requests from the buttons pass no code.
            mPresenter.urldata(new qicheBean(), "qichexiangqing", Utils.getmp("id", carId), "daRe", true, 1);
        }
    }

    @Override
    public void initListener() {

    }

    public void daRe(qicheBean bean) {
        mydata = bean;
        bannerlist = Utils.getbannerList(bean.getImageUrl());
        if (!TextUtils.isEmpty(bean.getVideoUrl())) {
            // Inserting at index 0 is what the offset computed in the click handler relies on.
            bannerlist.add(0, new bannerBean(bean.getVideoUrl(), 1));
        }
        banner.update(bannerlist);

        text1.setText(bean.getStoreName());
        text2.setText(bean.getSalesVolume() + "人预约过");
        text3.setText(bean.getIndustryName());
        text4.setText(bean.getCarName());
        // Shows the guidance price range as "begin-end", each value formatted by Utils.getprice.
        text5.setText(Utils.getprice(bean.getBeginGuidancePrice()) + "-" + Utils.getprice(bean.getEndGuidancePrice()));
        text6.setText(Utils.getprice(bean.getStorePrice()));
        text7.setText(bean.getAddress());
        text8.setText(bean.getDescribes());
        text9.setText(bean.getArchives());
        text10.setText(bean.getIntroduce());

        // split takes a regex, so the pipe is escaped to split on a literal "|". For example,
        // "a.jpg|b.jpg" gives two entries. Arrays.asList returns a fixed-size list.
        List<String> mylist= Arrays.asList(bean.getIntroduceImage().split("\\|"));
        img_adapter madapter = new img_adapter(this, R.layout.img_90_layout, mylist);
        myrecycle.setAdapter(madapter);


        // Status 2 shows the edit button and labels but2 "上架". Any other status hides the edit
        // button and labels but2 "下架".
        if (bean.getStatus() == 2) {
            but1.setVisibility(View.VISIBLE);
            but2.setText("上架");
        } else {
            but1.setVisibility(View.GONE);
            but2.setText("下架");
        }

    }

    @OnClick({R.id.but1, R.id.but2})
    public void clickView(View v) {
        if (RAUtils.isNotLegal()) {
            return;
        }
        // but1 opens the edit screen for the same id. but2 asks for confirmation before changing
        // the status.
        switch (v.getId()) {
            case R.id.but1:
                xiugaiqiche_Activity.launch(this, carId);
                break;
            case R.id.but2:
                if (mydata != null) {

                    // The request sends "2" when the current status is 1 and "1" otherwise. For
                    // example, status 2 shows "确定要上架？" and sends status 1.
                    Utils.DiaLog(this, mydata.getStatus() == 1 ? "确定要下架？" : "确定要上架？", new dia_log_interface() {
                        @Override
                        public void onQueding() {
                            mPresenter.urldata(new String(), "shangjiaqiche", Utils.getmp("id", carId, "status", mydata.getStatus() == 1 ? "2" : "1"), "tjRe");
                        }
                    });

                }
                break;
        }
    }

    @Override
    protected int getTitleBar() {
        return R.id.titlebar;
    }

    @Override
    protected void onRightClickListener(View v) {
        // Deletion posts to the same endpoint as the status toggle, with status "3", and only
        // after the user confirms.
        Utils.DiaLog(this, "确定要删除？", new dia_log_interface() {
            @Override
            public void onQueding() {
                mPresenter.urldata(new String(), "shangjiaqiche", Utils.getmp("id", carId, "status", "3"), "tjRe");
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.qichexiangqing_layout;
    }


    /**
     * Serves both status changes and deletion. The screen closes so it never shows stale status.
     */
    public void tjRe(String msg) {
        ToastUtils.showToast(this, "提交成功！");
        finish();
    }

    @Override
    public void showError(Throwable e, int what) {
        // Only the initial load passes what 1, so only a failed load closes the screen. Failed
        // button requests leave it open.
        handleThrowable(e);
        if (what == 1) {
            finish();
        }
    }

    @Override
    public void showLoading() {
        // Also shows the shared DialogUtils loading dialog. dismissLoading hides it, so the two
        // calls must stay paired.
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
}
