/*
 * Binds each shangpin_bean to a row of item_shangpin_xiajia_layout with a rounded cover, the
 * product name and a yuan-prefixed price. Three buttons are routed to the listener: but1 to
 * onDell, but2 to onBianji and but3 to onShangjia, each given the row's item. convert runs
 * whenever a row is bound, so the handlers are recreated to capture the item now in that recycled
 * view.
 */
package com.elvora.kemeileshangjia.myAdapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elvora.kemeileshangjia.R;
import com.elvora.kemeileshangjia.myBean.shangpin_bean;
import com.elvora.kemeileshangjia.myInterface.shangpin_xiajia_interface;
import com.elvora.kemeileshangjia.util.GlideUtils;

import java.util.List;

public class shangpin_xiajia_adapter  extends BaseQuickAdapter<shangpin_bean, BaseViewHolder> {
    shangpin_xiajia_interface mlistener;
    public shangpin_xiajia_adapter(List<shangpin_bean> data, shangpin_xiajia_interface mlistener) {
        super(R.layout.item_shangpin_xiajia_layout, data);
        this.mlistener=mlistener;
    }

    @Override
    protected void convert(BaseViewHolder helper, shangpin_bean item) {
        ImageView img1=helper.getView(R.id.img1);
        GlideUtils.loaderRound(item.getCoverUrl(), img1);

        helper.setText(R.id.text1,item.getProductName());
        helper.setText(R.id.text2,"￥"+item.getPrice());

        // The listener is set once in the constructor, so this check gives every row the three
        // handlers or none of them.
        if(mlistener!=null){
            helper.getView(R.id.but1).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mlistener.onDell(item);
                }
            });
            helper.getView(R.id.but2).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mlistener.onBianji(item);
                }
            });
            helper.getView(R.id.but3).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mlistener.onShangjia(item);
                }
            });
        }
    }
}
