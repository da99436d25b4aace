/*
 * Binds participation beans into rows: cover image, status text from statusSr, product name, price
 * and quantity. A reason block appears only for status 4.
 */
package com.elvora.kemeileshangjia.myAdapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elvora.kemeileshangjia.R;
import com.elvora.kemeileshangjia.myBean.yinliucanyuBean;
import com.elvora.kemeileshangjia.util.GlideUtils;

import java.util.List;

public class yinliucanyu_Adapter extends BaseQuickAdapter<yinliucanyuBean, BaseViewHolder> {

    public yinliucanyu_Adapter(List<yinliucanyuBean> data) {
        super(R.layout.item_yinliucanyu_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, yinliucanyuBean item) {
        ImageView img = holder.getView(R.id.img1);
        GlideUtils.loaderRound(item.getCoverUrl(), img);
        holder.setText(R.id.text1, item.statusSr());
        holder.setText(R.id.text2, item.getProductName());
        holder.setText(R.id.text3, "￥" + item.getPrice());
        // The quantity gets an X prefix, e.g. 2 shows as "X2".
        holder.setText(R.id.text4, "X" + item.getNum());
        LinearLayout line = holder.getView(R.id.line1);
        // Both branches set visibility so a recycled row never keeps a status-4 reason block;
        // text5 is rewritten only when the block shows.
        if (item.getStatus() == 4) {
            line.setVisibility(View.VISIBLE);
            holder.setText(R.id.text5, "原因："+item.getMsg());
        } else {
            line.setVisibility(View.GONE);
        }
    }
}
