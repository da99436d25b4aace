/*
 * Binds pingjiaBean reviews to item_pingjia_layout rows: the head image and nickname, the review
 * text, and a nested three-column grid of review images built from a pipe-separated string. The
 * Activity given to the constructor is passed on to img_adapter for that grid.
 */
package com.elvora.kemeileshangjia.myAdapter;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elvora.kemeileshangjia.R;
import com.elvora.kemeileshangjia.myBean.pingjiaBean;
import com.elvora.kemeileshangjia.util.GlideUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class pingjia_adapter  extends BaseQuickAdapter<pingjiaBean, BaseViewHolder> {
    Activity act;
    public pingjia_adapter(Activity act ,List<pingjiaBean> data) {
        super(R.layout.item_pingjia_layout, data);
        this.act = act;
    }

    @Override
    protected void convert(BaseViewHolder helper, pingjiaBean item) {

        // The pipe is escaped because split takes a regex, and a bare "|" would split between
        // every character. A null or empty string yields an empty list, and "a.jpg|b.jpg" yields
        // two entries.
        List<String> images_list = TextUtils.isEmpty(item.getEvaluateImage()) ? new ArrayList<String>() : Arrays.asList(item.getEvaluateImage().split("\\|"));
        RecyclerView myrecycle = helper.getView(R.id.myrecycle);
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 3);
        myrecycle.setLayoutManager(layoutManager);
        // A fresh layout manager and adapter are set on each bind, so a reused row shows only this
        // item's images.
        myrecycle.setAdapter(new img_adapter(act,R.layout.item_img_110_layout, images_list));

        ImageView img1 = helper.getView(R.id.img1);
        GlideUtils.loaderCircle(item.getHeadImage(), img1, R.mipmap.icon);

        helper.setText(R.id.text1,item.getNickName());
        helper.setText(R.id.text2,item.getEvaluateMsg());
    }
}
