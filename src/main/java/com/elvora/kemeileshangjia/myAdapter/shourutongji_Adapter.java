/*
 * Binds each shourutongjiBean to a row of item_shourutongji_layout. It shows the product name,
 * then the year, month and day amounts from getYearPrice, getMouthPrice and getDayPrice, each
 * formatted by Utils.round before it is shown. No click handling is set.
 */
package com.elvora.kemeileshangjia.myAdapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elvora.kemeileshangjia.R;
import com.elvora.kemeileshangjia.myBean.shourutongjiBean;
import com.elvora.kemeileshangjia.util.Utils;

import java.util.List;

public class shourutongji_Adapter extends BaseQuickAdapter<shourutongjiBean, BaseViewHolder> {

    public shourutongji_Adapter(List<shourutongjiBean> data) {
        super(R.layout.item_shourutongji_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, shourutongjiBean item) {
        helper.setText(R.id.text1, item.getProductName());
        helper.setText(R.id.text2, Utils.round(item.getYearPrice()));
        helper.setText(R.id.text3, Utils.round(item.getMouthPrice()));
        helper.setText(R.id.text4, Utils.round(item.getDayPrice()));
    }
}
