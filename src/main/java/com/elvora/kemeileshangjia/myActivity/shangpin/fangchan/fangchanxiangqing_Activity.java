/*
 * Shows one property listing, fetched by the id passed through launch, and lets the merchant edit,
 * list, delist or delete it. initView reads the id, sets up three one-column lists and the
 * banner's loader and click handling, and initData then requests the details. daRe stores the
 * result in mdata, fills the banner with the video (if any) first, shows the one section that
 * matches the industry id, and labels the buttons from the status. Listing, delisting and deleting
 * all send the same request key with a different status, and tjRe closes the screen afterwards.
 */
package com.elvora.kemeileshangjia.myActivity.shangpin.fangchan;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.elvora.kemeileshangjia.myBean.fangchanBean;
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

//房产详情
public class fangchanxiangqing_Activity extends BaseActivity {
    @BindView(R.id.titlebar)
    TitleBar titlebar;

    @BindView(R.id.but1)
    Button but1;
    @BindView(R.id.but2)
    Button but2;
    @BindView(R.id.text1)
    TextView text1;
    @BindView(R.id.text2)
    TextView text2;
    @BindView(R.id.text3)
    TextView text3;
    @BindView(R.id.text4)
    TextView text4;
    @BindView(R.id.banner)
    Banner banner;


    @BindView(R.id.line1)
    LinearLayout line1;
    @BindView(R.id.text11)
    TextView text11;
    @BindView(R.id.text12)
    TextView text12;
    @BindView(R.id.text13)
    TextView text13;
    @BindView(R.id.myrecycle1)
    RecyclerView myrecycle1;


    @BindView(R.id.line2)
    LinearLayout line2;
    @BindView(R.id.text21)
    TextView text21;
    @BindView(R.id.text22)
    TextView text22;
    @BindView(R.id.text23)
    TextView text23;
    @BindView(R.id.text24)
    TextView text24;
    @BindView(R.id.text25)
    TextView text25;
    @BindView(R.id.text26)
    TextView text26;
    @BindView(R.id.myrecycle2)
    RecyclerView myrecycle2;


    @BindView(R.id.line3)
    LinearLayout line3;
    @BindView(R.id.text31)
    TextView text31;
    @BindView(R.id.text32)
    TextView text32;
    @BindView(R.id.text33)
    TextView text33;
    @BindView(R.id.myrecycle3)
    RecyclerView myrecycle3;
    @BindView(R.id.text34)
    TextView text34;
    @BindView(R.id.text35)
    TextView text35;


    /**
     * Listing id from the launching intent; it is used for every request and for the edit screen.
     */
    String id;
    /**
     * Banner items built in daRe. If a video exists it sits at index 0, and the click handler
     * relies on that.
     */
    List<bannerBean> bannerlist;

    /**
     * Only the id is passed; the activity loads everything else itself.
     */
    public static void launch(Context context, String id){
        Intent intent = new Intent(context, fangchanxiangqing_Activity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    protected int getTitleBar() {
        return R.id.titlebar;
    }

    @Override
    public void initView() {
        // With no id nothing can be loaded, so the screen closes at once.
        id = getIntent().getStringExtra("id");
        if (TextUtils.isEmpty(id)){
            finish();
            return;
        }
        titlebar.getTitleView().getPaint().setFakeBoldText(true);

        // One span, vertical: each list shows its introduction images in a single column.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        myrecycle1.setLayoutManager(staggeredGridLayoutManager);

        StaggeredGridLayoutManager staggeredGridLayoutManager1 = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        myrecycle2.setLayoutManager(staggeredGridLayoutManager1);

        StaggeredGridLayoutManager staggeredGridLayoutManager2 = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        myrecycle3.setLayoutManager(staggeredGridLayoutManager2);

        // Each banner page picks its rendering by item type: 1 is a video, anything else an image
        // URL.
        banner.setImageLoader(new bannerImageLoader() {
            @Override
            public void displayImage(final Context context, Object path, View view) {
                ImageView img1 = view.findViewById(R.id.img1);
                ImageView img2 = view.findViewById(R.id.img2);
                final bannerBean bean = (bannerBean) path;
                // For videos, img2 is shown and img1 gets a frame taken from the video URL.
                if(bean.getType() == 1){
                    img2.setVisibility(View.VISIBLE);
                    // The thumbnail is made off the main thread, and the bitmap is handed back
                    // through a main-looper Handler because views may only be touched on the UI
                    // thread. A null bitmap leaves img1 unchanged.
                    new Thread(){
                        @Override
                        public void run() {
                            final Bitmap bitmap = VideoUtils.getInstance().createVideoThumbnail(bean.getUrl());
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
                }else {
                    // Images hide img2 and load through Glide, with the divider drawable as
                    // placeholder and error image.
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
        // Tapping a video plays it. Tapping an image opens a full-screen preview of only the image
        // items.
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                bannerBean bean = bannerlist.get(position);
                if(bean.getType() == 1){
                    shipinBofang_Activity.launch(fangchanxiangqing_Activity.this,bean.getUrl());
                }else{
                    // The preview list skips type-1 items, so its indices differ from banner
                    // positions whenever a video is present.
                    List<LocalMedia> imgselect_list=new ArrayList<>();
                    for (bannerBean b : bannerlist) {
                        if(b.getType() == 0){
                            LocalMedia localMedia = new LocalMedia();
                            localMedia.setPath(b.getUrl());
                            imgselect_list.add(localMedia);
                        }
                    }

                    // The video can only be at index 0, so when it is there every image's banner
                    // position is one ahead of its preview index. With a video and three images,
                    // tapping position 2 opens preview index 1.
                    PictureSelector.create(fangchanxiangqing_Activity.this)
                            .themeStyle(R.style.picture_default_style)
                            .isNotPreviewDownload(true)
                            .imageEngine(GlideEngine.createGlideEngine())
                            .openExternalPreview(bannerlist.get(0).getType() == 1 ? position-1 : position, imgselect_list);//视频只在第一位
                }
            }
        });
        banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
        banner.setIndicatorGravity(BannerConfig.CENTER);
        banner.setDelayTime(BannerConfig.TIME);
        banner.start();
    }

    @OnClick({R.id.but1, R.id.but2,R.id.img11,R.id.img22,R.id.img33})
    public void clickView(View view) {
        // When RAUtils.isNotLegal() reports true, the click is ignored.
        if (RAUtils.isNotLegal()){
            return;
        }
        switch (view.getId()) {
            case R.id.but1:
                xiugai_fangchan_Activity.launch(this, id);
                break;
            case R.id.but2:
                // mdata is null until daRe runs, so taps before the details arrive do nothing.
                if(mdata != null){
                    // The prompt follows the current status: status 1 asks to take the listing
                    // down, any other value asks to put it up.
                    Utils.DiaLog(this, mdata.getStatus() == 1 ? "确定要下架？" : "确定要上架？", new dia_log_interface() {
                        @Override
                        public void onQueding() {
                            // Sends the opposite status, 2 when the current status is 1 and 1
                            // otherwise. The last argument matches the name of tjRe below.
                            mPresenter.urldata(new String(), "shangjiafangchan", Utils.getmp("id", id,"status", mdata.getStatus() == 1 ? "2" : "1"),"tjRe");
                        }
                    });
                }
                break;
            case R.id.img11:
            case R.id.img22:
            case R.id.img33:
                // All three map icons open the same location, built as "latitude,longitude"
                // together with the house name and address.
                if(mdata != null){
                    Utils.openBaidu(mdata.getLatitude()+","+mdata.getLongitude(),mdata.getHouseName(),mdata.getAddress());
                }
                break;
        }
    }
    /**
     * Shared result handler for status changes and deletion. It shows "submitted successfully" and
     * closes the screen.
     */
    public void tjRe(String s){
        ToastUtils.showToast(this,"提交成功！");
        finish();
    }

    /**
     * Last loaded listing, read by the click handlers. It stays null until daRe runs.
     */
    fangchanBean mdata;

    @Override
    public void initData() {
        // This guard stops a request with an empty id from being sent even though initView has
        // already called finish.
        if (!TextUtils.isEmpty(id))
            mPresenter.urldata(new fangchanBean(), "fangchanxiangqing", Utils.getmp("id", id), "daRe");
    }

    /**
     * Handler for the detail request, whose last argument names it.
     */
    public void daRe(fangchanBean data) {
        mdata = data;
        bannerlist =  Utils.getbannerList(data.getImageUrl());
        // The video is inserted at the front, which the preview index offset in the banner click
        // handler depends on.
        if(!TextUtils.isEmpty(data.getVideoUrl())){
            bannerlist.add(0,new bannerBean(data.getVideoUrl(),1));
        }
        banner.update(bannerlist);
        text1.setText(data.getHouseName());
        // Appends "people have booked" to the booking count.
        text2.setText(data.getSalesVolume() + "人预约过");
        text3.setText(data.getIndustryName());
        text4.setText(data.getHouseTypeName());
        // The industry id selects which of the three layout sections is made visible and filled.
        // If it matches none of the three, no section is shown.
        if ("6831054314346254345".equals(data.getIndustryId())) {
            line1.setVisibility(View.VISIBLE);
            text11.setText("￥" + data.getPrice());
            text12.setText(data.getAddress());
            text13.setText(data.getIntroduce());
            // Introduction images come as one string separated by "|". For example, "a.jpg|b.jpg"
            // becomes two list rows.
            List<String> img_list = Arrays.asList(data.getIntroduceImage().split("\\|"));
            myrecycle1.setAdapter(new img_adapter(this, R.layout.item_img_layout, img_list));
        } else if ("6831054314346254346".equals(data.getIndustryId())) {
            line2.setVisibility(View.VISIBLE);
            text21.setText(data.getHuXing());
            // Area is shown with a square-metre suffix, and both prices with a yuan sign.
            text22.setText(data.getMeasure() + "平米");
            text23.setText("￥" + data.getPrice());
            text24.setText("￥" + data.getTotalPrice());
            text25.setText(data.getAddress());
            text26.setText(data.getIntroduce());
            List<String> img_list = Arrays.asList(data.getIntroduceImage().split("\\|"));
            myrecycle2.setAdapter(new img_adapter(this, R.layout.item_img_layout, img_list));
        } else if ("6831054314346254347".equals(data.getIndustryId())) {
            line3.setVisibility(View.VISIBLE);
            text31.setText("￥" + data.getPrice());
            text32.setText(data.getAddress());
            text33.setText(data.getIntroduce());
            List<String> img_list = Arrays.asList(data.getIntroduceImage().split("\\|"));
            myrecycle3.setAdapter(new img_adapter(this, R.layout.item_img_layout, img_list));
            text34.setText(data.getInstructionsGroup());
            text35.setText(data.getItineraryIntroduction());
        }

        // Status 2 shows the edit button and a "put up" label. Any other status hides edit and
        // labels the button "take down", which matches the status sent on confirmation.
        if(data.getStatus() == 2){
            but1.setVisibility(View.VISIBLE);
            but2.setText("上架");
        }else{
            but1.setVisibility(View.GONE);
            but2.setText("下架");
        }
    }

    @Override
    protected void onRightClickListener(View v) {
        // The title bar's right action deletes the listing by sending status 3 under the same
        // request key as listing and delisting.
        Utils.DiaLog(this, "确定要删除？", new dia_log_interface() {
            @Override
            public void onQueding() {
                mPresenter.urldata(new String(), "shangjiafangchan", Utils.getmp("id", id,"status","3"),"tjRe");
            }
        });
    }

    @Override
    public void showError(Throwable e, int what) {
        handleThrowable(e);
        // Only when what is 0 does an error also close the screen; other errors are just passed to
        // handleThrowable.
        if (what == 0)
            finish();
    }

    @Override
    public void showLoading() {
        super.showLoading();
        // Adds the shared loading dialog on top of the base class's own loading handling, and
        // dismissLoading hides it again.
        DialogUtils.getInstance().showLoading(this);
    }

    @Override
    public void dismissLoading() {
        super.dismissLoading();
        DialogUtils.getInstance().hideLoading();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fangchanxiangxi_layout;
    }

    @Override
    public void initListener() {

    }

    @Override
    protected void retryStart() {

    }
}
