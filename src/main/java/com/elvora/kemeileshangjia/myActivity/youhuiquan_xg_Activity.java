/*
 * Lets a merchant edit or delete one coupon that is passed in through the launching intent. launch
 * stores the coupon under the "item" extra. initView reads it back and copies its fields into five
 * inputs and two date labels. The two date pickers overwrite issueDate and closingDate, and the
 * save branch reads those fields. Saving and deleting both go through mPresenter.urldata with the
 * coupon's id, and the last argument of each call matches the name of tjRe or scRe, which show a
 * toast and close the screen.
 */
package com.elvora.kemeileshangjia.myActivity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.blankj.utilcode.util.KeyboardUtils;
import com.hjq.bar.TitleBar;
import com.galtevia.commonlibrary.utils.DialogUtils;
import com.elvora.kemeileshangjia.R;
import com.elvora.kemeileshangjia.myBean.youhuiquanBean;
import com.elvora.kemeileshangjia.myInterface.dia_log_interface;
import com.elvora.kemeileshangjia.util.RAUtils;
import com.elvora.kemeileshangjia.util.ToastUtils;
import com.elvora.kemeileshangjia.util.Utils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class youhuiquan_xg_Activity extends BaseActivity {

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
    @BindView(R.id.ed5)
    EditText ed5;
    @BindView(R.id.text1)
    TextView text1;
    @BindView(R.id.text2)
    TextView text2;

    /**
     * These hold the chosen issue and closing times as text. They start from the coupon and change
     * only through the pickers, and the save branch checks these fields rather than text1 and
     * text2.
     */
    String issueDate;
    String closingDate;

    /**
     * This is the coupon being edited. It is set once in initView, and its id is sent with both
     * the save and the delete request.
     */
    youhuiquanBean item;

    /**
     * The bean must be Serializable to go in as an extra here, because initView reads it back with
     * getSerializableExtra under the same "item" key.
     */
    public static void launch(Context c, youhuiquanBean b) {
        Intent intent = new Intent(c, youhuiquan_xg_Activity.class);
        intent.putExtra("item", b);
        c.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.youhuiquan_xg_layout;
    }

    @Override
    public void initView() {
        titlebar.getTitleView().getPaint().setFakeBoldText(true);
        item = (youhuiquanBean) getIntent().getSerializableExtra("item");
        // Without a coupon there is nothing to edit or delete, so the screen closes instead of
        // filling the fields.
        if (item == null) {
            finish();
        } else {
            ed1.setText(item.getCouponName());
            ed2.setText(item.getFull());
            ed3.setText(item.getReduce());
            ed4.setText(item.getNum());
            ed5.setText(item.getTerm());
            issueDate = item.getIssueDate();
            text1.setText(issueDate);
            closingDate = item.getClosingDate();
            text2.setText(closingDate);
        }
    }

    @Override
    public void initData() {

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
        // The user is first asked to confirm deleting the coupon. The delete request is sent only
        // from onQueding, with the coupon id as its sole parameter.
        Utils.DiaLog(this, "确定要删除该优惠券？", new dia_log_interface() {
            @Override
            public void onQueding() {
                mPresenter.urldata(new String(), "scyhq", Utils.getmp("id", item.getId()), "scRe");
            }
        });

    }

    @Override
    protected void retryStart() {

    }

    /**
     * This runs after a successful delete: it shows a success toast and closes the screen.
     */
    public void scRe(String s) {
        ToastUtils.showToast(this, "删除成功");
        finish();
    }

    @OnClick({R.id.text1, R.id.text2, R.id.but1})
    public void clickView(View v) {
        // When RAUtils.isNotLegal() reports true, the method returns early, so no picker opens and
        // nothing is submitted.
        if (RAUtils.isNotLegal()) return;
        switch (v.getId()) {
            case R.id.text1:
                // The keyboard is hidden first so that it does not cover the picker.
                KeyboardUtils.hideSoftInput(this);
                Utils.StartDateTimePicker(this, "选择发放日期", new OnTimeSelectListener() {

                    @Override
                    public void onTimeSelect(Date date, View v) {
                        // The pattern gives year-month-day hour:minute:second as a 19-character
                        // string, and the same text is both shown and stored.
                        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        String s = format.format(date);
                        text1.setText(s);
                        issueDate = s;
                    }
                });

                break;
            case R.id.text2:
                KeyboardUtils.hideSoftInput(this);
                Utils.StartDateTimePicker(this, "截止日期", new OnTimeSelectListener() {

                    @Override
                    public void onTimeSelect(Date date, View v) {
                        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        String s = format.format(date);
                        text2.setText(s);
                        closingDate = s;
                    }
                });

                break;
            case R.id.but1:

                // Each check stops at the first empty input and shows a toast for it. So at most
                // one message appears per tap, and no request is sent until all seven values are
                // present.
                if (TextUtils.isEmpty(ed1.getText())) {
                    ToastUtils.showToast(this, "请输入优惠券名称");
                    return;
                }

                if (TextUtils.isEmpty(ed2.getText())) {
                    ToastUtils.showToast(this, "请输入满减金额");
                    return;
                }

                if (TextUtils.isEmpty(ed3.getText())) {
                    ToastUtils.showToast(this, "请输入满减金额");
                    return;
                }

                if (TextUtils.isEmpty(ed4.getText())) {
                    ToastUtils.showToast(this, "请输入发放数量");
                    return;
                }

                if (TextUtils.isEmpty(ed5.getText())) {
                    ToastUtils.showToast(this, "请输入有效期天数");
                    return;
                }

                // The dates are checked through the fields, not the labels. A coupon loaded with
                // an empty date must have one picked before it can be saved.
                if (TextUtils.isEmpty(issueDate)) {
                    ToastUtils.showToast(this, "请选择发放时间");
                    return;
                }

                if (TextUtils.isEmpty(closingDate)) {
                    ToastUtils.showToast(this, "请选择截止时间");
                    return;
                }

                // Every edited field is sent as a named pair, plus the coupon id. The values go as
                // typed text, with no number parsing here.
                mPresenter.urldata(new String(), "xgyhq", Utils.getmp("couponName", ed1.getText().toString(),"full", ed2.getText().toString(), "reduce", ed3.getText().toString(),
                        "num", ed4.getText().toString(), "issueDate", issueDate, "closingDate", closingDate, "term", ed5.getText().toString(),"id", item.getId()), "tjRe");

                break;
        }
    }

    /**
     * This runs after a successful edit: it shows a success toast and closes the screen.
     */
    public void tjRe(String s) {
        ToastUtils.showToast(this, "修改成功");
        finish();
    }

    @Override
    public void showError(Throwable e, int errorCode) {
        handleThrowable(e);
    }

    /**
     * The DialogUtils spinner is shown on top of whatever the base class does, and dismissLoading
     * hides it the same way.
     */
    @Override
    public void showLoading() {
        super.showLoading();
        DialogUtils.getInstance().showLoading(youhuiquan_xg_Activity.this);
    }

    @Override
    public void dismissLoading() {
        super.dismissLoading();
        DialogUtils.getInstance().hideLoading();
    }
}
