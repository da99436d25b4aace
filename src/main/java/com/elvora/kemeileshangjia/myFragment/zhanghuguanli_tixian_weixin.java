/*
 * Runs a WeChat withdrawal form: the user first authorizes through Umeng, then submits an amount
 * to the presenter. Tapping text1 asks Umeng for the WeChat profile, and mAuthListener stores
 * openId and userName and shows the name. Tapping but1 reads the amount from the host activity's
 * jine field, adds openId, userName and the ed4 remark, and sends the "tixian" request. Success is
 * meant to reach tjRe, whose dialog closes the activity with either button. The host activity must
 * be a zhanghuguanli_tixian_Activity, or the cast in clickView fails.
 */
package com.elvora.kemeileshangjia.myFragment;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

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
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

public class zhanghuguanli_tixian_weixin extends BaseFragment {
    @BindView(R.id.but1)
    Button but1;
    @BindView(R.id.ed4)
    EditText ed4;
    @BindView(R.id.text1)
    TextView text1;
    /**
     * Created in initView, so initView must run before clickView can use it.
     */
    private UMShareAPI mShareAPI;
    @Override
    public int getLayoutId() {
        return R.layout.zhanghuguanli_tixian_weixin_layout;
    }

    @Override
    protected int getTitleBar() {
        return 0;
    }

    @Override
    public void initView() {
        UMShareConfig config = new UMShareConfig();
        // Makes the platform-info request authorize the user as part of fetching the profile.
        config.isNeedAuthOnGetUserInfo(true);
        mShareAPI = UMShareAPI.get(mContext);
        mShareAPI.setShareConfig(config);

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
    public void lazyLoad() {

    }

    /**
     * Both fields stay null until onComplete receives a non-null data map, and both are read when
     * but1 is tapped.
     */
    String userName;
    String openId;
    private UMAuthListener mAuthListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
            ToastUtils.showToast(mContext, "开始授权申请");
        }

        @Override
        public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> data) {

            // A null map gets its own toast and leaves any earlier openId and userName as they
            // were.
            if (data != null) {
                openId = data.get("openid");
                userName = data.get("name");
                // An empty or missing openid counts as a failure, and the name is shown in text1
                // only for the WEIXIN platform.
                if (TextUtils.isEmpty(openId)) {
                    ToastUtils.showToast(mContext, "授权失败");
                } else {
                    if (SHARE_MEDIA.WEIXIN == share_media) {
                        text1.setText(data.get("name"));
                    }
                }
            } else {
                ToastUtils.showToast(mContext, "授权失败，data=null");
            }

        }

        @Override
        public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
            ToastUtils.showToast(mContext, "授权失败：" + throwable.getMessage());
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media, int i) {
            ToastUtils.showToast(mContext, "取消授权申请");
        }
    };

    @OnClick({R.id.but1,R.id.text1})
        public void clickView(View view) {
        // Ignores the click whenever RAUtils.isNotLegal() returns true.
        if (RAUtils.isNotLegal()) {
            return;
        }
            switch (view.getId()){

                case R.id.text1:

                    // The result comes back asynchronously through one of mAuthListener's
                    // callbacks.
                    mShareAPI.getPlatformInfo(activity, SHARE_MEDIA.WEIXIN, mAuthListener);
                    break;
                case R.id.but1:
                    // The amount field belongs to the activity, not this fragment.
                    EditText jine = ((zhanghuguanli_tixian_Activity) activity).jine;
                // The amount is checked before authorization, so with both missing only "请输入金额" is
                // shown, and only emptiness is checked.
                if(TextUtils.isEmpty(jine.getText())){
                    ToastUtils.showToast(mContext,"请输入金额");
                }else if(openId==null){
                    ToastUtils.showToast(mContext,"请先微信授权");
                }else {
                    // payMethod is fixed to "wechat", and the last argument to urldata matches the
                    // name of tjRe below.
                    Map<String, String> mp = Utils.getmp("price", jine.getText().toString(),
                            "openid", openId,
                            "payMethod", "wechat",
                            "userName", userName,
                            "remark", ed4.getText().toString()
                    );

                    ((myPresenter) mPresenter).urldata(new String(), "tixian", mp, "tjRe");
                }
                    break;
            }

    }

    public void tjRe(String res) {
        // Stored in the dialog field so that onDestroy can dismiss it if it is still showing.
        dialog = Utils.showTishiPop(mContext, dialog, "已提交提现申请，正在等待平台审核", new tishi_interface() {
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

    Dialog dialog;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismissing here keeps a dialog window from outliving the fragment.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public void showError(Throwable e, int code) {
        handleThrowable(e);

    }

    @Override
    public void showLoading() {
        super.showLoading();
        // The base behavior runs first, then a shared loading dialog is shown, and dismissLoading
        // hides it the same way.
        DialogUtils.getInstance().showLoading(mContext);
    }

    @Override
    public void dismissLoading() {
        super.dismissLoading();
        DialogUtils.getInstance().hideLoading();
    }


}
