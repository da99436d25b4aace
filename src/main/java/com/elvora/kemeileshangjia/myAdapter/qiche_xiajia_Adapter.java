/*
 * Binds each qicheBean to a row of item_qiche_xiajia_layout, showing the same image, name,
 * industry and price fields as qiche_shangjia_adapter, but with three buttons. but1 calls onDell,
 * but2 calls onBianji and but3 calls onShangjia on the listener, each with the row's item. The
 * handlers are set inside convert, so each rebind of a recycled row swaps them for ones bound to
 * its current item. A null listener leaves the buttons of every row without handlers from this
 * class.
 */
package com.elvora.kemeileshangjia.myAdapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elvora.kemeileshangjia.R;
import com.elvora.kemeileshangjia.myBean.qicheBean;
import com.elvora.kemeileshangjia.myInterface.shangpin_xiajia_interface;
import com.elvora.kemeileshangjia.util.GlideUtils;
import com.elvora.kemeileshangjia.util.Utils;

import java.util.List;

public class qiche_xiajia_Adapter extends BaseQuickAdapter<qicheBean, BaseViewHolder> {
    shangpin_xiajia_interface<qicheBean> mListener;
    public qiche_xiajia_Adapter(List<qicheBean> data, shangpin_xiajia_interface<qicheBean> mlistener) {
        super(R.layout.item_qiche_xiajia_layout, data);
        this.mListener=mlistener;
    }

    @Override
    protected void convert(BaseViewHolder helper, qicheBean item) {
        ImageView img1=helper.getView(R.id.img1);
        GlideUtils.loaderRound(item.getCoverUrl(), img1);

        helper.setText(R.id.text1,item.getCarName());
        helper.setText(R.id.text2,item.getIndustryName());
        // As in the other car adapter, each price bound is formatted by Utils.getprice on its own
        // before the " - " join.
        helper.setText(R.id.text3, Utils.getprice(item.getBeginGuidancePrice())+" - "+Utils.getprice(item.getEndGuidancePrice()));
        helper.setText(R.id.text4,Utils.getprice(item.getStorePrice()));

        if(mListener!=null){
            helper.getView(R.id.but1).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mListener.onDell(item);
                }
            });
            helper.getView(R.id.but2).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mListener.onBianji(item);
                }
            });
            helper.getView(R.id.but3).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mListener.onShangjia(item);
                }
            });
        }
    }
}
