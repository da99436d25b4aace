/*
 * Binds each tixianjiluBean to a row of item_tixianjilu_layout. It fills four text fields with the
 * creation time, the price after a yuan sign, the pay method and the user name, as the bean
 * returns them.
 */
package com.elvora.kemeileshangjia.myAdapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elvora.kemeileshangjia.R;
import com.elvora.kemeileshangjia.myBean.tixianjiluBean;

import java.util.List;

public class tixianjilu_Adapter extends BaseQuickAdapter<tixianjiluBean, BaseViewHolder> {

    public tixianjilu_Adapter(List<tixianjiluBean> data) {
        super(R.layout.item_tixianjilu_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, tixianjiluBean item) {
        helper.setText(R.id.text1, item.getCreateTime());
        helper.setText(R.id.text3, "￥"+item.getPrice());
        helper.setText(R.id.text4, item.getPayMethod());
        helper.setText(R.id.text5, item.getUserName());

    }
}
