/*
 * Shows one product's detail page for a merchant, identified by an id passed in the launching
 * Intent, and lets the merchant edit, delete, list or delist it. initView wires the banner, the
 * section tabs and the scroll tracking. initData sends two presenter requests, a detail request
 * and a review-list request, passing the names of the methods that receive their results (daRe,
 * pjRe). daRe stores the detail in mydata and builds bannerlist, which the button handlers and the
 * banner click listener read later. The tab offsets h1 to h3 are recomputed before each draw and
 * are read by both the scroll listener and the tab clicks.
 */
package com.elvora.kemeileshangjia.myActivity.shangpin;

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
import com.elvora.kemeileshangjia.myActivity.BaseActivity;
import com.elvora.kemeileshangjia.myActivity.shipinBofang_Activity;
import com.elvora.kemeileshangjia.myAdapter.img_adapter;
import com.elvora.kemeileshangjia.myAdapter.pingjia_adapter;
import com.elvora.kemeileshangjia.myBean.BaseListBean;
import com.elvora.kemeileshangjia.myBean.bannerBean;
import com.elvora.kemeileshangjia.myBean.pingjiaBean;
import com.elvora.kemeileshangjia.myBean.shangpin_xiangqing_bean;
import com.elvora.kemeileshangjia.myInterface.bannerImageLoader;
import com.elvora.kemeileshangjia.myInterface.dia_log_interface;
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

public class shangpinxiangqing_Activity extends BaseActivity {
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.text2)
    TextView text2;
    @BindView(R.id.text1)
    TextView text1;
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
    @BindView(R.id.img2)
    ImageView img2;
    @BindView(R.id.mrb_order)
    MaterialRatingBar mrb_order;
    @BindView(R.id.myrecycle)
    RecyclerView myrecycle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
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
    @BindView(R.id.img1)
    ImageView img1;
    @BindView(R.id.app_bar)
    AppBarLayout app_bar;
    @BindView(R.id.scrollview)
    NestedScrollView scrollview;
    @BindView(R.id.topline2)
    LinearLayout topline2;
    @BindView(R.id.but1)
    Button but1;
    @BindView(R.id.but2)
    Button but2;
    @BindView(R.id.top_line)
    LinearLayout top_line;
    @BindView(R.id.dhLine)
    LinearLayout dhLine;
    @BindView(R.id.xz_text)
    TextView xz_text;
    @BindView(R.id.pj_text)
    TextView pj_text;
    @BindView(R.id.myrecycle1)
    RecyclerView myrecycle1;
    /**
     * Null until daRe runs; when there is a video it is always at index 0, and the banner click
     * listener relies on that.
     */
    List<bannerBean> bannerlist;

    String id;
    /**
     * Null until daRe runs, so the but2 and img2 handlers check it before use.
     */
    shangpin_xiangqing_bean mydata;
    /**
     * Scroll offsets for the three section tabs, each 55dp above its anchor; all are 0 until the
     * first pre-draw pass.
     */
    int h1, h2, h3;
    pingjia_adapter adapter;
    /**
     * The id extra is required: initView closes the page at once if it is missing or empty.
     */
    public static void launch(Context context, String id) {
        Intent mIntent = new Intent(context, shangpinxiangqing_Activity.class);
        mIntent.putExtra("id", id);
        context.startActivity(mIntent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.shangpinxiangqing_layout;
    }

    @Override
    public void initListener() {

    }

    @Override
    protected int getTitleBar() {
        return 0;
    }

    @Override
    protected void onRightClickListener(View v) {

    }

    @Override
    public void initView() {
        // Stops setup when there is no id, so no listeners or adapters are attached for a page
        // that is closing.
        id = getIntent().getStringExtra("id");
        if (TextUtils.isEmpty(id)) {
            finish();
            return;
        }

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        StatusBarUtil.setTranslucentForImageView(this, 0, null);
        setStatusBar(true);
        //设置滑动布局高度
        ViewGroup.LayoutParams mParams = app_bar.getLayoutParams();
        // Integer division happens before the multiply, so a 1000px screen gives 333 * 2 = 666,
        // not 667.
        mParams.height = ScreenUtils.getScreenHeight() / 3 * 2;
        app_bar.setLayoutParams(mParams);

        // The img1 and img2 here are views inside the banner item and hide the activity fields
        // with the same names.
        banner.setImageLoader(new bannerImageLoader() {

            @Override
            public void displayImage(Context context, Object path, View bannerlayout) {
                ImageView img1 = bannerlayout.findViewById(R.id.img1);
                ImageView img2 = bannerlayout.findViewById(R.id.img2);

                bannerBean bean = (bannerBean) path;
                // Type 1 marks the video entry: its frame is made on a worker thread and posted to
                // the main looper, because views may only be changed on the UI thread. If no frame
                // is made, img1 keeps its earlier image.
                if (bean.getType() == 1) {
                    img2.setVisibility(View.VISIBLE);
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
                    // RESOURCE caches the transformed image on disk; the same drawable is shown
                    // while loading and on failure.
                    RequestOptions options = new RequestOptions()
                            .dontAnimate().diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                            .transform(new GlideRoundTransforms(0))
                            .placeholder(R.drawable.drawable_normal_divider)
                            .error(R.drawable.drawable_normal_divider);

                    Glide.with(App.getInstance())
                            .load(bean.getUrl())
                            .apply(options)
                            .into(img1);
                }

            }
        });
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // Videos open the player; an image opens a preview of only the type 0 entries.
                // Because the video is left out of that list, the index is shifted down by one
                // when the video leads: for [video, a, b], a tap on b at position 2 opens preview
                // index 1 of [a, b].
                bannerBean bean = bannerlist.get(position);
                if (bean.getType() == 1) {
                    shipinBofang_Activity.launch(shangpinxiangqing_Activity.this, bean.getUrl());
                } else {
                    List<LocalMedia> selectList = new ArrayList<>();
                    for (bannerBean b : bannerlist) {
                        if (b.getType() == 0) {
                            LocalMedia media = new LocalMedia();
                            media.setPath(b.getUrl());
                            selectList.add(media);

                        }
                    }
                    PictureSelector.create(shangpinxiangqing_Activity.this).themeStyle(R.style.picture_default_style)
                            .isNotPreviewDownload(true)
                            .imageEngine(GlideEngine.createGlideEngine()).openExternalPreview(bannerlist.get(0).getType() == 1 ? position - 1 : position, selectList);//视频只在第一位
                }

            }
        });
        // The banner starts empty here; daRe later fills it through update.
        banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
        banner.setIndicatorGravity(BannerConfig.CENTER);
        banner.setDelayTime(BannerConfig.TIME);
        banner.start();

        // One vertical span makes this grid act as a single-column list; daRe sets its adapter
        // with the detail images.
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        myrecycle.setLayoutManager(manager);


        // getTop is relative to the parent, so adding dhLine's top only gives a content offset if
        // xz_text and pj_text sit directly in dhLine. For example, with dhLine at 1200, xz_text at
        // 800 and 55dp = 165px, h2 = 1835. Returning true lets every draw go ahead, and the
        // listener is never removed, so it runs on each frame.
        scrollview.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                h1 = dhLine.getTop() - Utils.dp2px(shangpinxiangqing_Activity.this, 55);
                h2 = xz_text.getTop() + dhLine.getTop() - Utils.dp2px(shangpinxiangqing_Activity.this, 55);
                h3 = pj_text.getTop() + dhLine.getTop() - Utils.dp2px(shangpinxiangqing_Activity.this, 55);
                return true;
            }
        });
        scrollview.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The sticky tab bar appears once the scroll comes within 10dp of topline2's top
                // and is hidden again above that point.
                if (scrollY >= topline2.getTop() - Utils.dp2px(shangpinxiangqing_Activity.this, 10)) {
                    top_line.setVisibility(View.VISIBLE);
                } else {
                    top_line.setVisibility(View.GONE);
                }
                // Highlights the tab whose section is in view: text9 below h2, text10 from h2 up
                // to h3, text11 from h3 on. Each branch resets the other tabs, and text12 stays
                // grey and regular in all three.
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
        // Starts with no data; pjRe fills it.
        adapter = new pingjia_adapter(this, null);
        myrecycle1.setAdapter(adapter);
    }

    @Override
    public void initData() {
        // showError closes the page for errorCode 1, the same value passed here with this detail
        // request.
        mPresenter.urldata(new shangpin_xiangqing_bean(), "shangpinxiangqing", Utils.getmp("id", id),
                "daRe", true, 1);

        // Requests only page 1 with up to 100 reviews; this page never asks for further pages.
        mPresenter.urldata(new BaseListBean<pingjiaBean>(), "pingjialist",
                Utils.getmp("page", "1", "size", "100", "productId", id), "pjRe");
    }

    public void pjRe(BaseListBean<pingjiaBean> bean) {
        // Replaces any reviews shown with the new page instead of appending.
        adapter.setNewData(bean.getData());
    }

    public void daRe(shangpin_xiangqing_bean bean) {
        mydata = bean;
        text1.setText(bean.getPrice());
        text2.setText("￥" + bean.getOriginalPrice());
        // ORs the strike-through flag into the existing paint flags so the others are kept; the
        // original price is shown struck out.
        text2.getPaint().setFlags(text2.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        text3.setText(bean.getProductName());
        text4.setText(bean.getStoreName());
        text5.setText(bean.getSalesVolume());
        text6.setText(bean.getFollowNum());
        text7.setText(bean.getProvince() + bean.getCity() + bean.getArea() + bean.getAddress());
        text8.setText(bean.getBeginTime() + " - " + bean.getEndTime());
        // Uses only the first of the '|'-separated store images; a value with no '|' is used
        // whole.
        GlideUtils.loader(bean.getStoreImageUrl().split("\\|")[0], img1);

        mrb_order.setRating(bean.getStoreScopeNum());

        // The detail images are the '|'-separated parts, one list row each.
        List<String> images = Arrays.asList(bean.getDetailImage().split("\\|"));
        myrecycle.setAdapter(new img_adapter(shangpinxiangqing_Activity.this, R.layout.item_img_layout, images));

        text13.setText(bean.getDetailMsg());
        // Keeps only the text before the first space of each validity bound, so "A B" shows as
        // "A".
        text14.setText(bean.getTermOfValidityBegin().split(" ")[0] + " - " + bean.getTermOfValidityEnd().split(" ")[0]);
        text15.setText(bean.getConsumptionMethod());
        text16.setText(bean.getStoreService());
        text17.setText(bean.getRefundService());

        // The video goes in front of the images; the banner click listener's index shift depends
        // on this position.
        bannerlist = Utils.getbannerList(bean.getImageUrl());
        if (!TextUtils.isEmpty(bean.getVideoUrl())) {
            bannerlist.add(0, new bannerBean(bean.getVideoUrl(), 1));
        }
        banner.update(bannerlist);

        // Status 2 shows the edit button and labels but2 with "上架" (list); every other status
        // hides edit and shows "下架" (delist).
        if (mydata.getStatus()==2) {
            but1.setVisibility(View.VISIBLE);
            but2.setText("上架");
        } else {
            but1.setVisibility(View.GONE);
            but2.setText("下架");
        }
    }

    /**
     * Shared result handler for both delete and status change: it confirms and closes the page.
     */
    public void tjRe(String msg) {
        ToastUtils.showToast(shangpinxiangqing_Activity.this, "提交成功！");
        finish();
    }

    /**
     * Ignores the click when RAUtils.isNotLegal() returns true, before any branch runs.
     */
    @OnClick({R.id.but2, R.id.but1, R.id.img2,R.id.dell, R.id.text9, R.id.text10, R.id.text11})
    public void clickView(View view) {
        if (RAUtils.isNotLegal())
            return;
        switch (view.getId()) {
            case R.id.dell:
                Utils.DiaLog(shangpinxiangqing_Activity.this, "确定要删除该商品？", new dia_log_interface() {
                    @Override
                    public void onQueding() {
                        // Deletion uses the same request as listing, with status 3.
                        mPresenter.urldata(new String(), "shangjiashangpin", Utils.getmp("id", id, "status","3"), "tjRe");
                    }
                });
                break;
            case R.id.but1:
                // Opens the edit screen for this product; but1 is only visible when status is 2.
                xiugaishangpin_Activity.launch(shangpinxiangqing_Activity.this, id);
                break;
            case R.id.but2:
                // Does nothing before the detail has loaded.
                if (mydata != null) {
                    String tishi;
                    if (mydata.getStatus() == 1) {
                        tishi = "确定要下架该商品？";
                    } else {
                        tishi = "确定要上架该商品？";
                    }
                    Utils.DiaLog(shangpinxiangqing_Activity.this, tishi, new dia_log_interface() {
                        @Override
                        public void onQueding() {
                            // Status 1 becomes 2; any other status becomes 1. This matches the
                            // prompt chosen above.
                            mPresenter.urldata(new String(), "shangjiashangpin", Utils.getmp("id", id, "status", mydata.getStatus() == 1 ? "2" : "1"), "tjRe");
                        }
                    });
                }
                break;
            case R.id.img2:
                // This img2 is the activity's own view, not the banner item's; it dials only when
                // the detail has a phone number.
                if(mydata!=null && !TextUtils.isEmpty(mydata.getPhone())){
                    Utils.callPhone(mydata.getPhone());
                }
                break;
            case R.id.text9:
                // Uses the offsets from the latest pre-draw, so a tap before the first draw
                // scrolls to 0.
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
    public void showError(Throwable e, int errorCode) {
        handleThrowable(e);//处理错误
        // errorCode 1 comes with the detail request, so the page closes when the product cannot be
        // loaded; other errors leave it open.
        if (errorCode==1){
            finish();
        }
    }

    @Override
    public void showLoading() {
        super.showLoading();
        // Shows the shared loading dialog on top of the base class's own loading handling;
        // dismissLoading hides it the same way.
        DialogUtils.getInstance().showLoading(this);
    }

    @Override
    public void dismissLoading() {
        super.dismissLoading();
        DialogUtils.getInstance().hideLoading();
    }
}
