/*
 * Sets up each subclass screen in a fixed order: onCreate registers it with JActivityManager,
 * inflates getLayoutId, binds ButterKnife views, wires the optional title bar, attaches a new
 * myPresenter, and then calls initView, initData and initListener. Because of this order,
 * subclasses can use bound views and mPresenter from initView onward. onDestroy releases the
 * presenter, the bindings and the registration. The BaseView loading callbacks and handleThrowable
 * give subclasses a shared loading dialog and error toast.
 */
package com.elvora.kemeileshangjia.myActivity;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ToastUtils;
import com.galtevia.commonlibrary.base.BaseView;
import com.galtevia.commonlibrary.http.ApiException;
import com.galtevia.commonlibrary.utils.DialogUtils;
import com.galtevia.commonlibrary.utils.JActivityManager;
import com.elvora.kemeileshangjia.presenter.myPresenter;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;

public abstract class BaseActivity extends AppCompatActivity implements BaseView {

    protected myPresenter mPresenter;
    private Unbinder mUnbinder;

    public abstract int getLayoutId();

    /**
     * 标题栏 TitleBar 的 id，没有标题栏时为 0
     */
    protected int getTitleBar() {
        return 0;
    }

    public abstract void initView();

    public abstract void initData();

    public void initListener() {
    }

    protected abstract void onRightClickListener(View view);

    protected abstract void retryStart();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        JActivityManager.getInstance().addActivity(this);
        setContentView(getLayoutId());
        // ButterKnife looks views up in the inflated layout, so binding has to come after
        // setContentView.
        mUnbinder = ButterKnife.bind(this);
        // Zero means there is no title bar. Any other value must be the id of a TitleBar in this
        // layout; otherwise findViewById returns null and setting the listener throws.
        if (getTitleBar() != 0) {
            TitleBar titleBar = findViewById(getTitleBar());
            titleBar.setOnTitleBarListener(new OnTitleBarListener() {
                @Override
                public void onLeftClick(View v) {
                    finish();
                }

                @Override
                public void onTitleClick(View v) {
                }

                @Override
                public void onRightClick(View v) {
                    onRightClickListener(v);
                }
            });
        }
        // The presenter is created before initView so that subclasses can start requests from
        // initView or initData.
        mPresenter = new myPresenter();
        mPresenter.attachView(this);
        initView();
        initData();
        initListener();
    }

    @Override
    public void showLoading() {
        DialogUtils.getInstance().showLoading(this);
    }

    @Override
    public void dismissLoading() {
        DialogUtils.getInstance().hideLoading();
    }

    public void handleThrowable(Throwable e) {
        e.printStackTrace();
        // Only ApiException carries a message meant for the user. Other throwables are just
        // printed, and an empty display message shows no toast.
        if (e instanceof ApiException) {
            String msg = ((ApiException) e).getDisplayMessage();
            if (!TextUtils.isEmpty(msg)) {
                ToastUtils.showShort(msg);
            }
        }
    }

    /**
     * @param isLight true：浅色状态栏（深色文字图标），false：深色状态栏（浅色文字图标）
     */
    protected void setStatusBar(boolean isLight) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = getWindow().getDecorView();
            int flags = decor.getSystemUiVisibility();
            // Only the light-status-bar bit is changed, and any other system UI flags already set
            // are kept. Below API 23 the call does nothing.
            decor.setSystemUiVisibility(isLight ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                    : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter.detachView();
        mUnbinder.unbind();
        JActivityManager.getInstance().removeActivity(this);
    }
}
