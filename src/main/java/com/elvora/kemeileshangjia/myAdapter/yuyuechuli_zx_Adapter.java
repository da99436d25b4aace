/*
 * Binds each appointment record to one list row through the BaseQuickAdapter library. convert
 * fills in the rounded cover image, the title, the status text, the price, the booking count and
 * the customer's details. It then uses the record's status to decide whether the row shows its
 * button or its details row. When a listener was supplied, a tap on the button sends the record's
 * id to that listener's onJiedan.
 */
package com.elvora.kemeileshangjia.myAdapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elvora.kemeileshangjia.R;
import com.elvora.kemeileshangjia.myBean.yuyue_zx_Bean;
import com.elvora.kemeileshangjia.myInterface.jiedan_interface;
import com.elvora.kemeileshangjia.util.GlideUtils;

import java.util.List;

public class yuyuechuli_zx_Adapter extends BaseQuickAdapter<yuyue_zx_Bean, BaseViewHolder> {

    /**
     * Callback for the row button; when it is null no click handler is attached, so tapping does
     * nothing.
     */
    jiedan_interface mlistener;

    public yuyuechuli_zx_Adapter(List<yuyue_zx_Bean> data, jiedan_interface mListener) {
        super(R.layout.item_yuyuechuli_zx_layout, data);
        this.mlistener = mListener;
    }

    @Override
    protected void convert(BaseViewHolder holder, yuyue_zx_Bean item) {
        ImageView img1 = holder.getView(R.id.img1);
        // GlideUtils.loaderRound loads the cover URL into the recycled view, replacing whatever
        // image the row held before.
        GlideUtils.loaderRound(item.getCoverUrl(), img1);

        holder.setText(R.id.text1, item.getCaseTitle());
        holder.setText(R.id.text2, item.getstatusSr());
        // The label is built by concatenation, so a price of 120 shows as "￥120/m²".
        holder.setText(R.id.text3, "￥" + item.getPrice() + "/m²");
        holder.setText(R.id.text4, item.getSalesVolume() + "人预约过");

        holder.setText(R.id.text5, item.getCaseTitle());
        holder.setText(R.id.text7, item.getNickName());
        holder.setText(R.id.text8, item.getUserPhone());
        holder.setText(R.id.text9, item.getReservationDate());

        LinearLayout line1 = holder.getView(R.id.line1);
        Button but1 = holder.getView(R.id.but1);

        // only status 1 shows the accept button; every other status shows the details row
        if (item.getStatus() == 1) {
            but1.setVisibility(View.VISIBLE);
            line1.setVisibility(View.GONE);
        } else if (item.getStatus() == 4) {
            but1.setVisibility(View.GONE);
            line1.setVisibility(View.VISIBLE);
        } else {
            but1.setVisibility(View.GONE);
            line1.setVisibility(View.VISIBLE);
        }

        // The handler is attached again on every bind, so a recycled row reports the id of the
        // item it now shows, not one bound earlier.
        if (mlistener != null) {
            but1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mlistener.onJiedan(item.getId());
                }
            });
        }

    }
}
