/*
 * Shows the details of one order that is passed in as the "item" extra. initView copies the
 * order's fields into the text views and lists its products in the first list. When the order's
 * status is 4, it also shows the review block. For that status, initData requests the order's
 * review by its id, and pjRe puts the answer into the second list. initData reads the item that
 * initView stored, so it depends on initView having run first.
 */
package com.elvora.kemeileshangjia.myActivity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.hjq.bar.TitleBar;
import com.galtevia.commonlibrary.utils.DialogUtils;
import com.elvora.kemeileshangjia.R;
import com.elvora.kemeileshangjia.myAdapter.dingdan_list_xiangxi_Adapter;
import com.elvora.kemeileshangjia.myAdapter.pingjia_mendian_adapter;
import com.elvora.kemeileshangjia.myBean.dingdanBean;
import com.elvora.kemeileshangjia.myBean.pingjiaBean;
import com.elvora.kemeileshangjia.util.Utils;

import java.util.ArrayList;
import java.util.List;

public class dingdan_xiangxi_Activity extends BaseActivity {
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
    @BindView(R.id.text6)
    TextView text6;
    @BindView(R.id.text7)
    TextView text7;
    @BindView(R.id.text8)
    TextView text8;
    @BindView(R.id.myrecycle1)
    RecyclerView myrecycle1;
    @BindView(R.id.myrecycle2)
    RecyclerView myrecycle2;
    @BindView(R.id.line1)
    LinearLayout line1;
    dingdanBean item;

    /**
     * The bean travels as a Serializable extra under the key "item". initView reads it back with
     * the same key, so the key and the type must match on both sides.
     */
    public static void launch(Context context,dingdanBean item){
        Intent intent=new Intent(context,dingdan_xiangxi_Activity.class);
        intent.putExtra("item",item);
        context.startActivity(intent);
    }
    @Override
    public int getLayoutId() {
        return R.layout.dingdan_xiangxi_layout;
    }

    @Override
    protected int getTitleBar() {
        return R.id.titlebar;
    }

    @Override
    protected void onRightClickListener(View v) {

    }

    @Override
    public void initView() {
        titlebar.getTitleView().getPaint().setFakeBoldText(true);
        // If the extra is missing or is not a dingdanBean, nothing is filled in and the screen
        // closes at once.
        item=(dingdanBean) getIntent().getSerializableExtra("item");
        if (item==null){
            finish();
            return;
        }
        text1.setText(item.getStoreName());
        // Both amounts get the same "-￥" prefix in front of the raw getter value. For example, a
        // coupon price of 5 shows as "-￥5".
        text2.setText("-￥"+item.getCouponPrice());
        text3.setText("-￥"+item.getPrice());
        text4.setText(item.getOrderNum());
        text5.setText(item.getPayTime());
        text6.setText(item.getPayMethod());
        text7.setText(item.getPhone());
        text8.setText(item.getRemark());
        myrecycle1.setLayoutManager(new LinearLayoutManager(this));
        myrecycle1.setAdapter(new dingdan_list_xiangxi_Adapter(item.getOrderPageProductResponses()));

        // The layout manager for myrecycle2 is set only in this branch. initData uses the same
        // status-4 test, so pjRe only fills a list that already has a layout manager.
        if(item.getStatus()==4) {
            line1.setVisibility(View.VISIBLE);
            myrecycle2.setLayoutManager(new LinearLayoutManager(this));

        }else {
            line1.setVisibility(View.GONE);
        }
    }

    @Override
    public void initData() {
        if (item.getStatus()==4) {
            // The order's id is sent as the "orderId" parameter. The last argument matches the
            // name of pjRe below, which takes the resulting pingjiaBean.
            mPresenter.urldata(new pingjiaBean(), "dingdanpingjia", Utils.getmp("orderId", item.getId()), "pjRe");
        }
    }

    @Override
    public void initListener() {

    }

    @Override
    protected void retryStart() {

    }

    @Override
    public void showError(Throwable e, int errorType) {
        handleThrowable(e);
    }
    /**
     * The base class's loading state and the shared DialogUtils dialog are shown together.
     * dismissLoading hides both of them in the same way.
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

    /**
     * The single review is wrapped in a one-element list, because the adapter is built from a
     * list.
     */
    public void pjRe(pingjiaBean bean){
        List<pingjiaBean> listp=new ArrayList<>();
        listp.add(bean);
        myrecycle2.setAdapter(new pingjia_mendian_adapter(dingdan_xiangxi_Activity.this,listp));

    }
}
