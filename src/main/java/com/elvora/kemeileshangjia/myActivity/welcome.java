/*
 * Splash screen that makes the status bar translucent, then after a fixed delay opens the login
 * screen and closes itself; the pending task sits on a Handler that onDestroy clears.
 */
package com.elvora.kemeileshangjia.myActivity;

import android.os.Handler;
import android.view.View;

import com.jaeger.library.StatusBarUtil;
import com.galtevia.commonlibrary.utils.DialogUtils;
import com.elvora.kemeileshangjia.R;

//启动页面 
public class welcome extends BaseActivity {
    private Handler handler = new Handler();

    @Override
    public int getLayoutId() {
        return R.layout.welcome_layout;
    }

    @Override
    protected int getTitleBar() {
        return 0;
    }

    @Override
    public void initView() {
        StatusBarUtil.setTranslucentForImageView(this, 0, null);
        // The delay is 1500 ms; calling finish() after launch keeps the splash screen out of the
        // back stack.
        handler.postDelayed(() ->
        {
            login_activity.launch(welcome.this);
            finish();
        }, 1500);
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListener() {
    }

    @Override
    protected void onRightClickListener(View view) {
    }

    @Override
    protected void retryStart() {
    }

    @Override
    public void showError(Throwable e, int errorCode) {
        handleThrowable(e);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing every queued callback stops the delayed task from opening the login screen
        // after this activity is already destroyed, for example when the user leaves during the
        // delay.
        handler.removeCallbacksAndMessages(null);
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
}
