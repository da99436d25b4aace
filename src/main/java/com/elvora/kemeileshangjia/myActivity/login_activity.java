/*
 * Runs a login screen that offers phone-plus-password or phone-plus-SMS-code login, switched by
 * two tabs that set the shared `type` field. Login takes two round trips: the login button first
 * asks the server for the account's review status, and ztRe sends the real login request only when
 * that status is 2. Each mPresenter.urldata call passes a result object of the type the named
 * handler (codeRe, ztRe, loginRe) takes, and that handler continues the flow. On start, initData
 * shows the agreement dialog or initialises the App, and jumps straight to MainActivity when a
 * cached login bean holds a token.
 */
package com.elvora.kemeileshangjia.myActivity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galtevia.commonlibrary.utils.DialogUtils;
import com.galtevia.commonlibrary.utils.JActivityManager;
import com.galtevia.commonlibrary.view.CountDownTimerUtils;
import com.elvora.kemeileshangjia.App;
import com.elvora.kemeileshangjia.R;
import com.elvora.kemeileshangjia.myBean.login_Bean;
import com.elvora.kemeileshangjia.myInterface.yieyi_pop_interface;
import com.elvora.kemeileshangjia.util.RAUtils;
import com.elvora.kemeileshangjia.util.ToastUtils;
import com.elvora.kemeileshangjia.util.Utils;
import com.elvora.kemeileshangjia.util.cacheUtils;

import java.util.Map;

public class login_activity extends BaseActivity {

    @BindView(R.id.text1)
    TextView text1;
    @BindView(R.id.text2)
    TextView text2;
    @BindView(R.id.text3)
    TextView text3;
    @BindView(R.id.but1)
    Button but1;
    @BindView(R.id.ed1)
    EditText ed1;
    @BindView(R.id.ed2)
    EditText ed2;
    @BindView(R.id.ed3)
    EditText ed3;
    @BindView(R.id.ed4)
    EditText ed4;
    @BindView(R.id.but2)
    Button but2;
    @BindView(R.id.but3)
    Button but3;
    @BindView(R.id.l1)
    LinearLayout l1;
    @BindView(R.id.l2)
    LinearLayout l2;
    @BindView(R.id.check)
    CheckBox check;
    CountDownTimerUtils countdownutils;
    Dialog mDialog;

    /**
     * Starts at 0 on creation, and is read both when the login button validates input and later in
     * ztRe, so the same tab's fields are checked and sent.
     */
    int type;//0-手机密码登录   1-手机验证码登录

    public static void launch(Context context) {
        context.startActivity(new Intent(context, login_activity.class));
    }

    @OnClick({R.id.text1, R.id.text2, R.id.text3, R.id.but1, R.id.but2, R.id.but3, R.id.fwxy, R.id.ysxy})
    public void clickView(View v) {
        // When RAUtils.isNotLegal() returns true the click is dropped and nothing below runs.
        if (RAUtils.isNotLegal()) {
            return;
        }
        switch (v.getId()) {
            case R.id.text1://密码登录
                type = 0;
                l1.setVisibility(View.VISIBLE);
                l2.setVisibility(View.GONE);
                text1.setTextColor(Color.parseColor("#333333"));
                text2.setTextColor(Color.parseColor("#666666"));
                break;
            case R.id.text2://验证码登录
                type = 1;
                l2.setVisibility(View.VISIBLE);
                l1.setVisibility(View.GONE);
                text2.setTextColor(Color.parseColor("#333333"));
                text1.setTextColor(Color.parseColor("#666666"));
                break;
            case R.id.text3://忘记密码
                zhaohuimimaActivity.launch(login_activity.this, 0);
                break;
            case R.id.but1://获取验证码
                if (TextUtils.isEmpty(ed3.getText())) {
                    ToastUtils.showToast(this, "请输入手机号");
                } else if (ed3.getText().toString().trim().length() != 11) {
                    ToastUtils.showToast(this, "请输入正确的手机号");
                } else
                    mPresenter.urldata(new String(), "hqyzm", Utils.getmp("mobile", ed3.getText().toString().trim(), "key", "sms:user:login"), "codeRe");
                break;
            case R.id.but2://登录
                if (!check.isChecked())
                    ToastUtils.showToast(this, "请阅读并同意‘用户协议’和‘隐私协议’");
                else {
                    String phone;
                    // Unlike the code request, these checks test only for empty fields, not for an
                    // 11-digit number.
                    if (type==0) {//0-手机密码登录   1-手机验证码登录
                        if (TextUtils.isEmpty(ed1.getText())) {
                            ToastUtils.showToast(this, "请输入手机号");
                            return;
                        } else if (TextUtils.isEmpty(ed2.getText())) {
                            ToastUtils.showToast(this, "请输入密码");
                            return;
                        }
                        // The phone is not trimmed here, while ztRe trims it when building the
                        // login map, so padded input can differ between the two requests.
                        phone=ed1.getText().toString();
                    } else {
                        if (TextUtils.isEmpty(ed3.getText())) {
                            ToastUtils.showToast(this, "请输入手机号");
                            return;
                        } else if (TextUtils.isEmpty(ed4.getText())) {
                            ToastUtils.showToast(this, "请输入验证码");
                            return;
                        }
                        phone=ed3.getText().toString();
                    }

                    // Queries the review status before any login; the Integer result goes to ztRe.
                    mPresenter.urldata(new Integer(0), "getzhuangtai", Utils.getmp("phone", phone), "ztRe");
                }
                break;
            case R.id.but3://注册入驻
                shangjiaruzhu_Activity.launch(this);
                break;
            case R.id.fwxy:
                webviewActivity.launch(this, "服务协议", "https://m.merchant.example/rich/text/protocol/1/5");
                break;
            case R.id.ysxy:
                webviewActivity.launch(this, "隐私协议", "https://m.merchant.example/rich/text/protocol/1/6");
                break;
        }
    }

    public void codeRe(String s) {
        ToastUtils.showToast(this, "验证码已发送");
        // The countdown was bound to but1 in initView, so this must not run before initView.
        countdownutils.start();
    }

    public void ztRe(Integer s) {
        // Unboxing means a null status would throw NullPointerException; values outside -1 to 3
        // match no case and do nothing.
        switch (s) {
            case -1://未提交资料审核
            case 0:
                ToastUtils.showToast(this, "请先提交资料审核");
                shangjiaruzhu_Activity.launch(this);
                break;
            case 1://审核中
                shenhezhong_Activity.launch(this);
                break;
            case 2://审核通过
                // loginType is type + 1, so password login sends "1" and SMS login sends "2".
                Map<String, String> map = Utils.getmp("loginType", "" + (type + 1), "sourceType", "1");
                if (type == 0) {
                    map.put("phone", ed1.getText().toString().trim());
                    map.put("passWord", ed2.getText().toString().trim());
                } else {
                    map.put("phone", ed3.getText().toString().trim());
                    map.put("smsCode", ed4.getText().toString().trim());
                }
                mPresenter.urldata(new login_Bean(), "login", map, "loginRe");

                break;
            case 3://审核失败
                shenheshibai_Activity.launch(this);
                break;
        }
    }

    public void loginRe(login_Bean s) {
        // Cached before leaving, so the token check in initData finds it on the next launch.
        cacheUtils.saveLoginUserBean(s);
        MainActivity.launch(this);
        // Clears every other activity, including this one, so Back cannot return to the login
        // screen.
        JActivityManager.getInstance().popAllActivityExceptOne(MainActivity.class);
    }


    @Override
    public int getLayoutId() {
        return R.layout.login_layout;
    }

    @Override
    protected int getTitleBar() {
        return 0;
    }

    @Override
    public void initView() {
        // The timer is tied to but1, the get-code button.
        countdownutils = new CountDownTimerUtils(but1);

    }

    @Override
    public void initData() {
        // While the agreement flag is unset, App initialisation waits until the user taps agree in
        // the dialog.
        if (!cacheUtils.getShowXy()) {
            mDialog = Utils.ShowXYPop(mDialog, this, new yieyi_pop_interface() {
                @Override
                public void onTongyiClick() {
                    App.getInstance().init();
                }
            });
        } else
            App.getInstance().init();


        login_Bean lb = cacheUtils.getLoginUserBean();
        // A saved bean with a non-empty token counts as logged in and skips the form.
        if (lb != null && !TextUtils.isEmpty(lb.getToken())) {
            MainActivity.launch(this);
            JActivityManager.getInstance().popAllActivityExceptOne(MainActivity.class);
        }

    }

    @Override
    public void initListener() {

    }

    @Override
    protected void retryStart() {

    }

    @Override
    protected void onRightClickListener(View right) {

    }

    @Override
    public void showError(Throwable e, int errorCode) {
        handleThrowable(e);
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
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the timer so it stops updating the button after the screen is gone.
        if (countdownutils != null) {
            countdownutils.cancel();
            countdownutils = null;
        }
        // Dismissing a showing dialog here keeps its window from outliving the activity.
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
            mDialog = null;
        }
    }
}
