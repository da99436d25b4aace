/*
 * Collects a message push order for one product. launch passes id and name extras, initView closes
 * the screen if either is empty, and initData loads xiaoxijiageBean options into a four-column
 * grid through jgRe. Picking an option calls onselect, which stores messageAccountId and the price
 * in tot. Tapping text2 opens a time picker that sets time. but1 checks content, option and time,
 * then posts them with the product id; tjRe forwards the returned string and tot to
 * zhifu_Activity.
 */
package com.elvora.kemeileshangjia.myActivity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.hjq.bar.TitleBar;
import com.galtevia.commonlibrary.utils.DialogUtils;
import com.galtevia.commonlibrary.utils.SpaceItemDecoration;
import com.elvora.kemeileshangjia.R;
import com.elvora.kemeileshangjia.myAdapter.xiaoxituiguang_adapter;
import com.elvora.kemeileshangjia.myBean.xiaoxijiageBean;
import com.elvora.kemeileshangjia.myInterface.xiaoxituiguang_select_interface;
import com.elvora.kemeileshangjia.util.RAUtils;
import com.elvora.kemeileshangjia.util.ToastUtils;
import com.elvora.kemeileshangjia.util.Utils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class xiaoxituiguang_add_Activity extends BaseActivity implements xiaoxituiguang_select_interface {
    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.text1)
    TextView text1;
    @BindView(R.id.text2)
    TextView text2;
    @BindView(R.id.text3)
    TextView text3;
    @BindView(R.id.ed1)
    EditText ed1;
    @BindView(R.id.myrecycle1)
    RecyclerView myrecycle1;
    /**
     * Product id from the launch intent, sent as productId.
     */
    String id;
    String name;
    /**
     * Set only by onselect; while empty, submission is blocked.
     */
    String messageAccountId;
    /**
     * Built from the picker as HH:mm:ss; null until a time is chosen.
     */
    String time;
    xiaoxituiguang_adapter adapter;
    /**
     * Price of the last selected option, passed on for payment; 0.0 until an option is picked.
     */
    double tot;

    public static void launch(Context context, String id, String name) {
        Intent i = new Intent(context, xiaoxituiguang_add_Activity.class);
        i.putExtra("id", id);
        i.putExtra("name", name);
        context.startActivity(i);
    }

    @OnClick({R.id.text2, R.id.but1})
    public void clickView(@NonNull View view) {

        if (RAUtils.isNotLegal()) {
            return;
        }

        switch (view.getId()) {
            case R.id.but1:
                // Checks run in order: content, option, time. The first one that fails shows its
                // toast and nothing is sent.
                if (TextUtils.isEmpty(ed1.getText())) {
                    ToastUtils.showToast(this, "请输入内容");
                    return;
                }
                if (TextUtils.isEmpty(messageAccountId)) {
                    ToastUtils.showToast(this, "请选择推送人数");
                    return;
                }
                if (TextUtils.isEmpty(time)) {
                    ToastUtils.showToast(this, "请选择推送时间");
                    return;
                }
                // Names tjRe, the handler below, for the String response.
                mPresenter.urldata(new String(), "xiaoxifabu",
                        Utils.getmp("content", ed1.getText().toString(),
                                "messageAccountId", messageAccountId,
                                "productId", id,
                                "time", time), "tjRe");
                break;
            case R.id.text2:
                Utils.ShowTimePicker(this, "选择时间", new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        // The picker supplies hours and minutes; ":00" is appended, so text2 shows
                        // 09:30 while time holds 09:30:00.
                        String t = new SimpleDateFormat("HH:mm").format(date);
                        text2.setText(t);
                        xiaoxituiguang_add_Activity.this.time = t + ":00";
                    }
                });

                break;
        }
    }

    public void tjRe(String s) {
        zhifu_Activity.launch(this, s, tot, "SendMessage");
    }

    @Override
    public void initView() {
        titlebar.getTitleView().getPaint().setFakeBoldText(true);
        id = getIntent().getStringExtra("id");
        // A missing id or name closes the screen before any view is filled.
        if (TextUtils.isEmpty(id)) {
            finish();
            return;
        }
        name = getIntent().getStringExtra("name");
        if (TextUtils.isEmpty(name)) {
            finish();
            return;
        }
        text1.setText(name);
        int sp5 = Utils.dp2px(this, 5);
        myrecycle1.setLayoutManager(new GridLayoutManager(this, 4));
        myrecycle1.addItemDecoration(new SpaceItemDecoration(sp5, sp5));
        // The adapter starts with no data and this activity as its select callback; jgRe fills it
        // later.
        adapter = new xiaoxituiguang_adapter(null, this);
        myrecycle1.setAdapter(adapter);
    }

    @Override
    public void initData() {
        // showError closes the screen only when state is 1, the value passed last here.
        mPresenter.urldata(new ArrayList<xiaoxijiageBean>(), "xiaoxijg", null, "jgRe", true, 1);
    }

    @Override
    public void showError(Throwable e, int state) {
        handleThrowable(e);
        // Only state 1 closes the screen; other failures are just reported through
        // handleThrowable.
        if (state == 1) {
            finish();
        }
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

    public void jgRe(ArrayList<xiaoxijiageBean> xiaoxijiageBeans) {
        // Replaces the grid's data with the fetched options.
        adapter.setNewData(xiaoxijiageBeans);
    }

    @Override
    public void onselect(xiaoxijiageBean xiaoxijiageBean) {
        messageAccountId = xiaoxijiageBean.getId();
        // The label shows the price after ￥, while tot keeps the number for payment.
        text3.setText("￥" + xiaoxijiageBean.getPrice());
        tot = xiaoxijiageBean.getPrice();
    }

    @Override
    public int getLayoutId() {
        return R.layout.xiaoxituiguang_add_layout;
    }

    @Override
    protected int getTitleBar() {
        return R.id.titlebar;
    }

    @Override
    public void initListener() {

    }

    @Override
    protected void retryStart() {

    }

    @Override
    protected void onRightClickListener(View v) {

    }
}
