/*
 * Runs a merchant home screen that shows the store name, follower count, avatar and the day, month
 * and total amounts, and sends each tile click to another screen or to a write-off action. Each
 * onResume asks the presenter for store info. The result arrives in daRe, which fills the views
 * and keeps the StoreBean in data for the store-name and service clicks. Write-off codes come
 * either from the dialog opened by tvWriteOff or from a QR scan returned in onActivityResult. Both
 * paths call hexiao, whose result lands in daRes and opens a screen chosen by source type. Several
 * tiles are gated on the industry ID of the cached login user loaded in initData.
 */
package com.elvora.kemeileshangjia.myFragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaeger.library.StatusBarUtil;
import com.king.zxing.CameraScan;
import com.king.zxing.CaptureActivity;
import com.galtevia.commonlibrary.utils.DialogUtils;
import com.elvora.kemeileshangjia.R;
import com.elvora.kemeileshangjia.myActivity.changjianwenti_Activity;
import com.elvora.kemeileshangjia.myActivity.daijinquan_list_Activity;
import com.elvora.kemeileshangjia.myActivity.dianpuxinxi_Activity;
import com.elvora.kemeileshangjia.myActivity.dianpuziliao_Activity;
import com.elvora.kemeileshangjia.myActivity.dingdanguanli_Activity;
import com.elvora.kemeileshangjia.myActivity.guanggaocheActivity;
import com.elvora.kemeileshangjia.myActivity.guanzhuActivity;
import com.elvora.kemeileshangjia.myActivity.miandan_hexiao_Activity;
import com.elvora.kemeileshangjia.myActivity.pingjia_list_Activity;
import com.elvora.kemeileshangjia.myActivity.shangpin.shangpinguanli_Activity;
import com.elvora.kemeileshangjia.myActivity.wodeshezhi_Activity;
import com.elvora.kemeileshangjia.myActivity.wodeyuyue_Activity;
import com.elvora.kemeileshangjia.myActivity.xiaoxituiguang_Activity;
import com.elvora.kemeileshangjia.myActivity.yinliuhuodong_Activity;
import com.elvora.kemeileshangjia.myActivity.youhuiquan_list_Activity;
import com.elvora.kemeileshangjia.myActivity.yuyuechuli_Activity;
import com.elvora.kemeileshangjia.myActivity.zhanghuguanli_Activity;
import com.elvora.kemeileshangjia.myBean.StoreBean;
import com.elvora.kemeileshangjia.myBean.hexiaoBean;
import com.elvora.kemeileshangjia.myBean.login_Bean;
import com.elvora.kemeileshangjia.myInterface.hexiao_interface;
import com.elvora.kemeileshangjia.presenter.myPresenter;
import com.elvora.kemeileshangjia.util.GlideUtils;
import com.elvora.kemeileshangjia.util.RAUtils;
import com.elvora.kemeileshangjia.util.ToastUtils;
import com.elvora.kemeileshangjia.util.Utils;
import com.elvora.kemeileshangjia.util.cacheUtils;

/**
 * mContext, activity and mPresenter are not declared here, so they come from BaseFragment.
 */
public class fragment1 extends BaseFragment {
    @BindView(R.id.tvDay)
    TextView tvDay;
    @BindView(R.id.tvMonth)
    TextView tvMonth;
    @BindView(R.id.tvTotal)
    TextView tvTotal;
    @BindView(R.id.tvAttention)
    TextView tvAttention;
    @BindView(R.id.tvStoreName)
    TextView tvStoreName;
    @BindView(R.id.civTitle)
    ImageView civTitle;
    /**
     * Last store info delivered to daRe. It stays null until the first load arrives, so the
     * store-name and service clicks do nothing before then.
     */
    StoreBean data;
    /**
     * Write-off input dialog. It is handed back to Utils.showhexiao on each tvWriteOff click and
     * dismissed in onDestroy.
     */
    Dialog dia;
    /**
     * One handler serves all these views. Paired IDs (civTitle with tvShop, llAttention with
     * tvAttention, llStoreName with tvStoreName) fall through to the same action.
     */
    @OnClick({R.id.tvVoucher, R.id.tvCoupon, R.id.tvFree, R.id.tvAttention, R.id.tvCar, R.id.tvReserve, R.id.tvStoreName,
            R.id.tvAccount, R.id.tvOrder, R.id.tvGoods, R.id.tvRecord, R.id.tvWriteOff, R.id.tvProcess, R.id.llAttention,
            R.id.civTitle, R.id.tvSetting, R.id.tvPromote, R.id.tvAssess, R.id.tvService, R.id.ivScan, R.id.tvQuestion, R.id.tvShop,
            R.id.llStoreName})
    public void clickView(View view) {
        // When RAUtils.isNotLegal() returns true, the whole click is ignored before any screen
        // opens.
        if (RAUtils.isNotLegal()) {
            return;
        }

        switch (view.getId()) {
            case R.id.civTitle:
            case R.id.tvShop:
                dianpuxinxi_Activity.launch(mContext);
                break;
            case R.id.llAttention:
            case R.id.tvAttention:
                guanzhuActivity.launch(mContext);
                break;
            case R.id.tvAccount:
                zhanghuguanli_Activity.launch(mContext);
                break;
            case R.id.tvOrder:
                dingdanguanli_Activity.launch(mContext);
                break;
            case R.id.tvGoods:
                // Only this one industry ID is refused; every other ID opens
                // shangpinguanli_Activity.
                if ("6831054314346254340".equals(user.getIndustryId())) {
                    ToastUtils.showToast(mContext, "无权限");
                } else {
                    shangpinguanli_Activity.launch(mContext);
                }
                break;
            case R.id.tvPromote:
                // xiaoxituiguang_Activity opens unless the industry ID is one of these five. The
                // same five IDs block tvFree below.
                if (!"6831054314346254340".equals(user.getIndustryId()) && !"6831054314346254338".equals(user.getIndustryId())
                        && !"6831054314346254337".equals(user.getIndustryId()) && !"6831054314346254336".equals(user.getIndustryId())
                        && !"6831054314346254339".equals(user.getIndustryId())) {
                    xiaoxituiguang_Activity.launch(mContext);
                } else {
                    ToastUtils.showToast(mContext, "无权限");
                }
                break;
            case R.id.tvCar:
                guanggaocheActivity.launch(mContext);
                break;
            case R.id.tvReserve:
                wodeyuyue_Activity.launch(mContext);
                break;
            case R.id.tvFree:
                if (!"6831054314346254340".equals(user.getIndustryId()) && !"6831054314346254338".equals(user.getIndustryId())
                        && !"6831054314346254337".equals(user.getIndustryId()) && !"6831054314346254336".equals(user.getIndustryId())
                        && !"6831054314346254339".equals(user.getIndustryId())) {
                    yinliuhuodong_Activity.launch(mContext);
                } else {
                    ToastUtils.showToast(mContext, "无权限");
                }

                break;
            case R.id.tvProcess:
                // This test runs the other way from tvPromote. yuyuechuli_Activity opens only for
                // the four listed IDs, and every other ID gets the toast, including the fifth ID
                // that the checks above block.
                if (!"6831054314346254340".equals(user.getIndustryId()) && !"6831054314346254338".equals(user.getIndustryId())
                        && !"6831054314346254337".equals(user.getIndustryId()) && !"6831054314346254336".equals(user.getIndustryId())
                ) {
                    ToastUtils.showToast(mContext, "无权限");
                } else {
                    yuyuechuli_Activity.launch(mContext);
                }
                break;
            case R.id.tvCoupon:
                youhuiquan_list_Activity.launch(mContext);
                break;
            case R.id.tvVoucher:
                daijinquan_list_Activity.launch(mContext);
                break;
            case R.id.tvRecord:
                miandan_hexiao_Activity.launch(mContext);
                break;
            case R.id.tvWriteOff:
                // Passes the current dialog and keeps the one returned. The callback sends the
                // entered code straight to hexiao, the same path a scanned code takes.
                dia = Utils.showhexiao(mContext, dia, new hexiao_interface() {
                    @Override
                    public void onhexiao(String code) {
                        hexiao(code);
                    }
                });
                break;
            case R.id.tvQuestion:
                changjianwenti_Activity.launch(mContext);
                break;
            case R.id.tvSetting:
                wodeshezhi_Activity.launch(mContext);
                break;
            case R.id.tvAssess:
                pingjia_list_Activity.launch(mContext);
                break;
            case R.id.llStoreName:
            case R.id.tvStoreName:
                // Both store-name views need data loaded by daRe; before that, the click is
                // dropped.
                if (data != null) {
                    dianpuziliao_Activity.launch(mContext, data);
                }
                break;
            case R.id.tvService:
                // Dials only when data is loaded and holds a non-empty customer mobile number.
                if (data != null && !TextUtils.isEmpty(data.getCustomerMobile())) {
                    Utils.callPhone(data.getCustomerMobile());
                }
                break;
            case R.id.ivScan:
                // Request code 100 must match the check in onActivityResult, or the scanned code
                // is never written off.
                Intent intent = new Intent(mContext, CaptureActivity.class);
                startActivityForResult(intent, 100);
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment1_layout;
    }

    @Override
    protected int getTitleBar() {
        return 0;
    }

    @Override
    public void initView() {
        StatusBarUtil.setTranslucentForImageView(getActivity(), 0, null);
    }

    @Override
    public void initData() {
        // The cached login is read here rather than on each click, so the industry checks in
        // clickView see the value from this call.
        user = cacheUtils.getLoginUserBean();
        // With no cached login, the host activity is finished.
        if (user == null) {
            activity.finish();
        }
    }

    @Override
    public void initListener() {

    }

    /**
     * Logged-in user, set in initData and read by the industry-ID checks in clickView.
     */
    login_Bean user;

    @Override
    protected void onRightClickListener(View v) {

    }

    @Override
    public void onResume() {
        // Store info reloads on every resume, not once. The last argument of the request matches
        // the daRe handler below, so renaming that method means changing this string too.
        super.onResume();
        ((myPresenter) mPresenter).urldata(new StoreBean(), "dianpuxinxi", null, "daRe");
    }

    /**
     * Keeps the store info for later clicks and fills the header views. The follower text is the
     * count with 关注 appended, so a count of 12 shows 12关注.
     */
    public void daRe(StoreBean data) {
        this.data = data;
        tvStoreName.setText(data.getStoreName());
        tvAttention.setText(data.getFollowNum() + "关注");
        if (!TextUtils.isEmpty(data.getImageUrl())) {
            // The image URL may hold several URLs joined by '|', and only the first is loaded. For
            // example, a.jpg|b.jpg loads a.jpg, while a value with no '|' is used whole.
            GlideUtils.loader(data.getImageUrl().split("\\|")[0], civTitle);
        }
        tvTotal.setText(data.getTotalAmount());
        tvMonth.setText(data.getMonthAmount());
        tvDay.setText(data.getTodayAmount());
    }

    @Override
    public void showError(Throwable e, int errorCode) {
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
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result with request code 100, from the scanner started in clickView,
        // is handled. A non-empty scan result goes to hexiao just like a typed code.
        if (resultCode == Activity.RESULT_OK) {
            //扫码成功
            if (requestCode == 100) {
                String result = data.getStringExtra(CameraScan.SCAN_RESULT);
                if (!TextUtils.isEmpty(result)) {
                    hexiao(result);
                }
            }
        }
    }

    @Override
    public void lazyLoad() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes the write-off dialog if it is still showing, so it does not outlive the fragment.
        if (dia != null && dia.isShowing()) {
            dia.dismiss();
        }
    }

    /**
     * 核销请求
     *
     * @param code
     */
    private void hexiao(String code) {
        ((myPresenter) mPresenter).urldata(new hexiaoBean(), "hexiao", Utils.getmp("volumeCode", code), "daRes");
    }

    /**
     * Receives the result of the hexiao request and always shows the success toast first. The
     * source type then picks the screen: 1 opens dingdanguanli_Activity, 2 opens
     * daijinquan_list_Activity, and 3 or 4 open miandan_hexiao_Activity. Any other value shows
     * only the toast.
     */
    public void daRes(hexiaoBean bean) {
        ToastUtils.showToast(mContext, "核销成功");
        switch (bean.getSourceType()) {
            case 1:
                dingdanguanli_Activity.launch(mContext);
                break;
            case 2:
                daijinquan_list_Activity.launch(mContext);
                break;
            case 3:
            case 4:
                miandan_hexiao_Activity.launch(mContext);

                break;
        }
    }
}
