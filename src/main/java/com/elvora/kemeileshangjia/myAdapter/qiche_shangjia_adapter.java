/*
 * Binds each qicheBean to a row of item_qiche_shangjia_layout with a rounded cover image, the car
 * name, the industry name and prices. When but1 is tapped, the row's item goes to the listener's
 * onXiajia. convert runs for every bound row and reattaches the handler, so it captures the item
 * the recycled view shows now. With a null listener no handler is attached.
 */
package com.elvora.kemeileshangjia.myAdapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elvora.kemeileshangjia.R;
import com.elvora.kemeileshangjia.myBean.qicheBean;
import com.elvora.kemeileshangjia.myInterface.shangpin_shangjia_interface;
import com.elvora.kemeileshangjia.util.GlideUtils;
import com.elvora.kemeileshangjia.util.Utils;

import java.util.List;

public class qiche_shangjia_adapter extends BaseQuickAdapter<qicheBean, BaseViewHolder> {
    shangpin_shangjia_interface<qicheBean> mlistener;
    public qiche_shangjia_adapter(List<qicheBean> data, shangpin_shangjia_interface<qicheBean> mlistener) {
        super(R.layout.item_qiche_shangjia_layout, data);
        this.mlistener=mlistener;
    }

    @Override
    protected void convert(BaseViewHolder helper, qicheBean item) {
        ImageView img1=helper.getView(R.id.img1);
        GlideUtils.loaderRound(item.getCoverUrl(),img1);

        helper.setText(R.id.text1,item.getCarName());
        helper.setText(R.id.text2,item.getIndustryName());
        // Both ends of the guidance price range pass through Utils.getprice separately and are
        // joined with " - ", so the formatting applies to each end on its own.
        helper.setText(R.id.text3,Utils.getprice(item.getBeginGuidancePrice())+" - "+Utils.getprice(item.getEndGuidancePrice()));
        helper.setText(R.id.text4,Utils.getprice(item.getStorePrice()));


        if(mlistener!=null){
            helper.getView(R.id.but1).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mlistener.onXiajia(item);
                }
            });
        }
    }
}
