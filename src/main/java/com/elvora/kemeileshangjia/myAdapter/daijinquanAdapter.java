/*
 * Renders each daijinquanBean into one row of item_daijinquan_layout. The row shows the cash name,
 * then the price, quantity and closing date, each after a fixed label.
 */
package com.elvora.kemeileshangjia.myAdapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elvora.kemeileshangjia.R;
import com.elvora.kemeileshangjia.myBean.daijinquanBean;

import java.util.List;

public class daijinquanAdapter extends BaseQuickAdapter<daijinquanBean,BaseViewHolder> {
    public daijinquanAdapter(List<daijinquanBean> data) {
        super(R.layout.item_daijinquan_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, daijinquanBean item) {
        helper.setText(R.id.tvMoney,item.getCashName());
        // Example: a price of 10 shows "价格：10". String concatenation turns a null value into the
        // text "null".
        helper.setText(R.id.tvPrice,"价格："+item.getPrice());
        helper.setText(R.id.tvNum,"发放数量："+item.getNum()+"个");
        helper.setText(R.id.tvValidPeriod,"有效期："+item.getClosingDate());

    }
}
