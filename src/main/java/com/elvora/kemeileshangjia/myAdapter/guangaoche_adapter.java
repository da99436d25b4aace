/*
 * Binds each guanggaocheBean to a row of item_guanggaoche_layout. Five text fields come straight
 * from the bean's getters, the price gets a yuan sign and a per-day suffix, and the cover URL goes
 * to GlideUtils.loader with the row's image view. No click handling is set here.
 */
package com.elvora.kemeileshangjia.myAdapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elvora.kemeileshangjia.R;
import com.elvora.kemeileshangjia.myBean.guanggaocheBean;
import com.elvora.kemeileshangjia.util.GlideUtils;

import java.util.List;

public class guangaoche_adapter extends BaseQuickAdapter<guanggaocheBean, BaseViewHolder> {
    public guangaoche_adapter(List<guanggaocheBean> data) {
        super(R.layout.item_guanggaoche_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, guanggaocheBean item) {
        helper.setText(R.id.text1, item.getTitle());
        helper.setText(R.id.text2, item.getSubtitle());
        helper.setText(R.id.text3, item.getRanges());
        // A price of 200 shows as "￥200/天".
        helper.setText(R.id.text4, "￥" + item.getPrice() + "/天");
        helper.setText(R.id.text5, item.getAvailableTime());
        helper.setText(R.id.text6, item.getExplains());

        ImageView img1 = helper.getView(R.id.img1);
        GlideUtils.loader(item.getCoverUrl(), img1);
    }
}
