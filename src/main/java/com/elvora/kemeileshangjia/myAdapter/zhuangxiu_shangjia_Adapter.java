/*
 * Lists renovation cases, showing for each a rounded cover image, a title and a starting price per
 * square metre. Each row's button passes the whole bean to the listener's onXiajia, so the
 * receiving screen gets the full item rather than only its id.
 */
package com.elvora.kemeileshangjia.myAdapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elvora.kemeileshangjia.R;
import com.elvora.kemeileshangjia.myBean.zhuangxiuBean;
import com.elvora.kemeileshangjia.myInterface.shangpin_shangjia_interface;
import com.elvora.kemeileshangjia.util.GlideUtils;

import java.util.List;

public class zhuangxiu_shangjia_Adapter extends BaseQuickAdapter<zhuangxiuBean, BaseViewHolder> {

    /**
     * Typed to zhuangxiuBean so the callback receives the item itself; when it is null the row
     * button has no handler.
     */
    shangpin_shangjia_interface<zhuangxiuBean> mlistener;

    public zhuangxiu_shangjia_Adapter(List<zhuangxiuBean> data, shangpin_shangjia_interface<zhuangxiuBean> mListener) {
        super(R.layout.item_zhuangxiu_shangjia_layout, data);
        this.mlistener = mListener;
    }

    @Override
    protected void convert(BaseViewHolder holder, zhuangxiuBean item) {
        ImageView img1 = holder.getView(R.id.img1);
        GlideUtils.loaderRound(item.getCoverUrl(), img1);
        holder.setText(R.id.text1, item.getCaseTitle());
        // A price of 80 shows as "￥80/m²起".
        holder.setText(R.id.text2, "￥" + item.getPrice() + "/m²起");

        if (mlistener != null) {
            // The handler is reassigned on every bind, so a recycled row hands over its current
            // item.
            holder.getView(R.id.but1).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mlistener.onXiajia(item);
                }
            });
        }

    }

}
