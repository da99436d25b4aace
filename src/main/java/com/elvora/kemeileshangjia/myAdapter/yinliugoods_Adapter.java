/*
 * Shows promotion goods beans in a list, each row with a rounded cover image from GlideUtils, the
 * product name and a ￥-prefixed price.
 */
package com.elvora.kemeileshangjia.myAdapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elvora.kemeileshangjia.R;
import com.elvora.kemeileshangjia.myBean.yinliuGoodsBean;
import com.elvora.kemeileshangjia.util.GlideUtils;

import java.util.List;

public class yinliugoods_Adapter extends BaseQuickAdapter<yinliuGoodsBean, BaseViewHolder> {

    public yinliugoods_Adapter(List<yinliuGoodsBean> data) {
        super(R.layout.item_yinliugoods_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, yinliuGoodsBean item) {
        ImageView img = holder.getView(R.id.img1);
        // The rounded loading is done by GlideUtils.loaderRound, which takes the URL and the
        // target view.
        GlideUtils.loaderRound(item.getCoverUrl(), img);
        holder.setText(R.id.text1, item.getProductName());
        holder.setText(R.id.text2, "￥" + item.getPrice());
    }
}
