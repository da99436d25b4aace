/*
 * Binds yuyue_fc_Bean appointments into rows and lets the merchant accept those with status 1.
 * Each row shows house name, status, industry, house type, price per square metre, address,
 * customer name, phone and reservation date. The accept button passes the item id to
 * jiedan_interface.onJiedan. Rows of any other status hide the button and show line1 instead.
 */
package com.elvora.kemeileshangjia.myAdapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elvora.kemeileshangjia.R;
import com.elvora.kemeileshangjia.myBean.yuyue_fc_Bean;
import com.elvora.kemeileshangjia.myInterface.jiedan_interface;
import com.elvora.kemeileshangjia.util.GlideUtils;

import java.util.List;

public class yuyuechuli_fc_Adapter extends BaseQuickAdapter<yuyue_fc_Bean, BaseViewHolder> {
    jiedan_interface mlistener;

    public yuyuechuli_fc_Adapter(List<yuyue_fc_Bean> data,jiedan_interface mlistener) {
        super(R.layout.item_yuyuechuli_fc_layout, data);
        this.mlistener=mlistener;
    }

    @Override
    protected void convert(BaseViewHolder holder, yuyue_fc_Bean item) {
        ImageView img=holder.getView(R.id.img1);
        GlideUtils.loaderRound(item.getCoverUrl(),img);
        holder.setText(R.id.text1, item.getHouseName());
        holder.setText(R.id.text2, item.getstatusSr());
        holder.setText(R.id.text3, item.getIndustryName());
        holder.setText(R.id.text4, item.getHouseTypeName());
        // The price is shown per square metre, e.g. 50 becomes "￥50/m²".
        holder.setText(R.id.text5, "￥"+item.getPrice()+"/m²");
        holder.setText(R.id.text6, item.getProvince()+item.getCity()+item.getArea()+item.getAddress());
        holder.setText(R.id.text7, item.getNickName());
        holder.setText(R.id.text8, item.getUserPhone());
        holder.setText(R.id.text9, item.getReservationDate());
        Button but1=holder.getView(R.id.but1);
        LinearLayout line1=holder.getView(R.id.line1);
        // Exactly one of but1 and line1 is visible, and both are set in each branch so recycled
        // rows stay consistent.
        if (item.getStatus()==1){
            but1.setVisibility(View.VISIBLE);
            line1.setVisibility(View.GONE);
        }else {
            but1.setVisibility(View.GONE);
            line1.setVisibility(View.VISIBLE);
        }
        // With no listener given, the button never gets a click handler.
        if (mlistener!=null){
            // The handler is replaced on each bind so the captured id matches the row's current
            // item.
            but1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mlistener.onJiedan(item.getId());
                }
            });
        }
    }
}
