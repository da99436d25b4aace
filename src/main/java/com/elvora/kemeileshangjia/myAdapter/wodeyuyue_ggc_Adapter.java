/*
 * Fills each row of an appointment list for wodeyuyueBean_ggc items: a rounded cover image loaded
 * through GlideUtils, then title, subtitle, status text, ranges, day count, address and total
 * price, and demand.
 */
package com.elvora.kemeileshangjia.myAdapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elvora.kemeileshangjia.R;
import com.elvora.kemeileshangjia.myBean.wodeyuyueBean_ggc;
import com.elvora.kemeileshangjia.util.GlideUtils;

import java.util.List;

public class wodeyuyue_ggc_Adapter extends BaseQuickAdapter<wodeyuyueBean_ggc, BaseViewHolder> {

    public wodeyuyue_ggc_Adapter(List<wodeyuyueBean_ggc> data) {
        super(R.layout.item_wodeyuyue_ggc_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, wodeyuyueBean_ggc item) {
        ImageView img = holder.getView(R.id.img1);
        GlideUtils.loaderRound(item.getCoverUrl(), img);
        holder.setText(R.id.text1, item.getTitle());
        holder.setText(R.id.text11, item.getSubtitle());
        holder.setText(R.id.text2, item.getstatusSr());
        holder.setText(R.id.text3, item.getRanges());
        // The day count gets a 天 suffix, e.g. 3 shows as "3天".
        holder.setText(R.id.text4, item.getDayNum() + "天");
        // Province, city, area and street address are joined in that order with no separator.
        holder.setText(R.id.text5, item.getProvince() + item.getCity() + item.getArea() + item.getAddress());
        holder.setText(R.id.text6, "￥" + item.getTotalPrice());
        holder.setText(R.id.text7, item.getDemand());
    }
}
