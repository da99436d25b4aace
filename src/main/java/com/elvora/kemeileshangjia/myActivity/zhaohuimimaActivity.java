/*
 * Resets or changes a password using an SMS code. The launch type only picks the title. but1
 * requests a code for the phone number in ed1. but2 submits the phone, the code and the new
 * password once ed3 and ed4 match. Both requests go through mPresenter.urldata, whose last
 * argument matches the name of the handler codeRe or tjRe below. codeRe starts the countdown on
 * but1, and tjRe clears the login and sends the user back to the login screen.
 */
package com.elvora.kemeileshangjia.myActivity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.bar.TitleBar;
import com.galtevia.commonlibrary.utils.DialogUtils;
import com.galtevia.commonlibrary.utils.JActivityManager;
import com.galtevia.commonlibrary.view.CountDownTimerUtils;
import com.elvora.kemeileshangjia.R;
import com.elvora.kemeileshangjia.util.RAUtils;
import com.elvora.kemeileshangjia.util.ToastUtils;
import com.elvora.kemeileshangjia.util.Utils;
import com.elvora.kemeileshangjia.util.cacheUtils;

public class zhaohuimimaActivity extends BaseActivity {
    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.ed1)
    EditText ed1;
    @BindView(R.id.ed2)
    EditText ed2;
    @BindView(R.id.ed3)
    EditText ed3;
    @BindView(R.id.ed4)
    EditText ed4;
    @BindView(R.id.but1)
    Button but1;
    CountDownTimerUtils countdownutils;
    /**
     * Mode from the launch extra: 0 gives the find-password title and any other value the
     * change-password title.
     */
    int type;


    /**
     * The mode travels as the "type" extra, which initView reads.
     */
    public static void launch(Context context,int type) {
        Intent intent = new Intent(context, zhaohuimimaActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    public void initListener() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.zhaohuimima_layout;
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
        // A missing extra defaults to 0, so the screen falls back to the find-password title.
        type=getIntent().getIntExtra("type",0);

        titlebar.getTitleView().getPaint().setFakeBoldText(true);

        // The countdown is bound to but1, the send-code button, and is started only in codeRe.
        countdownutils = new CountDownTimerUtils(but1);


        if (type==0){
            titlebar.setTitle("找回密码");
        }else {
            titlebar.setTitle("修改密码");
        }

    }

    @OnClick({R.id.but1, R.id.but2})
    public void clickView(View view) {
        // Every click is dropped while RAUtils.isNotLegal returns true, before any field is
        // checked.
        if (RAUtils.isNotLegal()) {
            return;
        }
        switch (view.getId()) {
            case R.id.but1:
                //获取验证码
                if (TextUtils.isEmpty(ed1.getText())) {
                    ToastUtils.showToast(this, "请输入手机号");
                    return;
                }
                // Only the trimmed length is checked, so 11 characters with spaces around them
                // pass, while a 10-character entry fails.
                if (ed1.getText().toString().trim().length() != 11) {
                    ToastUtils.showToast(this, "请输入正确的手机号");
                    return;
                }
                // The trimmed phone number is sent together with a fixed key for the
                // reset-password SMS.
                mPresenter.urldata(new String(), "hqyzm",
                        Utils.getmp("mobile", ed1.getText().toString().trim(),
                                "key", "sms:user:resetPwd"), "codeRe");

                break;
            case R.id.but2://提交

                if (TextUtils.isEmpty(ed1.getText())) {
                    ToastUtils.showToast(this, "请输入手机号");
                    return;
                }
                if (TextUtils.isEmpty(ed2.getText())) {
                    ToastUtils.showToast(this, "请输入验证码");
                    return;
                }
                if (TextUtils.isEmpty(ed3.getText())) {
                    ToastUtils.showToast(this, "请输入密码");
                    return;
                }
                if (TextUtils.isEmpty(ed4.getText())) {
                    ToastUtils.showToast(this, "请再次输入密码");
                    return;
                }
                // Checks run in field order, so only the first problem is shown. Passwords are
                // compared exactly and untrimmed, so "abc" and "abc " differ.
                if (!ed3.getText().toString().equals(ed4.getText().toString())) {
                    ToastUtils.showToast(this, "密码输入不一致");
                    return;
                }

                // Phone, code and password are sent as typed, without trimming.
                mPresenter.urldata(new String(), "zhaohuimima",
                        Utils.getmp("phone", ed1.getText().toString(),
                                "smsCode", ed2.getText().toString(),
                                "newPassWord", ed3.getText().toString()), "tjRe");
                break;
        }
    }

    public void tjRe(String data) {
        ToastUtils.showToast(this, "密码修改成功，请重新登录");
        // Login data is cleared and all open activities are closed before login opens, so the user
        // must sign in again with the new password.
        cacheUtils.loginOut();
        JActivityManager.getInstance().closeAllActivity();
        login_activity.launch(this);
    }

    public void codeRe(String data) {
        ToastUtils.showToast(this, "验证码已发送");
        countdownutils.start();
    }

    @Override
    protected void onRightClickListener(View v) {
    }

    @Override
    public void showError(Throwable e, int errorCode) {
        // Errors from either request go to the base class's handleThrowable.
        handleThrowable(e);
    }

    @Override
    public void showLoading() {
        super.showLoading();
        // The base behaviour runs first, then the shared loading dialog is shown. dismissLoading
        // hides it in the same order.
        DialogUtils.getInstance().showLoading(this);
    }

    @Override
    public void dismissLoading() {
        super.dismissLoading();
        DialogUtils.getInstance().hideLoading();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The countdown is cancelled and dropped with the screen. The null check covers a destroy
        // that happens before initView has run.
        if (countdownutils != null) {
            countdownutils.cancel();
            countdownutils = null;
        }
    }
}
