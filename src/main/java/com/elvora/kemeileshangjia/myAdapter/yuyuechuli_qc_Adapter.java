/*
 * Binds yuyue_qc_Bean appointments into rows and lets the merchant accept those with status 1.
 * Each row shows car name, status, industry, guidance price range, business phone, address,
 * customer name, phone and reservation date. The accept button sends the item id through
 * jiedan_interface.onJiedan. Other statuses hide the button and show line1.
 */
package com.elvora.kemeileshangjia.myAdapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elvora.kemeileshangjia.R;
import com.elvora.kemeileshangjia.myBean.yuyue_qc_Bean;
import com.elvora.kemeileshangjia.myInterface.jiedan_interface;
import com.elvora.kemeileshangjia.util.GlideUtils;
import com.elvora.kemeileshangjia.util.Utils;

import java.util.List;

public class yuyuechuli_qc_Adapter extends BaseQuickAdapter<yuyue_qc_Bean, BaseViewHolder> {
    jiedan_interface mlistener;

    public yuyuechuli_qc_Adapter(List<yuyue_qc_Bean> data,jiedan_interface mlistener) {
        super(R.layout.item_yuyuechuli_qc_layout, data);
        this.mlistener=mlistener;
    }

    @Override
    protected void convert(BaseViewHolder holder, yuyue_qc_Bean item) {
        ImageView img=holder.getView(R.id.img1);
        GlideUtils.loaderRound(item.getCoverUrl(),img);
        holder.setText(R.id.text1, item.getCarName());
        holder.setText(R.id.text2, item.getstatusSr());
        holder.setText(R.id.text3, item.getIndustryName());
        // Each end of the guidance price goes through Utils.getprice, and the two results are
        // joined as "low - high".
        holder.setText(R.id.text4, Utils.getprice(item.getBeginGuidancePrice())+" - "+Utils.getprice(item.getEndGuidancePrice()));
        // The business phone is shown after a fixed "商家电话:" label.
        holder.setText(R.id.text5, "商家电话:"+item.getBusinessPhone());
        holder.setText(R.id.text6, item.getProvince()+item.getCity()+item.getArea()+item.getAddress());
        holder.setText(R.id.text7, item.getNickName());
        holder.setText(R.id.text8, item.getUserPhone());
        holder.setText(R.id.text9, item.getReservationDate());
        LinearLayout line1=holder.getView(R.id.line1);
        Button but1=holder.getView(R.id.but1);
        // Only status 1 shows the accept button; every other status shows line1. Both are set in
        // each branch so recycling can't leave a stale state.
        if (item.getStatus()==1){
            but1.setVisibility(View.VISIBLE);
            line1.setVisibility(View.GONE);
        }else {
            but1.setVisibility(View.GONE);
            line1.setVisibility(View.VISIBLE);
        }
        // With a null listener the accept button gets no click handler.
        if (mlistener!=null){
            // The handler is replaced on every bind so the captured id matches the current item.
            but1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mlistener.onJiedan(item.getId());
                }
            });
        }
    }
}
