/*
 * Binds one product line per dingdanshangpinBean: a rounded cover image loaded through GlideUtils,
 * the product name, and price and quantity text.
 */
package com.elvora.kemeileshangjia.myAdapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elvora.kemeileshangjia.R;
import com.elvora.kemeileshangjia.myBean.dingdanBean;
import com.elvora.kemeileshangjia.util.GlideUtils;

import java.util.List;

public class dingdan_list_xiangxi_Adapter extends BaseQuickAdapter<dingdanBean.dingdanshangpinBean,BaseViewHolder> {



    public dingdan_list_xiangxi_Adapter(List<dingdanBean.dingdanshangpinBean> data) {
        super(R.layout.item_dingdan_list_xiangxi_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, dingdanBean.dingdanshangpinBean item) {
        ImageView img1= helper.getView(R.id.img1);
        GlideUtils.loaderRound(item.getCoverUrl(),img1);
        helper.setText(R.id.text1,item.getProductName());
        // Price and quantity are built by plain string concatenation, so a null getter result
        // shows as the text null.
        helper.setText(R.id.text2,"\uffe5"+item.getPrice());
        helper.setText(R.id.text3,"X"+item.getNum());
    }
}
