/*
 * Shows three order counts in text1 to text3. Each time the fragment resumes, it asks the
 * presenter for a dingdantongjiBean. daRe writes the bean's pending-payment, to-consume and
 * to-be-evaluated values into the three fields. Errors go to the base toast handling, and loading
 * also shows a shared dialog.
 */
package com.elvora.kemeileshangjia.myFragment;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.galtevia.commonlibrary.utils.DialogUtils;
import com.elvora.kemeileshangjia.R;
import com.elvora.kemeileshangjia.myBean.dingdantongjiBean;
import com.elvora.kemeileshangjia.presenter.myPresenter;

public class dingdan_f1 extends BaseFragment {

    @BindView(R.id.text1)
    TextView text1;
    @BindView(R.id.text2)
    TextView text2;
    @BindView(R.id.text3)
    TextView text3;

    @Override
    public int getLayoutId() {
        return R.layout.dingdan_f1_layout;
    }

    @Override
    public void onResume() {
        // The fetch runs on every resume rather than once, so the counts refresh whenever the
        // screen comes back into view. The last urldata argument is the same text as the method
        // name daRe below.
        super.onResume();
        ((myPresenter) mPresenter).urldata(new dingdantongjiBean(), "dingdantongji", null, "daRe");
    }

    public void daRe(dingdantongjiBean mdingdantongjiBean) {
        text1.setText(mdingdantongjiBean.getPendingPayment());
        text2.setText(mdingdantongjiBean.getToConsumed());
        text3.setText(mdingdantongjiBean.getToBeEvaluated());
    }

    @Override
    protected int getTitleBar() {
        return 0;
    }

    @Override
    protected void onRightClickListener(View v) {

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
    public void lazyLoad() {

    }

    @Override
    public void showError(Throwable e, int errorCode) {
        handleThrowable(e);
    }

    @Override
    public void showLoading() {
        super.showLoading();
        // The singleton dialog is shown in addition to the base loading state, and only
        // dismissLoading hides it again.
        DialogUtils.getInstance().showLoading(mContext);
    }

    @Override
    public void dismissLoading() {
        super.dismissLoading();
        DialogUtils.getInstance().hideLoading();
    }
}
