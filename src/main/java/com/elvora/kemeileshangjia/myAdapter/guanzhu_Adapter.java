/*
 * Binds each guanzhuBean in a list to a row of item_guanzhu_layout, putting the head image into
 * img1 and the nickname into text1.
 */
package com.elvora.kemeileshangjia.myAdapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elvora.kemeileshangjia.R;
import com.elvora.kemeileshangjia.myBean.guanzhuBean;
import com.elvora.kemeileshangjia.util.GlideUtils;

import java.util.List;

public class guanzhu_Adapter extends BaseQuickAdapter<guanzhuBean, BaseViewHolder> {
    public guanzhu_Adapter(List<guanzhuBean> data) {
        super(R.layout.item_guanzhu_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, guanzhuBean item) {
        ImageView img1=helper.getView(R.id.img1);
        GlideUtils.loaderCircle(item.getHeadImage(),img1,R.mipmap.icon);

        helper.setText(R.id.text1,item.getNickName());
    }
}
