/*
 * Binds each order row of item_dingdan_list_layout with three text fields and a nested vertical
 * list of that order's products, shown through dingdan_list_xiangxi_Adapter.
 */
package com.elvora.kemeileshangjia.myAdapter;

import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elvora.kemeileshangjia.R;
import com.elvora.kemeileshangjia.myBean.dingdanBean;

import java.util.List;

public class dingdan_list_adapter extends BaseQuickAdapter<dingdanBean,BaseViewHolder> {
    public dingdan_list_adapter(List<dingdanBean> data) {
        super(R.layout.item_dingdan_list_layout, data);


    }

    @Override
    protected void convert(BaseViewHolder helper, dingdanBean item) {
        helper.setText(R.id.text1,item.getOrderNum());
        helper.setText(R.id.text2,item.getStatusSr());
        helper.setText(R.id.text3,item.getPrice());
        RecyclerView myrecycle1=helper.getView(R.id.myrecycle1);
        // A new layout manager and nested adapter are created on every bind, so a recycled row
        // always shows the current item's products.
        myrecycle1.setLayoutManager(new LinearLayoutManager(mContext));
        myrecycle1.setAdapter(new dingdan_list_xiangxi_Adapter(item.getOrderPageProductResponses()));
        // Touches on the nested list are passed to the row's own view, so the row still reacts to
        // them. The row's return value decides whether the event counts as consumed.
        myrecycle1.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return helper.itemView.onTouchEvent(event);
            }
        });
    }
}
