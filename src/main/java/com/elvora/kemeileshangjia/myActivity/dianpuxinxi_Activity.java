/*
 * Shows a read-only view of a store's details. initData requests a renzhengBean under the
 * "renzhengxiangqing" key and passes "daRe", the name of the public method here that takes that
 * bean. daRe keeps the bean in data and fills the text rows, the Glide-loaded document images and
 * a 3-column grid built from the pipe-separated image list. It also builds a video thumbnail on a
 * worker thread. Tapping img4 opens the video player once data holds a video URL, and any load
 * error closes the screen.
 */
package com.elvora.kemeileshangjia.myActivity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.bar.TitleBar;
import com.galtevia.commonlibrary.utils.DialogUtils;
import com.elvora.kemeileshangjia.R;
import com.elvora.kemeileshangjia.myAdapter.img_adapter;
import com.elvora.kemeileshangjia.myBean.renzhengBean;
import com.elvora.kemeileshangjia.util.GlideUtils;
import com.elvora.kemeileshangjia.util.RAUtils;
import com.elvora.kemeileshangjia.util.VideoUtils;

import java.util.Arrays;

/**
 * 店铺信息
 */
public class dianpuxinxi_Activity extends BaseActivity {

    @BindView(R.id.titlebar)
    TitleBar titlebar;

    @Override
    protected int getTitleBar() {
        return R.id.titlebar;
    }

    @Override
    protected void onRightClickListener(View view) {

    }

    /**
     * Takes no extras; the screen fetches its own data in initData.
     */
    public static void launch(Context context) {
        context.startActivity(new Intent(context, dianpuxinxi_Activity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.dianpuxinxi_layout;
    }

    @Override
    public void initView() {
        titlebar.getTitleView().getPaint().setFakeBoldText(true);
    }

    @Override
    protected void retryStart() {

    }

    @OnClick({R.id.img4})
    public void clickView(View view) {
        // Returns without acting whenever RAUtils.isNotLegal() reports true.
        if (RAUtils.isNotLegal()) return;
        switch (view.getId()) {
            case R.id.img4:
                // data stays null until daRe runs, so taps before the response arrives, or with an
                // empty video URL, are ignored.
                if (data != null && !TextUtils.isEmpty(data.getVideoUrl()))
                    shipinBofang_Activity.launch(dianpuxinxi_Activity.this, data.getVideoUrl());
                break;
        }
    }

    @Override
    public void initData() {
        mPresenter.urldata(new renzhengBean(), "renzhengxiangqing", null, "daRe");
        // Only the layout manager is set here; the adapter is attached in daRe once image URLs
        // arrive, so the grid stays empty if the bean has none.
        myrecycle1.setLayoutManager(new GridLayoutManager(this, 3));
    }

    @Override
    public void initListener() {

    }

    renzhengBean data;

    public void daRe(renzhengBean re) {
        data = re;
        if (!TextUtils.isEmpty(re.getImageUrl())) {
            // Splits on a literal pipe, escaped because split takes a regex: "a.jpg|b.jpg" gives
            // two grid items, and since split drops trailing empty strings, "a.jpg|" gives one.
            myrecycle1.setAdapter(new img_adapter(this, R.layout.item_img_110_layout, Arrays.asList(re.getImageUrl().split("\\|"))));
        }

        if (!TextUtils.isEmpty(re.getVideoUrl())) {
            // Creates the thumbnail on a new thread and posts the bitmap to the main looper,
            // because img4 may only be changed on the main thread; a null bitmap leaves img4 as it
            // was.
            new Thread() {
                public void run() {
                    Bitmap bitmap = VideoUtils.getInstance().createVideoThumbnail(re.getVideoUrl());
                    if (bitmap != null) {
                        new Handler(getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                img4.setImageBitmap(bitmap);
                            }
                        });
                    }
                }
            }.start();
        }
        text1.setText(re.getStoreName());
        text2.setText(re.getUserName());
        text3.setText(re.getIndustryName());
        // Only this one industry id shows the jdxj_line row with text4; every other id hides it.
        if ("6831054314346254339".equals(re.getIndustryId())) {
            text4.setText(re.getStarName());
            jdxj_line.setVisibility(View.VISIBLE);
        } else
            jdxj_line.setVisibility(View.GONE);

        // Province, city and area are joined with no separator.
        text5.setText(re.getProvince() + re.getCity() + re.getArea());
        text6.setText(re.getAddress());
        text7.setText(re.getPhone());
        text8.setText(re.getBeginTime());
        text9.setText(re.getEndTime());

        // img4 is skipped here because it holds the video thumbnail set above.
        GlideUtils.loader(re.getFrandCard(), img1);
        GlideUtils.loader(re.getReversCard(), img2);
        GlideUtils.loader(re.getHoldCard(), img3);
        GlideUtils.loader(re.getBusinessLicense(), img5);
        GlideUtils.loader(re.getLicence(), img6);
    }

    @Override
    public void showError(Throwable e, int code) {
        handleThrowable(e);
        // Closes the screen after reporting the error, since there is nothing to show without the
        // bean.
        finish();
    }

    @Override
    public void showLoading() {
        super.showLoading();
        // Adds the shared DialogUtils spinner on top of the base behaviour; dismissLoading hides
        // it the same way.
        DialogUtils.getInstance().showLoading(this);
    }

    @Override
    public void dismissLoading() {
        super.dismissLoading();
        DialogUtils.getInstance().hideLoading();
    }

    @BindView(R.id.myrecycle1)
    RecyclerView myrecycle1;

    @BindView(R.id.img1)
    ImageView img1;
    @BindView(R.id.img2)
    ImageView img2;
    @BindView(R.id.img3)
    ImageView img3;
    @BindView(R.id.img4)
    ImageView img4;
    @BindView(R.id.img5)
    ImageView img5;
    @BindView(R.id.img6)
    ImageView img6;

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

    @BindView(R.id.jdxj_line)
    LinearLayout jdxj_line;
}
