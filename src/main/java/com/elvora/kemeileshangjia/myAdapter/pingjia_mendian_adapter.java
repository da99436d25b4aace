/*
 * Does the same binding as pingjia_adapter for item_pingjia_mendian_layout rows (head image,
 * nickname, review text and a three-column grid of the pipe-separated review images) and also
 * shows three scores from the bean on the MaterialRatingBar views pf1, pf2 and pf3.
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

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class pingjia_mendian_adapter  extends BaseQuickAdapter<pingjiaBean, BaseViewHolder> {
    Activity act;
    public pingjia_mendian_adapter(Activity act , List<pingjiaBean> data) {
        super(R.layout.item_pingjia_mendian_layout, data);
        this.act = act;
    }

    @Override
    protected void convert(BaseViewHolder helper, pingjiaBean item) {

        // Escaping the pipe matters because split reads its argument as a regex; null or empty
        // input gives an empty list.
        List<String> images_list = TextUtils.isEmpty(item.getEvaluateImage()) ? new ArrayList<String>() : Arrays.asList(item.getEvaluateImage().split("\\|"));
        RecyclerView myrecycle = helper.getView(R.id.myrecycle);
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 3);
        myrecycle.setLayoutManager(layoutManager);
        // A new GridLayoutManager and img_adapter are set on every bind, so a recycled row never
        // keeps the previous item's images; with 3 spans, 5 images fill two rows.
        myrecycle.setAdapter(new img_adapter(act,R.layout.item_img_110_layout, images_list));

        ImageView img1 = helper.getView(R.id.img1);
        GlideUtils.loaderCircle(item.getHeadImage(), img1, R.mipmap.icon);

        helper.setText(R.id.text1,item.getNickName());
        helper.setText(R.id.text2,item.getEvaluateMsg());

        MaterialRatingBar pf1=helper.getView(R.id.pf1);
        MaterialRatingBar pf2=helper.getView(R.id.pf2);
        MaterialRatingBar pf3=helper.getView(R.id.pf3);

        // All three ratings are set on every bind, so a reused row never shows the previous
        // review's scores.
        pf1.setRating(item.getStoreServiceScope());
        pf2.setRating(item.getProductScope());
        pf3.setRating(item.getRenovationScope());
    }
}
