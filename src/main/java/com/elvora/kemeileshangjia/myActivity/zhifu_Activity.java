/*
 * Collects a payment for an object id and amount, using either WeChat or Alipay. launch passes the
 * id, total and type, and initView closes the screen if any of them is missing or invalid. Tapping
 * but1 sends the amount, type, id and chosen method to the presenter, naming zfRe as the callback
 * for the server reply. zfRe then either builds a WeChat PayReq or runs Alipay's payV2 on a worker
 * thread that posts its result to handler. WeChat's outcome comes back through EventBus into
 * getweixinreq, and both success paths launch zhifuchenggongActivity, set RESULT_OK and close the
 * earlier purchase screens.
 */
package com.elvora.kemeileshangjia.myActivity;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.hjq.bar.TitleBar;
import com.galtevia.commonlibrary.utils.DialogUtils;
import com.galtevia.commonlibrary.utils.JActivityManager;
import com.elvora.kemeileshangjia.R;
import com.elvora.kemeileshangjia.myBean.PayResult;
import com.elvora.kemeileshangjia.presenter.myPresenter;
import com.elvora.kemeileshangjia.util.RAUtils;
import com.elvora.kemeileshangjia.util.ToastUtils;
import com.elvora.kemeileshangjia.util.Utils;
import com.elvora.kemeileshangjia.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class zhifu_Activity extends BaseActivity {
    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.text1)
    TextView text1;
    @BindView(R.id.check1)
    CheckBox check1;
    @BindView(R.id.check2)
    CheckBox check2;
    @BindView(R.id.but1)
    Button but1;
    @BindView(R.id.line1)
    LinearLayout line1;
    @BindView(R.id.line2)
    LinearLayout line2;


    /**
     * Filled from the launch extras in initView and read again when but1 builds the request.
     */
    String payObjId;
    double tot;
    String paymentType;


    /**
     * Worker thread for the current Alipay call; it is replaced on each new order.
     */
    Thread thr;


    /**
     * The extra keys must match those read in initView; an empty id or type, or a total of 0 or
     * less, makes the screen finish immediately.
     */
    public static void launch(Context context, String payObjId, double tot, String paymentType) {
        Intent intent = new Intent(context, zhifu_Activity.class);
        intent.putExtra("payObjId", payObjId);
        intent.putExtra("tot", tot);
        intent.putExtra("paymentType", paymentType);
        context.startActivity(intent);
    }

    @Override
    public void initListener() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.zhifu_layout;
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
        payObjId = getIntent().getStringExtra("payObjId");
        if (TextUtils.isEmpty(payObjId)) {
            finish();
            return;
        }
        // Registration comes before the total and type checks, so a screen that finishes on those
        // checks is still registered; onDestroy unregisters it.
        EventBus.getDefault().register(this);

        // A missing extra yields -1, which fails the tot <= 0 check just like a zero amount.
        tot = getIntent().getDoubleExtra("tot", -1);
        if (tot <= 0) {
            finish();
            return;
        }

        paymentType = getIntent().getStringExtra("paymentType");
        if (TextUtils.isEmpty(paymentType)) {
            finish();
            return;
        }

        TextPaint tp = titlebar.getTitleView().getPaint();
        tp.setFakeBoldText(true);

        text1.setText(Utils.round(tot));


        // Each box sets the other to the opposite state. For example, checking check2 sets check1
        // false, and check1's listener then sets check2 true, which it already is, so no further
        // change event fires and the chain stops.
        check1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                check2.setChecked(!isChecked);
            }
        });
        check2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                check1.setChecked(!isChecked);
            }
        });
    }

    @OnClick({R.id.but1, R.id.line1, R.id.line2})
    public void clickView(View view) {
        // When RAUtils.isNotLegal() is true, the click is ignored entirely.
        if (RAUtils.isNotLegal()) {
            return;
        }
        switch (view.getId()) {
            // Tapping a row only checks its box; the listeners in initView then uncheck the other
            // one.
            case R.id.line1:
                check1.setChecked(true);
                break;
            case R.id.line2:
                check2.setChecked(true);
                break;
            case R.id.but1:
                Map<String, String> mp = Utils.getmp("payAmount", Utils.round(tot),
                        "paymentType", paymentType,
                        "payObjId", payObjId);
                // check1 decides the method: checked means "wechat", and anything else, including
                // neither box checked, means "alipay".
                if (check1.isChecked()) {
                    mp.put("payMethod", "wechat");
                } else {
                    mp.put("payMethod", "alipay");
                }
                ((myPresenter) mPresenter).urldata(new HashMap(), "zhifu", mp, "zfRe");
                break;
        }
    }

    public void zfRe(HashMap<String, Object> data) {
        // The branch is chosen from check1's state when the reply arrives.
        if (check1.isChecked()) {
            try {
                PayReq request = new PayReq();
                // Each key must be present in the reply; a missing one throws inside the try, the
                // error is only logged, and no request reaches WeChat.
                request.appId = data.get("appid").toString();
                request.partnerId = data.get("partnerid").toString();
                request.prepayId = data.get("prepayid").toString();
                request.packageValue = "Sign=WXPay";
                request.nonceStr = data.get("noncestr").toString();
                request.timeStamp = data.get("timestamp").toString();
                request.sign = data.get("sign").toString();
                IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
                api.registerApp("YOUR_WX_APP_ID");
                api.sendReq(request);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // The Alipay branch expects the order string under "form"; an empty string starts no
            // payment.
            final String orderInfo = data.get("form").toString();
            if (!TextUtils.isEmpty(orderInfo)) {
                // Any earlier Alipay thread is interrupted before a new one replaces it in thr.
                if (thr != null) {
                    thr.interrupt();
                }

                thr = new Thread(() -> {
                    PayTask alipay = new PayTask(zhifu_Activity.this);
                    // payV2 blocks until the user finishes in Alipay, which is why it runs off the
                    // main thread.
                    Map<String, String> result = alipay.payV2(orderInfo, true);
                    Message msg = new Message();
                    msg.what = SDK_PAY_FLAG;
                    msg.obj = result;
                    // The result goes back through handler so the UI work after payment runs on
                    // the main thread.
                    handler.sendMessage(msg);
                });

                thr.start();
            }
        }
    }

    /**
     * Tags Alipay result messages so handler can tell them apart from other messages.
     */
    private static final int SDK_PAY_FLAG = 1;

    private Handler handler = new Handler() {
        @SuppressWarnings("unused")
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == SDK_PAY_FLAG) {
                @SuppressWarnings("unchecked")
                PayResult payResult = new PayResult((Map<String, String>) msg.obj);

                String resultInfo = payResult.getResult();
                String resultStatus = payResult.getResultStatus();

                // Only the status string "9000" counts as success; any other status shows a
                // failure toast and leaves the screen open.
                if (TextUtils.equals(resultStatus, "9000")) {
                    zhifuchenggongActivity.launch(zhifu_Activity.this);
                    setResult(RESULT_OK);

                    // Closes the three listed activities through JActivityManager, then finishes
                    // this one.
                    JActivityManager.getInstance().finishActivity(xiaoxituiguang_add_Activity.class);
                    JActivityManager.getInstance().finishActivity(yinliugoumai_Activity.class);
                    JActivityManager.getInstance().finishActivity(yinliu_goods_xiangxi_Activity.class);
                    finish();
                } else {
                    ToastUtils.showToast(zhifu_Activity.this, "支付失败");
                }
            }
        }
    };

    @Override
    public void showError(Throwable e, int errorCode) {
        // Errors from the presenter request are passed to the base class's handleThrowable.
        handleThrowable(e);
    }

    @Override
    public void showLoading() {
        super.showLoading();
        // Shows the shared loading dialog as well as the base behaviour; dismissLoading hides it
        // again.
        DialogUtils.getInstance().showLoading(this);
    }

    @Override
    public void dismissLoading() {
        super.dismissLoading();
        DialogUtils.getInstance().hideLoading();
    }

    @Override
    protected void onRightClickListener(View v) {
    }

    /**
     * EventBus delivers WXPayEntryActivity's respdo here on the main thread and runs the same
     * success steps as the Alipay handler.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getweixinreq(WXPayEntryActivity.respdo resq) {
        if (resq.isSuccess()) {
            zhifuchenggongActivity.launch(zhifu_Activity.this);
            setResult(RESULT_OK);

            JActivityManager.getInstance().finishActivity(xiaoxituiguang_add_Activity.class);
            JActivityManager.getInstance().finishActivity(yinliugoumai_Activity.class);
            JActivityManager.getInstance().finishActivity(yinliu_goods_xiangxi_Activity.class);
            finish();
        } else {

            ToastUtils.showToast(this, "支付失败");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The check is needed because initView can finish on an empty payObjId before registering.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
