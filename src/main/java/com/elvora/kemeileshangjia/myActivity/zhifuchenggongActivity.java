/*
 * Shows a payment-success screen. launch opens it with no extras, and initView only bolds the
 * title bar text.
 */
package com.elvora.kemeileshangjia.myActivity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import butterknife.BindView;

import com.hjq.bar.TitleBar;
import com.elvora.kemeileshangjia.R;

public class zhifuchenggongActivity extends BaseActivity {
    @BindView(R.id.titlebar)
    TitleBar titlebar;

    /**
     * No extras are passed, so the screen looks the same on every launch.
     */
    public static void launch(Context context) {
        Intent intent = new Intent(context, zhifuchenggongActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void initListener() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.zhifuchengong_layout;
    }

    @Override
    protected int getTitleBar() {
        return R.id.titlebar;
    }

    @Override
    public void initData() {
    }

    @Override
    protected void retryStart() {
    }

    @Override
    public void initView() {
        titlebar.getTitleView().getPaint().setFakeBoldText(true);

    }

    /**
     * Errors are ignored, so nothing on the screen changes when one arrives.
     */
    @Override
    public void showError(Throwable e, int errorCode) {

    }

    @Override
    protected void onRightClickListener(View v) {
    }

}
