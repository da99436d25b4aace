/*
 * Edits or deletes one voucher passed in from the list screen. initView fills the inputs and date
 * labels from the bean and highlights the use-week chip that matches it. clickView handles the
 * date pickers and chip toggles, and on submit it validates every input before sending an update
 * request that includes the voucher's id. The title bar's right button asks for confirmation and
 * then sends a delete request. Both success handlers show a toast and finish, returning to the
 * list, which reloads on resume.
 */
package com.elvora.kemeileshangjia.myActivity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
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
import com.elvora.kemeileshangjia.myBean.daijinquanBean;
import com.elvora.kemeileshangjia.myInterface.dia_log_interface;
import com.elvora.kemeileshangjia.util.RAUtils;
import com.elvora.kemeileshangjia.util.ToastUtils;
import com.elvora.kemeileshangjia.util.Utils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class daijinquan_xg_activity extends BaseActivity {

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
    @BindView(R.id.ed6)
    EditText ed6;
    @BindView(R.id.ed7)
    EditText ed7;
    @BindView(R.id.text1)
    TextView text1;
    @BindView(R.id.text2)
    TextView text2;
    @BindView(R.id.text3)
    TextView text3;
    @BindView(R.id.text4)
    TextView text4;
    /**
     * Kept apart from the text views because the submit checks and the request read these strings,
     * which come either from the bean or from the date picker callbacks.
     */
    String issueDate;
    String closingDate;
    daijinquanBean item;
    /**
     * 0 selects the first use-week option (text3) and 1 selects the second (text4); the update
     * request sends the matching string.
     */
    int type = 0;

    public static void launch(Context context,daijinquanBean daijinquanBean) {
        Intent it = new Intent(context, daijinquan_xg_activity.class);
        it.putExtra("item",daijinquanBean);
        context.startActivity(it);
    }

    @Override
    public int getLayoutId() {
        return R.layout.daijinquan_xg_layout;
    }

    @Override
    public void initView() {
        titlebar.getTitleView().getPaint().setFakeBoldText(true);
        // The bean arrives as a Serializable extra from the list screen's launch; without it the
        // screen closes at once, because every later action reads item.
        item = (daijinquanBean) getIntent().getSerializableExtra("item");
        if (item == null) {
            finish();
            return;
        }
        ed1.setText(item.getCashName());
        ed2.setText(item.getPrice());
        ed3.setText(item.getDenomination());
        ed4.setText(item.getNum());
        ed5.setText(item.getLimitNum());
        ed6.setText(item.getConsumptionDescription());
        ed7.setText(item.getUseTime());
        issueDate = item.getIssueDate();
        text1.setText(issueDate);
        closingDate = item.getClosingDate();
        text2.setText(closingDate);

        // If useWeek matches neither string, type stays at its default of 0 and neither chip is
        // restyled, so the highlight then comes only from the layout.
        if ("周一到周五".equals(item.getUseWeek())) {
            type = 0;
            text3.setTextColor(Color.parseColor("#B91397"));
            text3.setBackgroundResource(R.drawable.bg_round_3_b91);
            text4.setTextColor(Color.parseColor("#999999"));
            text4.setBackgroundResource(R.drawable.bg_round_3_e7);
        } else if ("周一到周日".equals(item.getUseWeek())) {
            type = 1;
            text4.setTextColor(Color.parseColor("#B91397"));
            text4.setBackgroundResource(R.drawable.bg_round_3_b91);
            text3.setTextColor(Color.parseColor("#999999"));
            text3.setBackgroundResource(R.drawable.bg_round_3_e7);
        }
    }

    @Override
    public void initData() {

    }

    @OnClick({R.id.text1, R.id.text2, R.id.text3, R.id.text4, R.id.but1})
    public void clickView(View view) {
        // Any click returns early when RAUtils.isNotLegal() reports true.
        if (RAUtils.isNotLegal()) {
            return;
        }
        switch (view.getId()) {
            case R.id.text1:
                KeyboardUtils.hideSoftInput(this);
                // The picker callback formats the chosen date as yyyy-MM-dd HH:mm:ss and stores it
                // in both the label and issueDate, which is the value actually submitted.
                Utils.StartDatePicker(this, "选择发放日期", new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        String time = new SimpleDateFormat(
                                "yyyy-MM-dd HH:mm:ss").format(date);
                        text1.setText(time);
                        issueDate = time;
                    }
                });
                break;
            case R.id.text2:
                KeyboardUtils.hideSoftInput(this);
                Utils.StartDatePicker(this, "选择截止日期", new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        String time = new SimpleDateFormat(
                                "yyyy-MM-dd HH:mm:ss").format(date);
                        text2.setText(time);
                        closingDate = time;
                    }
                });
                break;
            case R.id.text3:
                // Selecting a chip sets type and swaps the highlight color and background between
                // text3 and text4, using the same styling initView applies.
                type = 0;
                text3.setTextColor(Color.parseColor("#B91397"));
                text3.setBackgroundResource(R.drawable.bg_round_3_b91);
                text4.setTextColor(Color.parseColor("#999999"));
                text4.setBackgroundResource(R.drawable.bg_round_3_e7);
                break;
            case R.id.text4:
                type = 1;
                text4.setTextColor(Color.parseColor("#B91397"));
                text4.setBackgroundResource(R.drawable.bg_round_3_b91);
                text3.setTextColor(Color.parseColor("#999999"));
                text3.setBackgroundResource(R.drawable.bg_round_3_e7);
                break;
            case R.id.but1:
                // Inputs are checked in order, and the first empty one shows its prompt and stops
                // the submit, so each tap shows at most one message.
                if (TextUtils.isEmpty(ed1.getText())) {
                    ToastUtils.showToast(this, "请输入代金券名称");
                    return;
                }
                if (TextUtils.isEmpty(ed2.getText())) {
                    ToastUtils.showToast(this, "请输入售价");
                    return;
                }
                if (TextUtils.isEmpty(ed3.getText())) {
                    ToastUtils.showToast(this, "请输入代金券面额");
                    return;
                }
                if (TextUtils.isEmpty(ed4.getText())) {
                    ToastUtils.showToast(this, "请输入发放个数");
                    return;
                }
                if (TextUtils.isEmpty(ed5.getText())) {
                    ToastUtils.showToast(this, "请输入限购数量");
                    return;
                }
                if (TextUtils.isEmpty(ed6.getText())) {
                    ToastUtils.showToast(this, "请输入消费说明");
                    return;
                }
                if (TextUtils.isEmpty(ed7.getText())) {
                    ToastUtils.showToast(this, "请输入每天可使用的时间");
                    return;
                }
                // issueDate and closingDate can be null when the bean carried none and no date was
                // picked; TextUtils.isEmpty treats null as empty.
                if (TextUtils.isEmpty(issueDate)) {
                    ToastUtils.showToast(this, "请选择开始日期");
                    return;
                }
                if (TextUtils.isEmpty(closingDate)) {
                    ToastUtils.showToast(this, "请选择结束日期");
                    return;
                }

                // The update request sends every input plus the voucher's id; "tjRe" matches the
                // handler that shows a success message and closes the screen, after which the list
                // reloads on resume.
                mPresenter.urldata(new String(), "xgdjq",
                        Utils.getmp("cashName", ed1.getText().toString(),
                                "price", ed2.getText().toString(),
                                "denomination", ed3.getText().toString(),
                                "num", ed4.getText().toString(),
                                "issueDate", issueDate,
                                "closingDate", closingDate,
                                "useTime", ed7.getText().toString(),
                                "limitNum", ed5.getText().toString(),
                                "useWeek", type == 0 ? "周一到周五" : "周一到周日",
                                "consumptionDescription", ed6.getText().toString(),
                                "id", item.getId()
                        ), "tjRe");
                break;
        }
    }

    public void tjRe(String s) {
        ToastUtils.showToast(this, "修改成功");
        finish();
    }

    @Override
    protected int getTitleBar() {
        return R.id.titlebar;
    }

    @Override
    protected void onRightClickListener(View view) {
        // Deletion runs only from the dialog's confirm callback; the request carries just the id
        // and names scRe as its handler.
        Utils.DiaLog(this, "确定要删除该代金券？", new dia_log_interface() {
            @Override
            public void onQueding() {
                mPresenter.urldata(new String(), "scdjq",
                        Utils.getmp("id", item.getId()), "scRe");
            }
        });
    }

    public void scRe(String s) {
        ToastUtils.showToast(this, "删除成功");
        finish();
    }

    /**
     * This screen has no refresh layout to stop, so errors are only handed to handleThrowable.
     */
    @Override
    public void showError(Throwable e, int errorCode) {
        handleThrowable(e);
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
    protected void retryStart() {

    }

    @Override
    public void initListener() {

    }
}
