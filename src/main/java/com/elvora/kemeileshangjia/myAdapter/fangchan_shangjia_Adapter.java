/*
 * Binds each fangchanBean row of item_fangchan_shangjia_layout: a rounded cover, name, location,
 * type and price fields, and an address label. It also wires button but1 to pass the row's item to
 * the optional shangpin_shangjia_interface listener through onXiajia.
 */
package com.elvora.kemeileshangjia.myAdapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elvora.kemeileshangjia.R;
import com.elvora.kemeileshangjia.myBean.fangchanBean;
import com.elvora.kemeileshangjia.myInterface.shangpin_shangjia_interface;
import com.elvora.kemeileshangjia.util.GlideUtils;

import java.util.List;

public class fangchan_shangjia_Adapter extends BaseQuickAdapter<fangchanBean, BaseViewHolder> {
    shangpin_shangjia_interface<fangchanBean> mlistener;

    public fangchan_shangjia_Adapter(List<fangchanBean> data, shangpin_shangjia_interface<fangchanBean> mlistener) {
        super(R.layout.item_fangchan_shangjia_layout, data);
        this.mlistener = mlistener;
    }

    @Override
    protected void convert(BaseViewHolder helper, fangchanBean item) {
        ImageView img1 = helper.getView(R.id.img1);
        GlideUtils.loaderRound(item.getCoverUrl(), img1, 10);
        helper.setText(R.id.text1, item.getHouseName());
        // Province, city and area are joined with no separator between them.
        helper.setText(R.id.text2, item.getProvince() + item.getCity() + item.getArea());
        helper.setText(R.id.text3, item.getIndustryName());
        helper.setText(R.id.text4, item.getHouseTypeName());
        // The price is wrapped in a fixed prefix and suffix by string concatenation.
        helper.setText(R.id.text5, "\uffe5" + item.getPrice() + "/m\u00b2");
        helper.setText(R.id.text7, "地址：" + item.getAddress());

        // With a null listener, this adapter gives but1 no click handler.
        if (mlistener != null) {
            helper.getView(R.id.but1).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The item captured at bind time is passed, not one looked up by position at
                    // click time.
                    mlistener.onXiajia(item);
                }
            });
        }


    }
}
