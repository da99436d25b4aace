/*
 * Plays one video whose address arrives as the "url" intent extra, in a JzvdStd player below a
 * title bar. launch stores the address; initView reads it into the url field and closes the screen
 * when it is empty, and initData hands that same field to the player, loads a poster frame with
 * Glide and starts playback. onPause releases playback, and onBackPressed lets the player take the
 * back press before the activity does.
 */
package com.elvora.kemeileshangjia.myActivity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import cn.jzvd.JzvdStd;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.hjq.bar.TitleBar;
import com.jaeger.library.StatusBarUtil;
import com.elvora.kemeileshangjia.R;

//视频播放页
public class shipinBofang_Activity extends BaseActivity {

    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.jz_video)
    JzvdStd jz_video;

    /**
     * Stores the address under "url", the key initView reads back.
     */
    public static void launch(Context context, String url) {
        Intent intent = new Intent(context, shipinBofang_Activity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.shipin_bofang_layout;
    }

    @Override
    public void initView() {
        titlebar.getTitleView().getPaint().setFakeBoldText(true);//粗体
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        setStatusBar(true);
        url = getIntent().getStringExtra("url");
        // A missing or empty address closes the screen, since there is nothing to play.
        if (TextUtils.isEmpty(url)) {
            finish();
        }
    }

    String url;

    @Override
    public void initData() {
        jz_video.setUp(url, "");
        // Glide's frame takes microseconds, so 4000000 picks the frame 4 seconds into the video as
        // the poster image.
        Glide.with(this)
                .setDefaultRequestOptions(
                        new RequestOptions()
                                .frame(4000000)
                                .centerCrop()
                ).load(url)
                .into(jz_video.posterImageView);
        //自动播放
        jz_video.startVideo();
    }

    @Override
    public void initListener() {

    }

    @Override
    protected int getTitleBar() {
        return R.id.titlebar;
    }

    @Override
    protected void onRightClickListener(View view) {

    }

    @Override
    protected void retryStart() {

    }

    @Override
    protected void onPause() {
        super.onPause();
        if (jz_video != null) {
            // Static call on the player class, so playback stops whenever this screen leaves the
            // foreground.
            JzvdStd.releaseAllVideos();
        }
    }

    @Override
    public void onBackPressed() {
        if (jz_video != null) {
            // backPress returns true when the player used the press itself; only otherwise does
            // the activity handle it.
            if (JzvdStd.backPress()) {
                return;
            }
        }
        super.onBackPressed();
    }

    @Override
    public void showError(Throwable e, int errorCode) {

    }
}
