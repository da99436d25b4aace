/*
 * Sends a withdrawal request built from the form and shows a confirmation prompt that closes the
 * screen. Clicking but1 reads the amount from the hosting activity and the name, account and
 * remark from this fragment's three fields, then hands them to the presenter under the "tixian"
 * key. tjRe shows the prompt, and onDestroy dismisses it if it is still showing. The loading hooks
 * also show and hide the shared DialogUtils spinner.
 */
package com.elvora.kemeileshangjia.myFragment;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.galtevia.commonlibrary.utils.DialogUtils;
import com.elvora.kemeileshangjia.R;
import com.elvora.kemeileshangjia.myActivity.zhanghuguanli_tixian_Activity;
import com.elvora.kemeileshangjia.myInterface.tishi_interface;
import com.elvora.kemeileshangjia.presenter.myPresenter;
import com.elvora.kemeileshangjia.util.RAUtils;
import com.elvora.kemeileshangjia.util.ToastUtils;
import com.elvora.kemeileshangjia.util.Utils;

import java.util.Map;

public class zhanghuguanli_tixian_zhifubao extends BaseFragment {
    /**
     * Holds the prompt returned by Utils.showTishiPop so onDestroy can dismiss it; it is passed
     * back in on each call, so a later call receives the earlier instance.
     */
    Dialog dialog;
    @BindView(R.id.ed1)
    EditText ed1;
    @BindView(R.id.ed2)
    EditText ed2;
    @BindView(R.id.ed3)
    EditText ed3;
    @BindView(R.id.but1)
    Button but1;

    @OnClick({R.id.but1})
    public void clickView(View view){
        // Nothing below runs whenever RAUtils.isNotLegal() returns true.
        if (RAUtils.isNotLegal())return;
        if (view.getId()==R.id.but1){
            // The amount field belongs to the host, so this cast requires the fragment to sit in
            // zhanghuguanli_tixian_Activity; any other host throws ClassCastException.
            EditText jine= ((zhanghuguanli_tixian_Activity)activity).jine;
            // Only the amount is checked; an empty name, account or remark is sent as an empty
            // string.
            if (TextUtils.isEmpty(jine.getText())){
                ToastUtils.showToast(mContext,"请输入金额");
                return;
            }
            // Arguments alternate key then value: ed2 supplies the account, ed1 the userName and
            // ed3 the remark, with a fixed payMethod.
            Map<String,String> map= Utils.getmp(
                    "price",jine.getText().toString(),
                    "account",ed2.getText().toString(),
                    "payMethod","alipay",
                    "userName",ed1.getText().toString(),
                    "remark",ed3.getText().toString()
            );
            ((myPresenter) mPresenter).urldata(new String(),"tixian",map,"tjRe");
        }
    }
    /**
     * Both buttons of the prompt finish the host activity, so the screen closes whichever one is
     * pressed.
     */
    public void tjRe(String ret){
        dialog=Utils.showTishiPop(mContext, dialog, "已提交提现申请，正在等待平台审核", new tishi_interface() {
            @Override
            public void onQueding() {
                activity.finish();
            }

            @Override
            public void onGuanbi() {
                activity.finish();
            }
        });

    }








    @Override
    public void onDestroy() {
        super.onDestroy();
        if (dialog!=null&&dialog.isShowing()){
            dialog.dismiss();
        }
    }

    @Override
    public void showError(Throwable e, int errorCode) {
        // errorCode is ignored; only the throwable is handled.
        handleThrowable(e);
    }
    @Override
    public void showLoading() {
        super.showLoading();
        DialogUtils.getInstance().showLoading(mContext);
    }
    @Override
    public void dismissLoading() {
        super.dismissLoading();
        DialogUtils.getInstance().hideLoading();
    }

    @Override
    protected int getTitleBar() {
        return 0;
    }

    @Override
    protected void onRightClickListener(View view) {

    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.zhanghuguanli_tixian_zhifubao_layout;
    }

    @Override
    public void lazyLoad() {

    }
}
