/*
 * Binds yuyue_ggc_Bean appointments into rows and lets the merchant accept those with status 1.
 * Each row shows title, subtitle, status, ranges, day count, address, total price, customer name,
 * phone and starting rent time. The accept button passes the item id to jiedan_interface.onJiedan.
 * Other statuses hide the button and show line1.
 */
package com.elvora.kemeileshangjia.myAdapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elvora.kemeileshangjia.R;
import com.elvora.kemeileshangjia.myBean.yuyue_ggc_Bean;
import com.elvora.kemeileshangjia.myInterface.jiedan_interface;
import com.elvora.kemeileshangjia.util.GlideUtils;

import java.util.List;

public class yuyuechuli_ggc_Adapter extends BaseQuickAdapter<yuyue_ggc_Bean, BaseViewHolder> {
    jiedan_interface mlistener;

    public yuyuechuli_ggc_Adapter(List<yuyue_ggc_Bean> data,jiedan_interface mlistener) {
        super(R.layout.item_yuyuechuli_ggc_layout, data);
        this.mlistener=mlistener;
    }

    @Override
    protected void convert(BaseViewHolder holder, yuyue_ggc_Bean item) {
        ImageView img=holder.getView(R.id.img1);
        GlideUtils.loaderRound(item.getCoverUrl(),img);
        holder.setText(R.id.text1, item.getTitle());
        holder.setText(R.id.text11, item.getSubtitle());
        holder.setText(R.id.text2, item.getstatusSr());
        holder.setText(R.id.text3, item.getRanges());
        // The day count gets a 天 suffix, e.g. 7 shows as "7天".
        holder.setText(R.id.text4, item.getDayNum()+"天");
        holder.setText(R.id.text5, item.getProvince()+item.getCity()+item.getArea()+item.getAddress()+"");
        holder.setText(R.id.text6, "￥"+item.getTotalPrice());
        holder.setText(R.id.text7, item.getNickName());
        holder.setText(R.id.text8, item.getUserPhone());
        // This row shows the starting rent time where the other booking rows show a reservation
        // date.
        holder.setText(R.id.text9, item.getStartingRentTime());
        Button but1=holder.getView(R.id.but1);
        LinearLayout line1=holder.getView(R.id.line1);
        // Both views are set in each branch so a recycled row never shows both the accept button
        // and line1.
        if (item.getStatus()==1){
            but1.setVisibility(View.VISIBLE);
            line1.setVisibility(View.GONE);
        }else {
            but1.setVisibility(View.GONE);
            line1.setVisibility(View.VISIBLE);
        }
        // With no listener, no click handler is attached to the accept button.
        if (mlistener!=null){
            // The handler is rebound each time so the id it sends belongs to the item now shown.
            but1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mlistener.onJiedan(item.getId());
                }
            });
        }
    }
}
