/*
 * Shows image URLs in rows of a layout chosen by the caller, which must contain a view with id
 * img, and opens a full-screen preview of all of them when a row is tapped. On each tap the whole
 * backing list mData is turned into LocalMedia entries in the same order. PictureSelector is then
 * started from the stored Activity at the tapped item's position, so the preview can be swiped
 * through every image in the list.
 */
package com.elvora.kemeileshangjia.myAdapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elvora.kemeileshangjia.R;
import com.elvora.kemeileshangjia.util.GlideEngine;
import com.elvora.kemeileshangjia.util.GlideUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class img_adapter extends BaseQuickAdapter<String, BaseViewHolder> {
    Activity act;

    public img_adapter(Activity act, int layoutResId, List<String> data) {
        super(layoutResId, data);
        this.act = act;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView img = helper.getView(R.id.img);
        GlideUtils.loader(item, img);
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<LocalMedia> selectList = new ArrayList<>();
                //循环把图片放进集合，
                for (String x : mData) {
                    LocalMedia media = new LocalMedia();
                    media.setPath(x);
                    selectList.add(media);
                }

                PictureSelector.create(act)
                        .themeStyle(R.style.picture_default_style)
                        .isNotPreviewDownload(true)
                        .imageEngine(GlideEngine.createGlideEngine())
                        .openExternalPreview(mData.indexOf(item), selectList);
            }
        });
    }
}
