/*
 * Fills item_hexiaojilu_layout rows from hexiaojiluBean objects: the cover image goes through
 * GlideUtils.loaderRound, then creation time, product name, price and original price are set as
 * text, with the original price drawn struck through.
 */
package com.elvora.kemeileshangjia.myAdapter;

import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elvora.kemeileshangjia.R;
import com.elvora.kemeileshangjia.myBean.hexiaojiluBean;
import com.elvora.kemeileshangjia.util.GlideUtils;

import java.util.List;

public class hexiaojilu_Adapter extends BaseQuickAdapter<hexiaojiluBean,BaseViewHolder> {
    public hexiaojilu_Adapter(List<hexiaojiluBean> data) {
        super(R.layout.item_hexiaojilu_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, hexiaojiluBean item) {
        ImageView img1=helper.getView(R.id.img1);
        GlideUtils.loaderRound(item.getCoverUrl(),img1);
        helper.setText(R.id.text1,item.getCreateTime());
        helper.setText(R.id.text2,item.getProductName());
        helper.setText(R.id.text3,item.getPrice());
        helper.setText(R.id.text4,item.getOriginalPrice());
        TextView text4=helper.getView(R.id.text4);
        // OR-ing the flag keeps the paint's other flags, and repeating it on a reused row changes
        // nothing because the bit is already set.
        text4.getPaint().setFlags(text4.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

    }
}
