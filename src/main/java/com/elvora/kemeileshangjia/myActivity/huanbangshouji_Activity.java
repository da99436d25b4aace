/*
 * Changes the user's bound phone number in two steps. but1 checks the number in ed1 and requests
 * an SMS code. codeRe then starts a countdown on but1. but2 sends the new number together with the
 * code from ed2. On success, tjRe logs the user out and returns to the login screen. The countdown
 * is created in initView and cancelled in onDestroy, so it cannot outlive the screen.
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

public class huanbangshouji_Activity extends BaseActivity {


    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.but1)
    Button but1;
    /**
     * Drives the resend countdown shown on but1, and is null after onDestroy.
     */
    CountDownTimerUtils countdownutils;
    @BindView(R.id.ed1)
    EditText ed1;
    @BindView(R.id.ed2)
    EditText ed2;
    @Override
    protected int getTitleBar() {
        return R.id.titlebar;
    }

    @Override
    protected void onRightClickListener(View v) {

    }



    @Override
    protected void retryStart() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.huanbangshouji_layout;
    }

    @Override
    public void initView() {
        titlebar.getTitleView().getPaint().setFakeBoldText(true);
        countdownutils = new CountDownTimerUtils(but1);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void showError(Throwable e, int errorCode) {
        handleThrowable(e);
    }

    @Override
    public void initData() {

    }
    @OnClick({
            R.id.but1
            ,R.id.but2
            })
public void clickView(View v){
        // Ignores the click entirely whenever RAUtils.isNotLegal() returns true.
        if (RAUtils.isNotLegal()) return;
        switch (v.getId()) {
           case  R.id.but1:
               if (TextUtils.isEmpty(ed1.getText())) {
                   ToastUtils.showToast(this, "请输入手机号");
               }else if (ed1.getText().toString().trim().length() != 11) {
                   ToastUtils.showToast(this, "请输入正确的手机号");
               } else {
                       // Passes the mobile number and a fixed key, and names codeRe as the success
                       // handler.
                       mPresenter.urldata(new String(),"hqyzm",
                               Utils.getmp("mobile",ed1.getText().toString().trim(),"key","sms:user:checkPhone"),"codeRe");
               }
               break;
               case R.id.but2:
                   // Only checks that both fields are non-empty; the 11-digit rule used for
                   // requesting a code is not repeated here.
                   if (TextUtils.isEmpty(ed1.getText())){
                       ToastUtils.showToast(this,"请输入手机号");
                   }else if (TextUtils.isEmpty(ed2.getText())){
                       ToastUtils.showToast(this,"请输入验证码");
                   }else {
                       // Sends the trimmed number and the code as typed, and names tjRe as the
                       // success handler.
                       mPresenter.urldata(new String(),"huanbangshoujihao",
                               Utils.getmp("newPhone",ed1.getText().toString().trim(),"smsCode",ed2.getText().toString()),"tjRe");
                   }
                   break;


               }
}
    public void tjRe(String bean){
        ToastUtils.showToast(this,"手机号修改成功，请重新登录");
        // Clears the cached login before closing every activity and opening the login screen, so
        // the user must sign in again with the new number.
        cacheUtils.loginOut();
        JActivityManager.getInstance().closeAllActivity();
        login_activity.launch(this);
    }
    public void codeRe(String bean) {
        ToastUtils.showToast(this, "验证码已发送");
        // Starts the countdown only after the server accepts the code request, so failed requests
        // leave but1 usable.
        countdownutils.start();
    }
    public static void launch(Context context) {
        Intent intent = new Intent(context, huanbangshouji_Activity.class);
        context.startActivity(intent);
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
        // Cancels the running countdown so it stops updating but1 after the activity is destroyed.
        if (countdownutils!=null){
            countdownutils.cancel();
            countdownutils=null;
        }
    }
}
