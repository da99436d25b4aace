/*
 * Binds voucher beans into list rows through BaseQuickAdapter. Each row gets store name,
 * denomination, use week and time, and price, then one status button is styled from the bean's
 * status code.
 */
package com.elvora.kemeileshangjia.myAdapter;

import android.graphics.Color;
import android.view.View;
import android.widget.Button;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elvora.kemeileshangjia.R;
import com.elvora.kemeileshangjia.myBean.daijinquanBean;

import java.util.List;

public class wd_daijinquan_adapter extends BaseQuickAdapter<daijinquanBean, BaseViewHolder> {

    public wd_daijinquan_adapter(List<daijinquanBean> data) {
        super(R.layout.item_wd_daijinquan_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, daijinquanBean item) {
        holder.setText(R.id.text0, item.getStoreName());
        holder.setText(R.id.text1, item.getDenomination());
        holder.setText(R.id.text2, item.getUseWeek() + " " + item.getUseTime());
        // The price is appended after the yuan sign as it comes, e.g. 30 shows as "￥30".
        holder.setText(R.id.text3, "￥" + item.getPrice());
        Button button = holder.getView(R.id.but1);
        // The button is hidden before the switch so a recycled row doesn't keep an old badge when
        // the new status is not 2, 3 or 4; INVISIBLE still keeps its space in the layout.
        button.setVisibility(View.INVISIBLE);
        //状态:2待核销3已使用4已过期
        switch (item.getStatus()) {
            // Each case sets visibility, background, text colour and label together, so a visible
            // state fully replaces whatever the recycled button held.
            case 2:
                button.setVisibility(View.VISIBLE);
                button.setBackgroundResource(R.drawable.bg_round_12_ffc435);
                button.setTextColor(Color.BLACK);
                button.setText("待核销");
                break;
            case 3:
                button.setVisibility(View.VISIBLE);
                button.setBackgroundResource(R.drawable.bg_round_12_f6f6f6);
                button.setTextColor(Color.BLACK);
                button.setText("已使用");
                break;
            case 4:
                button.setVisibility(View.VISIBLE);
                button.setBackgroundResource(R.drawable.bg_round_12_bd1119);
                button.setTextColor(Color.WHITE);
                button.setText("已过期");
                break;
        }
    }
}
