/*
 * Shows the merchant's account summary and links to its detail screens. initData requests the
 * figures with a new wodezhanghuBean and no parameters. daRe, whose name matches the request's
 * last argument, writes five amounts from the reply into text1 to text5. Taps on the five rows
 * open other screens through their launch methods.
 */
package com.elvora.kemeileshangjia.myActivity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.bar.TitleBar;
import com.jaeger.library.StatusBarUtil;
import com.galtevia.commonlibrary.utils.DialogUtils;
import com.elvora.kemeileshangjia.R;
import com.elvora.kemeileshangjia.myBean.wodezhanghuBean;
import com.elvora.kemeileshangjia.util.RAUtils;

public class zhanghuguanli_Activity extends BaseActivity {

    @BindView(R.id.titlebar)
    TitleBar titlebar;

    @BindView(R.id.text1)
    TextView text1;
    @BindView(R.id.text2)
    TextView text2;
    @BindView(R.id.text3)
    TextView text3;
    @BindView(R.id.text4)
    TextView text4;
    @BindView(R.id.text5)
    TextView text5;

    public static void launch(Context c) {

        c.startActivity(new Intent(c, zhanghuguanli_Activity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.zhanghuguanli_layout;
    }

    @Override
    public void initView() {
        titlebar.getTitleView().getPaint().setFakeBoldText(true);
        //设置透明状态栏
        StatusBarUtil.setTranslucentForImageView(this, 0, null);

    }

    @Override
    public void initData() {
        // The parameter map is null, so the request carries no extra values.
        mPresenter.urldata(new wodezhanghuBean(), "wodezhanghu", null, "daRe");
    }

    @Override
    public void initListener() {

    }

    @Override
    protected int getTitleBar() {
        return R.id.titlebar;
    }

    @Override
    protected void onRightClickListener(View view) {

    }

    @Override
    protected void retryStart() {

    }

    public void daRe(wodezhanghuBean b) {
        // Each amount is shown exactly as the reply gives it, with no formatting here.
        text1.setText(b.getTotalAmount());
        text2.setText(b.getWriteOff());
        text3.setText(b.getNotWriteOff());
        text4.setText(b.getCanRemind());
        text5.setText(b.getFrozenAmount());
    }

    @OnClick({R.id.line1, R.id.line2, R.id.line3, R.id.line4, R.id.line5})
    public void clickView(View v) {
        // When RAUtils.isNotLegal() is true, the method returns early and no screen opens.
        if (RAUtils.isNotLegal()) return;
        switch (v.getId()) {
            case R.id.line1:
                zhanghuguanli_tixian_Activity.launch(this);
                break;
            case R.id.line2:
                // line2 and line3 open the same list screen, and the two are told apart only by
                // the number passed.
                zhanghuguanli_dingdan_list_Activity.launch(this, 11);
                break;
            case R.id.line3:
                zhanghuguanli_dingdan_list_Activity.launch(this, 2);
                break;
            case R.id.line4:
                zhanghuguanli_yingshoujilu_Activity.launch(this);
                break;
            case R.id.line5:
                zhanghuguanli_shourutongji_Activity.launch(this);
                break;
        }
    }

    @Override
    public void showError(Throwable e, int errorCode) {
        handleThrowable(e);
    }

    /**
     * The DialogUtils spinner is shown on top of the base loading behaviour, and dismissLoading
     * hides it the same way.
     */
    @Override
    public void showLoading() {
        super.showLoading();
        DialogUtils.getInstance().showLoading(zhanghuguanli_Activity.this);
    }

    @Override
    public void dismissLoading() {
        super.dismissLoading();
        DialogUtils.getInstance().hideLoading();
    }
}
