/*
 * Collects a new coupon's name, two amounts, issue count, valid-day count and two date-times, then
 * sends them as one "addyhq" request through mPresenter. The two date values are filled only by
 * the pickers opened from text1 and text2. The submit button checks every input in a fixed order
 * before sending. On success tjRe shows a toast and finishes; youhuiquan_list_Activity opens this
 * screen and reloads its list in onResume.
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
import com.elvora.kemeileshangjia.util.RAUtils;
import com.elvora.kemeileshangjia.util.ToastUtils;
import com.elvora.kemeileshangjia.util.Utils;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 添加优惠券
 */
public class youhuiquan_add_Activity extends BaseActivity {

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
     * Formatted picker results. Each is null until its picker confirms, and validation reads these
     * fields rather than the text views.
     */
    String issueDate;
    String closingDate;

    public static void launch(Context context) {
        Intent intent = new Intent(context, youhuiquan_add_Activity.class);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        titlebar.getTitleView().getPaint().setFakeBoldText(true);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void showError(Throwable e, int errorCode) {
        handleThrowable(e);
    }

    /**
     * Shows the shared DialogUtils loading dialog; dismissLoading hides it again, so the two must
     * stay paired.
     */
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
    public int getLayoutId() {
        return R.layout.youhuiquan_add_layout;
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

    @OnClick({R.id.text1, R.id.text2, R.id.but1})
    public void clickView(View view) {
        if (RAUtils.isNotLegal())return;
        switch (view.getId()) {
            case R.id.text1:
                // Hides the keyboard first so it does not stay open over the date picker.
                KeyboardUtils.hideSoftInput(youhuiquan_add_Activity.this);
                Utils.StartDateTimePicker(this, "选择发放日期", new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        // The pattern gives a four-digit year, zero-padded fields and 24-hour time
                        // with seconds; the same string is shown in text1 and sent as issueDate.
                        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date);
                        text1.setText(time);
                        issueDate = time;
                    }
                });
                break;
            case R.id.text2:
                KeyboardUtils.hideSoftInput(youhuiquan_add_Activity.this);
                Utils.StartDateTimePicker(this, "截止日期", new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        // Same format as the issue date; this value is sent as closingDate.
                        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date);
                        text2.setText(time);
                        closingDate = time;
                    }
                });
                break;
            case R.id.but1:
                // Checks run in order and stop at the first empty input, so each tap shows at most
                // one toast and the request goes out only when all seven values are present.
                // Amount and count fields are sent exactly as typed, without being parsed.
                if (TextUtils.isEmpty(ed1.getText())) {
                    ToastUtils.showToast(this, "请输入优惠券名称");
                } else if (TextUtils.isEmpty(ed2.getText())) {
                    ToastUtils.showToast(this, "请输入满减金额");
                } else if (TextUtils.isEmpty(ed3.getText())) {
                    ToastUtils.showToast(this, "请输入满减金额");
                } else if (TextUtils.isEmpty(ed4.getText())) {
                    ToastUtils.showToast(this, "请输入发放数量");
                } else if (TextUtils.isEmpty(ed5.getText())) {
                    ToastUtils.showToast(this, "请输入有效期天数");
                } else if (TextUtils.isEmpty(issueDate)) {
                    ToastUtils.showToast(this, "请选择发放时间");
                } else if (TextUtils.isEmpty(closingDate)) {
                    ToastUtils.showToast(this, "请选择截止时间");
                } else {
                    // ed1 to ed5 map to couponName, full, reduce, num and term, plus the two
                    // picked dates; the string "tjRe" matches the name of the success handler
                    // below.
                    mPresenter.urldata(
                            new String(), "addyhq",
                            Utils.getmp("couponName", ed1.getText().toString(), "full", ed2.getText().toString(),
                                    "reduce", ed3.getText().toString(), "num", ed4.getText().toString(), "issueDate",
                                    issueDate, "closingDate", closingDate, "term", ed5.getText().toString()), "tjRe");
                }
                break;
        }
    }

    //添加优惠券返回
    public void tjRe(String data) {
        ToastUtils.showToast(this, "添加成功");
        finish();
    }

}
