/*
 * Shows a product detail screen for the id passed through launch(), and lets the user buy it or
 * call the store. initView() sizes the app bar and sets up the banner, the scroll listeners and
 * the review list. initData() then sends two presenter requests, naming the handlers daRe and
 * pjRe. daRe fills the text views, the detail images and the banner, and keeps the response in
 * mydata for the buy button and the phone icon. A pre-draw listener computes the scroll offsets h1
 * to h3, which both the tab highlighting and the tab clicks use.
 */
package com.elvora.kemeileshangjia.myActivity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ScreenUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.appbar.AppBarLayout;
import com.jaeger.library.StatusBarUtil;
import com.galtevia.commonlibrary.utils.DialogUtils;
import com.elvora.kemeileshangjia.App;
import com.elvora.kemeileshangjia.R;
import com.elvora.kemeileshangjia.myAdapter.img_adapter;
import com.elvora.kemeileshangjia.myAdapter.pingjia_adapter;
import com.elvora.kemeileshangjia.myBean.BaseListBean;
import com.elvora.kemeileshangjia.myBean.bannerBean;
import com.elvora.kemeileshangjia.myBean.pingjiaBean;
import com.elvora.kemeileshangjia.myBean.shangpin_xiangqing_bean;
import com.elvora.kemeileshangjia.myInterface.bannerImageLoader;
import com.elvora.kemeileshangjia.myInterface.go_interface;
import com.elvora.kemeileshangjia.util.GlideEngine;
import com.elvora.kemeileshangjia.util.GlideRoundTransforms;
import com.elvora.kemeileshangjia.util.GlideUtils;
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

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class yinliu_goods_xiangxi_Activity extends BaseActivity {
    /**
     * Product id read from the "id" extra; it is the id for the detail request and the productId
     * for the review request.
     */
    String id;
    @BindView(R.id.app_bar)
    AppBarLayout app_bar;
    @BindView(R.id.banner)
    Banner banner;
    /**
     * Banner entries built in daRe: image entries have type 0, and a video entry, if any, is put
     * at index 0 with type 1.
     */
    List<bannerBean> bannerlist;
    /**
     * Detail response kept by daRe; stays null until it arrives, so the click handlers check it
     * before use.
     */
    shangpin_xiangqing_bean mydata;

    /**
     * Starts this screen with the product id stored under the "id" extra that initView reads.
     */
    public static void launch(Context context, String id) {
        Intent intent = new Intent(context, yinliu_goods_xiangxi_Activity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.yinliu_goods_xiangxi_layout;
    }

    @Override
    public void initView() {

        id = getIntent().getStringExtra("id");
        // With no id there is nothing to load, so the screen closes and the return skips the
        // remaining view setup.
        if (TextUtils.isEmpty(id)) {
            finish();
            return;
        }

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        StatusBarUtil.setTranslucentForImageView(this, 0, null);
        setStatusBar(true);

        ViewGroup.LayoutParams p = app_bar.getLayoutParams();
        // Integer division happens before the multiply, so a 2000px screen gives 2000/3 = 666,
        // then 1332px rather than 1333.
        p.height = ScreenUtils.getScreenHeight() / 3 * 2;
        app_bar.setLayoutParams(p);

        // Each banner page has two ImageViews; img2 is shown only for video entries, and img1 gets
        // either a video thumbnail or the image from its URL.
        banner.setImageLoader(new bannerImageLoader() {
            @Override
            public void displayImage(Context context, Object path, View v) {
                ImageView img1 = v.findViewById(R.id.img1);
                ImageView img2 = v.findViewById(R.id.img2);
                bannerBean bean = (bannerBean) path;

                if (bean.getType() == 1) {
                    img2.setVisibility(View.VISIBLE);
                    // The thumbnail is made on a background thread and posted back to the main
                    // looper, because views may only be changed on the main thread; if it returns
                    // null, img1 is left as it is.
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
                    img2.setVisibility(View.GONE);
                    Glide.with(App.getInstance())
                            .load(bean.getUrl())
                            .apply(new RequestOptions().dontAnimate().diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                                    .transform(new GlideRoundTransforms(0))
                                    .placeholder(R.drawable.drawable_normal_divider).error(R.drawable.drawable_normal_divider))
                            .into(img1);
                }
            }
        });
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // The position indexes bannerlist directly, so it counts the video entry when
                // there is one.
                bannerBean bean = bannerlist.get(position);
                if (bean.getType() == 1) {
                    shipinBofang_Activity.launch(yinliu_goods_xiangxi_Activity.this, bean.getUrl());
                } else {
                    // 预览图片
                    List<LocalMedia> selectList = new ArrayList<>();

                    // Only image entries (type 0) go into the preview list, so it holds no video.
                    for (bannerBean b : bannerlist) {
                        if (b.getType() == 0) {
                            LocalMedia m = new LocalMedia();
                            m.setPath(b.getUrl());
                            selectList.add(m);
                        }
                    }

                    // The preview index drops one when index 0 is the video; for example, with
                    // [video, a, b], tapping position 2 (b) opens preview index 1 in [a, b].
                    PictureSelector.create(yinliu_goods_xiangxi_Activity.this)
                            .themeStyle(R.style.picture_default_style)
                            .isNotPreviewDownload(true)
                            .imageEngine(GlideEngine.createGlideEngine())
                            .openExternalPreview(bannerlist.get(0).getType() == 1 ? position - 1 : position, selectList);//视频只在第一位
                }
            }
        });
        banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
        banner.setIndicatorGravity(BannerConfig.CENTER);
        banner.setDelayTime(BannerConfig.TIME);
        banner.start();

        // A staggered grid with one span gives a single vertical column of detail images.
        myrecycle.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));

        // Recomputed before every draw, so the offsets follow layout changes such as data
        // arriving. xz_text and pj_text tops are added to dhLine's top, and 55dp is subtracted
        // from each target. Returning true lets the draw go ahead.
        scrollview.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                h1 = dhLine.getTop() - Utils.dp2px(yinliu_goods_xiangxi_Activity.this, 55.0F);
                h2 = xz_text.getTop() + dhLine.getTop() - Utils.dp2px(yinliu_goods_xiangxi_Activity.this, 55.0F);
                h3 = pj_text.getTop() + dhLine.getTop() - Utils.dp2px(yinliu_goods_xiangxi_Activity.this, 55.0F);
                return true;
            }
        });
        scrollview.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {

                // The top_line bar appears once the scroll comes within 10dp of topline2's top,
                // and hides again above that.
                if (scrollY >= topline2.getTop() - Utils.dp2px(yinliu_goods_xiangxi_Activity.this, 10.0F)) {
                    top_line.setVisibility(View.VISIBLE);
                } else {
                    top_line.setVisibility(View.GONE);
                }


                // Highlights one tab by scroll range: below h2 it is text9, from h2 up to h3 it is
                // text10, and from h3 on it is text11; text12 is always plain. With h2=800 and
                // h3=1500, scrollY=1000 highlights text10.
                if (scrollY < h2) {
                    text9.setTextColor(Color.parseColor("#333333"));
                    text10.setTextColor(Color.parseColor("#666666"));
                    text11.setTextColor(Color.parseColor("#666666"));
                    text12.setTextColor(Color.parseColor("#666666"));
                    text9.getPaint().setFakeBoldText(true);
                    text10.getPaint().setFakeBoldText(false);
                    text11.getPaint().setFakeBoldText(false);
                    text12.getPaint().setFakeBoldText(false);
                } else if (scrollY >= h2 && scrollY < h3) {
                    text10.setTextColor(Color.parseColor("#333333"));
                    text9.setTextColor(Color.parseColor("#666666"));
                    text11.setTextColor(Color.parseColor("#666666"));
                    text12.setTextColor(Color.parseColor("#666666"));
                    text10.getPaint().setFakeBoldText(true);
                    text9.getPaint().setFakeBoldText(false);
                    text11.getPaint().setFakeBoldText(false);
                    text12.getPaint().setFakeBoldText(false);
                } else if (scrollY >= h3) {
                    text11.setTextColor(Color.parseColor("#333333"));
                    text10.setTextColor(Color.parseColor("#666666"));
                    text9.setTextColor(Color.parseColor("#666666"));
                    text12.setTextColor(Color.parseColor("#666666"));
                    text11.getPaint().setFakeBoldText(true);
                    text10.getPaint().setFakeBoldText(false);
                    text9.getPaint().setFakeBoldText(false);
                    text12.getPaint().setFakeBoldText(false);
                }
            }
        });

        myrecycle1.setLayoutManager(new LinearLayoutManager(this));
        // Created with no data; pjRe fills it once the review response arrives.
        adapter = new pingjia_adapter(this, null);
        myrecycle1.setAdapter(adapter);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {
        // Detail request, handled by daRe. The review request below asks for page 1 with size 100,
        // filtered by productId, and is handled by pjRe.
        mPresenter.urldata(new shangpin_xiangqing_bean(), "shangpinxiangqing", Utils.getmp("id", id), "daRe", true, 1);

        //商品评价
        mPresenter.urldata(new BaseListBean<pingjiaBean>(), "pingjialist", Utils.getmp("page", "1", "size", "100", "productId", id), "pjRe");
    }

    pingjia_adapter adapter;
    /**
     * Replaces the adapter contents with the response list; only that single page of at most 100
     * reviews is shown.
     */
    public void pjRe(BaseListBean<pingjiaBean> res) {
        adapter.setNewData(res.getData());
    }

    @BindView(R.id.mrb_order)
    MaterialRatingBar mrb_order;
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
    @BindView(R.id.myrecycle)
    RecyclerView myrecycle;
    @BindView(R.id.img1)
    ImageView img1;
    @BindView(R.id.img2)
    ImageView img2;
    /**
     * 详情接口返回
     */
    public void daRe(shangpin_xiangqing_bean res) {
        // Stored first so the buy and call handlers can use the latest response.
        mydata = res;

        text1.setText(res.getPrice());
        text2.setText("￥" + res.getOriginalPrice());
        // OR-ing in the strike-through flag keeps the paint's existing flags.
        text2.getPaint().setFlags(text2.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //删除线
        text3.setText(res.getProductName());
        text4.setText(res.getStoreName());
        text5.setText(res.getSalesVolume());
        text6.setText(res.getFollowNum());
        // The province, city, area and address parts are joined with no separator.
        text7.setText(res.getProvince() + res.getCity() + res.getArea() + res.getAddress());
        text8.setText(res.getBeginTime() + " - " + res.getEndTime());
        // The store image field may hold several URLs separated by "|"; only the first one is
        // loaded.
        GlideUtils.loader(res.getStoreImageUrl().split("\\|")[0], img1);
        mrb_order.setRating(res.getStoreScopeNum());
        // Detail images are a "|"-separated string split into a fixed-size list for the image
        // adapter.
        List<String> list = Arrays.asList(res.getDetailImage().split("\\|"));
        myrecycle.setAdapter(new img_adapter(this, R.layout.item_img_layout, list));
        text13.setText(res.getDetailMsg());
        // Each validity bound keeps only the text before its first space, dropping any time part.
        text14.setText(res.getTermOfValidityBegin().split(" ")[0] + " - " + res.getTermOfValidityEnd().split(" ")[0]);
        text15.setText(res.getConsumptionMethod());
        text16.setText(res.getStoreService());
        text17.setText(res.getRefundService());

        bannerlist = Utils.getbannerList(res.getImageUrl());
        if (!TextUtils.isEmpty(res.getVideoUrl())) {
            // The video goes in at index 0, which the banner click handler assumes when it maps
            // positions to preview indexes.
            bannerlist.add(0, new bannerBean(res.getVideoUrl(), 1));
        }
        banner.update(bannerlist);
    }

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.but1)
    Button but1;
    @BindView(R.id.xz_text)
    TextView xz_text;
    @BindView(R.id.text9)
    TextView text9;
    @BindView(R.id.text10)
    TextView text10;
    @BindView(R.id.text11)
    TextView text11;
    @BindView(R.id.text12)
    TextView text12;
    @BindView(R.id.text13)
    TextView text13;
    @BindView(R.id.text14)
    TextView text14;
    @BindView(R.id.text15)
    TextView text15;
    @BindView(R.id.text16)
    TextView text16;
    @BindView(R.id.text17)
    TextView text17;
    @BindView(R.id.top_line)
    LinearLayout top_line;
    @BindView(R.id.topline2)
    LinearLayout topline2;
    @BindView(R.id.scrollview)
    NestedScrollView scrollview;
    /**
     * Scroll targets written by the pre-draw listener; they stay 0 until the first draw.
     */
    int h1, h2, h3;
    @BindView(R.id.dhLine)
    LinearLayout dhLine;
    @BindView(R.id.myrecycle1)
    RecyclerView myrecycle1;
    @BindView(R.id.pj_text)
    TextView pj_text;

    /**
     * Handles the buy button, the call icon and the three section tabs.
     */
    @OnClick({R.id.but1, R.id.img2, R.id.text9, R.id.text10, R.id.text11})
    public void clickView(View view) {

        // When RAUtils.isNotLegal() returns true, the click is ignored.
        if (RAUtils.isNotLegal()) return;

        switch (view.getId()) {
            case R.id.but1:
                if (mydata != null) {
                    // The returned dialog is stored back in dia, and the same field is passed in
                    // on the next click.
                    dia = Utils.showyinliugoumai(this, dia, new go_interface() {
                        @Override
                        public void onQd(String num) {
                            try {
                                // Empty or non-numeric input throws and shows the invalid-quantity
                                // toast; 0 or a negative number shows the at-least-one toast; "3"
                                // opens the purchase screen with n=3.
                                int n = Integer.parseInt(num);
                                if (n <= 0) {
                                    ToastUtils.showToast(yinliu_goods_xiangxi_Activity.this, "参与数量不能小于1");
                                } else {
                                    yinliugoumai_Activity.launch(yinliu_goods_xiangxi_Activity.this, mydata, n);
                                }
                            } catch (Exception e) {
                                ToastUtils.showToast(yinliu_goods_xiangxi_Activity.this, "请输入正确的参与数量");
                            }
                        }
                    });
                }
                break;
            case R.id.img2:
                // Calls only when details have loaded and the store phone is not empty.
                if (mydata != null && !TextUtils.isEmpty(mydata.getPhone())) {
                    Utils.callPhone(mydata.getPhone());
                }
                break;
            case R.id.text9:
                // The tab clicks scroll to the same offsets the scroll listener uses to highlight,
                // so the clicked tab ends up highlighted.
                scrollview.scrollTo(0, h1);
                break;
            case R.id.text10:
                scrollview.scrollTo(0, h2);
                break;
            case R.id.text11:
                scrollview.scrollTo(0, h3);
                break;
        }
    }

    @Override
    protected void retryStart() {

    }

    @Override
    protected int getTitleBar() {
        return 0;
    }

    @Override
    protected void onRightClickListener(View view) {

    }

    /**
     * An error with code 1 closes the screen; other codes only go through handleThrowable.
     */
    @Override
    public void showError(Throwable e, int code) {
        handleThrowable(e);
        if (code == 1) finish();
    }

    @Override
    public void showLoading() {
        // Keeps the base class behaviour and also shows the shared loading dialog; dismissLoading
        // hides it again.
        super.showLoading();
        DialogUtils.getInstance().showLoading(this);
    }

    @Override
    public void dismissLoading() {
        super.dismissLoading();
        DialogUtils.getInstance().hideLoading();
    }

    /**
     * Purchase quantity dialog, shown through Utils.showyinliugoumai.
     */
    Dialog dia;
}
