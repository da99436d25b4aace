/*
 * Settings screen that shows the current cache size and app version. Taps on its rows go to phone
 * rebinding, password recovery, the two agreement pages, feedback, a version check, cache clearing
 * or logout. Version checks and logout go through mPresenter.urldata, whose last argument names
 * the callback in this class (bbRe or tjRe) that matches the result. The update dialog helper is
 * kept in a field so it can be replaced, used again by onActivityResult, and closed in onDestroy.
 */
package com.elvora.kemeileshangjia.myActivity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ScreenUtils;
import com.hjq.bar.TitleBar;
import com.galtevia.commonlibrary.utils.DialogUtils;
import com.galtevia.commonlibrary.utils.JActivityManager;
import com.elvora.kemeileshangjia.R;
import com.elvora.kemeileshangjia.myBean.banbengengxinBean;
import com.elvora.kemeileshangjia.myInterface.dia_log_interface;
import com.elvora.kemeileshangjia.util.DataCleanManager;
import com.elvora.kemeileshangjia.util.RAUtils;
import com.elvora.kemeileshangjia.util.ToastUtils;
import com.elvora.kemeileshangjia.util.Utils;
import com.elvora.kemeileshangjia.util.cacheUtils;
import com.elvora.kemeileshangjia.util.updateutil;

public class wodeshezhi_Activity extends BaseActivity {
    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.text1)
    TextView text1;
    @BindView(R.id.text2)
    TextView text2;

    public static void launch(Context context) {
        context.startActivity(new Intent(context, wodeshezhi_Activity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.wodeshezhi_layout;
    }

    @Override
    protected int getTitleBar() {
        return R.id.titlebar;
    }

    @Override
    public void initView() {
        titlebar.getTitleView().getPaint().setFakeBoldText(true);//粗体
    }

    @OnClick({R.id.but1, R.id.line0, R.id.line1, R.id.line2, R.id.line3, R.id.line4, R.id.line5, R.id.line6})
    public void clickView(View view) {
        // Every click is dropped while RAUtils.isNotLegal() returns true, before any branch runs.
        if (RAUtils.isNotLegal()) {
            return;
        }
        switch (view.getId()) {
            case R.id.line0:
                huanbangshouji_Activity.launch(this);
                break;
            case R.id.line1:
                //忘记密码
                zhaohuimimaActivity.launch(this, 1);
                break;
            case R.id.line2:
                // Both agreement rows reuse webviewActivity in URL mode with a fixed title and
                // address.
                webviewActivity.launch(this, "用户协议", "https://m.merchant-app.example/portal/rich/text/protocol/1/5");
                break;
            case R.id.line3:
                webviewActivity.launch(this, "隐私协议", "https://m.merchant-app.example/portal/rich/text/protocol/1/6");
                break;
            case R.id.line4:
                //意见反馈
                yijianfankui_Activity.launch(this);
                break;
            case R.id.line5:
                // The last argument, "bbRe", matches the name of the version callback below.
                mPresenter.urldata(new banbengengxinBean(), "banbengengxin", null, "bbRe");
                break;
            case R.id.line6:
                try {
                    DataCleanManager.clearAllCache(this);//清除缓存
                    // After clearing, the size is read back rather than set to zero, so whatever
                    // remains is shown; on any failure the label is blanked, but the toast still
                    // appears.
                    text1.setText(DataCleanManager.getTotalCacheSize(this) + "");
                } catch (Exception e) {
                    text1.setText("");
                }
                ToastUtils.showToast(this, "已清理");

                break;
            case R.id.but1:
                // Logout only starts after the user confirms in the dialog.
                Utils.DiaLog(this, "确定要退出登录？", new dia_log_interface() {
                    @Override
                    public void onQueding() {
                        mPresenter.urldata(new String(), "logout", null, "tjRe");
                    }
                });
                break;
        }
    }

    public void tjRe(String result) {
        // Local login state is cleared and all tracked activities are closed before the login
        // screen is launched.
        cacheUtils.loginOut();
        JActivityManager.getInstance().closeAllActivity();
        login_activity.launch(this);
        ToastUtils.showToast(this, "已退出，请重新登录");
    }

    /**
     * 版本更新
     */
    updateutil update;

    public void bbRe(banbengengxinBean bean) {
        // A dialog is shown only when Utils.isNew returns true for the returned name; otherwise
        // nothing happens.
        if (Utils.isNew(this, bean.getName())) {
            // An earlier helper is closed first, so repeated checks never leave two update helpers
            // open.
            if (update != null) {
                update.closed();
                update = null;
            }
            update = new updateutil(this, bean, ScreenUtils.getScreenWidth());
            update.showdia();
        }

    }

    @Override
    public void initData() {
        try {
            text1.setText(DataCleanManager.getTotalCacheSize(this) + "");
        } catch (Exception e) {
            text1.setText("");

        }
        // The version label is the result of Utils.GetVersion with a leading V.
        text2.setText("V" + Utils.GetVersion(this));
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
    public void showLoading() {
        super.showLoading();
        DialogUtils.getInstance().showLoading(this);
    }

    @Override
    public void dismissLoading() {
        super.dismissLoading();
        DialogUtils.getInstance().hideLoading();
    }

    @Override
    public void showError(Throwable e, int errorCode) {
        handleThrowable(e);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the helper together with the activity and drops the reference.
        if (update != null) {
            update.closed();
            update = null;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 10086 with RESULT_OK hands control back to the current update helper's
        // insetapk; this relies on bbRe having created update earlier.
        if (requestCode == 10086 && resultCode == RESULT_OK) {
            update.insetapk();
        }

    }
}
