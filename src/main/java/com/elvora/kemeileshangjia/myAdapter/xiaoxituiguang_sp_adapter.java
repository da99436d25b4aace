/*
 * Shows product beans in a list. Each row has a rounded cover image loaded through GlideUtils, the
 * product name, and the price after the yuan sign.
 */
package com.elvora.kemeileshangjia.myAdapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elvora.kemeileshangjia.R;
import com.elvora.kemeileshangjia.myBean.shangpin_bean;
import com.elvora.kemeileshangjia.util.GlideUtils;

import java.util.List;

public class xiaoxituiguang_sp_adapter extends BaseQuickAdapter<shangpin_bean, BaseViewHolder> {


    public xiaoxituiguang_sp_adapter(List<shangpin_bean> data) {
        super(R.layout.item_xiaoxituiguang_sp_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, shangpin_bean item) {
        ImageView img = holder.getView(R.id.img1);
        GlideUtils.loaderRound(item.getCoverUrl(), img);
        holder.setText(R.id.text1, item.getProductName());
        // The price is appended as it comes, e.g. 9.9 shows as "￥9.9".
        holder.setText(R.id.text2, "￥" + item.getPrice());
    }
}
