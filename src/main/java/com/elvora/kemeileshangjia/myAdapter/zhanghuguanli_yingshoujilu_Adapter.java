/*
 * Shows income records as list rows, filling each row's date, product name, sales volume and price
 * from one bean, with no click handling.
 */
package com.elvora.kemeileshangjia.myAdapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elvora.kemeileshangjia.R;
import com.elvora.kemeileshangjia.myBean.yingshoujiluBean;

import java.util.List;

public class zhanghuguanli_yingshoujilu_Adapter extends BaseQuickAdapter<yingshoujiluBean, BaseViewHolder> {


    public zhanghuguanli_yingshoujilu_Adapter(List<yingshoujiluBean> data) {
        super(R.layout.item_zhanghuguanli_yingshoujilu_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, yingshoujiluBean item) {
        holder.setText(R.id.text1, item.getCreateTime());
        holder.setText(R.id.text2, item.getProductName());
        holder.setText(R.id.text3, item.getSalesVolume());
        // The currency sign is prefixed as text, so a price of 35 shows as "￥35".
        holder.setText(R.id.text4, "￥" + item.getPrice());
    }
}
