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
import com.elvora.kemeileshangjia.util.RAUtils;
import com.elvora.kemeileshangjia.util.ToastUtils;
import com.elvora.kemeileshangjia.util.Utils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class daijinquan_add_activity extends BaseActivity {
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

    int type = 0;
    String issueDate;
    String closingDate;

    public static void launch(Context context) {
        context.startActivity(new Intent(context, daijinquan_add_activity.class));
    }


    @Override
    public int getLayoutId() {
        return R.layout.daijinquan_add_layout;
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
    protected int getTitleBar() {
        return R.id.titlebar;
    }

    @Override
    protected void onRightClickListener(View view) {

    }

    @Override
    protected void retryStart() {

    }

    @Override
    public void showError(Throwable e, int errorType) {
        handleThrowable(e);
    }

    @OnClick({R.id.but1,R.id.text1,R.id.text2,R.id.text3,R.id.text4})
    public void clickView(View v){
        if(RAUtils.isNotLegal()){
            return;
        }
        switch (v.getId()){
            case R.id.but1:
                if(TextUtils.isEmpty(ed1.getText())){
                    ToastUtils.showToast(this,"请输入代金券名称");
                    return;
                }
                if(TextUtils.isEmpty(ed2.getText())){
                    ToastUtils.showToast(this,"请输入售价");
                    return;
                }
                if(TextUtils.isEmpty(ed3.getText())){
                    ToastUtils.showToast(this,"请输入代金券面额");
                    return;
                }
                if(TextUtils.isEmpty(ed4.getText())){
                    ToastUtils.showToast(this,"请输入发放个数");
                    return;
                }
                if(TextUtils.isEmpty(ed5.getText())){
                    ToastUtils.showToast(this,"请输入限购数量");
                    return;
                }
                if(TextUtils.isEmpty(ed6.getText())){
                    ToastUtils.showToast(this,"请输入消费说明");
                    return;
                }
                if(TextUtils.isEmpty(ed7.getText())){
                    ToastUtils.showToast(this,"请输入每天可使用的时间");
                    return;
                }
                if(TextUtils.isEmpty(issueDate)){
                    ToastUtils.showToast(this,"请选择开始日期");
                    return;
                }
                if(TextUtils.isEmpty(closingDate)){
                    ToastUtils.showToast(this,"请选择结束日期");
                    return;
                }

                mPresenter
                        .urldata(new String(),"adddjq", Utils.getmp(
                                "cashName",ed1.getText().toString(),
                                "price",ed2.getText().toString(),
                                "denomination",ed3.getText().toString(),
                                "num",ed4.getText().toString(),
                                "issueDate",issueDate,
                                "closingDate",closingDate,
                                "useTime",ed7.getText().toString(),
                                "limitNum",ed5.getText().toString(),
                                "useWeek",type==0?"周一到周五":"周一到周日",
                                "consumptionDescription",ed6.getText().toString()
                        ),"tjRe");
                break;

            case R.id.text1:
                KeyboardUtils.hideSoftInput(this);
                Utils.StartDatePicker(this, "选择发放日期", new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {//选中事件回调
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        String format = sdf.format(date);
                        text1.setText(format);
                        issueDate=format;
                    }
                });
                break;
            case R.id.text2:
                KeyboardUtils.hideSoftInput(this);
                Utils.StartDatePicker(this, "选择截止日期", new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {//选中事件回调
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        String format = sdf.format(date);
                        text2.setText(format);
                        closingDate=format;
                    }
                });
                break;
            case R.id.text3:
                type=0;
                text3.setTextColor(Color.parseColor("#B91397"));
                text3.setBackgroundResource(R.drawable.bg_round_3_b91);
                text4.setTextColor(Color.parseColor("#999999"));
                text4.setBackgroundResource(R.drawable.bg_round_3_e7);
                break;
            case R.id.text4:
                type=1;
                text4.setTextColor(Color.parseColor("#B91397"));
                text4.setBackgroundResource(R.drawable.bg_round_3_b91);
                text3.setTextColor(Color.parseColor("#999999"));
                text3.setBackgroundResource(R.drawable.bg_round_3_e7);
                break;

        }

    }
    public void tjRe(String s){
        ToastUtils.showToast(this,"添加成功");
        finish();

    }
    @Override
    public void showLoading() {
        super.showLoading();
        DialogUtils.getInstance().showLoading(daijinquan_add_activity.this);
    }

    @Override
    public void dismissLoading() {
        super.dismissLoading();
        DialogUtils.getInstance().hideLoading();
    }
}
