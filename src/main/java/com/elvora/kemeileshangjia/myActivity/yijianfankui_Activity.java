/*
 * Screen where the user types feedback text and submits it. Clicking the button first checks
 * RAUtils.isNotLegal(), then rejects empty input with a toast, then hands the text to
 * mPresenter.urldata. tjRe shows a prompt dialog held in dia, and either of its buttons closes the
 * screen. onDestroy dismisses that dialog if it is still showing.
 */
package com.elvora.kemeileshangjia.myActivity;

import android.app.Dialog;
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
import com.elvora.kemeileshangjia.R;
import com.elvora.kemeileshangjia.myInterface.tishi_interface;
import com.elvora.kemeileshangjia.util.RAUtils;
import com.elvora.kemeileshangjia.util.ToastUtils;
import com.elvora.kemeileshangjia.util.Utils;

public class yijianfankui_Activity extends BaseActivity {
    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.ed1)
    EditText ed1;
    @BindView(R.id.but1)
    Button but1;
    Dialog dia;

    /**
     * Starts the screen with a bare Intent and no extras, so it needs nothing from the caller.
     */
    public static void launch(Context mContext){
        Intent intent=new Intent(mContext,yijianfankui_Activity.class);
        mContext.startActivity(intent);
    }
    @Override
    public void initView() {
        titlebar.getTitleView().getPaint().setFakeBoldText(true);

    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.yijianfankui_layout;
    }

    @Override
    public void showError(Throwable e, int flag) {
        handleThrowable(e);
    }

    @Override
    protected int getTitleBar() {
        return R.id.titlebar;
    }

    @OnClick({R.id.but1})
    public void clickView(View view){
        // Returns before the input check whenever RAUtils.isNotLegal() is true, so nothing is sent
        // in that case.
        if (RAUtils.isNotLegal()) return;
        if (view.getId()==R.id.but1){
            // TextUtils.isEmpty is true only for null or zero-length text, so whitespace-only
            // input still gets submitted.
            if (TextUtils.isEmpty(ed1.getText())){
                ToastUtils.showToast(this,"请输入内容");
                return;
            }
            // The text goes under the key "content", and the last argument "tjRe" is the same as
            // the name of the result method below.
            mPresenter.urldata(new String(),"yjfk",
                    Utils.getmp("content",ed1.getText().toString()),"tjRe");
        }


    }

    @Override
    protected void onRightClickListener(View v) {

    }

    /**
     * The str argument is not read, and both dialog buttons call finish(), so the screen closes
     * whichever button is pressed.
     */
    public void tjRe(String str){
        dia=Utils.showTishiPop(this, dia, "感谢您对宝贵意见！", new tishi_interface() {
            @Override
            public void onQueding() {
                finish();
            }

            @Override
            public void onGuanbi() {
                finish();
            }
        });
    }

    @Override
    protected void retryStart() {

    }

    @Override
    public void showLoading() {
        super.showLoading();
        // Shows a DialogUtils loading overlay on top of whatever the base class shows, and
        // dismissLoading hides it again.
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
        // Dismissing here keeps the dialog from outliving the destroyed activity window.
        if (dia!=null){
            if (dia.isShowing()){
                dia.dismiss();
            }
        }
    }
}
