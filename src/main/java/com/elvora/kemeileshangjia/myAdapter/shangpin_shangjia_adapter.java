/*
 * Binds each shangpin_bean to a row of item_shangpin_shangjia_layout with a rounded cover, the
 * product name and its price after a yuan sign. When but1 is tapped, the row's item goes to
 * onXiajia. The handler is rebuilt on every bind, so a recycled row always reports the item it
 * currently shows. With a null listener no handler is attached.
 */
package com.elvora.kemeileshangjia.myAdapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elvora.kemeileshangjia.R;
import com.elvora.kemeileshangjia.myBean.shangpin_bean;
import com.elvora.kemeileshangjia.myInterface.shangpin_shangjia_interface;
import com.elvora.kemeileshangjia.util.GlideUtils;

import java.util.List;

public class shangpin_shangjia_adapter extends BaseQuickAdapter<shangpin_bean, BaseViewHolder> {
    shangpin_shangjia_interface mlistener;
    public shangpin_shangjia_adapter(List<shangpin_bean> data, shangpin_shangjia_interface mlistener) {
        super(R.layout.item_shangpin_shangjia_layout, data);
        this.mlistener=mlistener;
    }

    @Override
    protected void convert(BaseViewHolder helper, shangpin_bean item) {
        ImageView img=helper.getView(R.id.img1);
        GlideUtils.loaderRound(item.getCoverUrl(),img);

        helper.setText(R.id.text1,item.getProductName());
        helper.setText(R.id.text2,"￥"+item.getPrice());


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
