/*
 * Gives banner slides a view inflated from item_banner_layout and leaves loading the image into it
 * to subclasses.
 */
package com.elvora.kemeileshangjia.myInterface;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.elvora.kemeileshangjia.R;
import com.youth.banner.loader.ImageLoaderInterface;

public abstract class bannerImageLoader  implements ImageLoaderInterface<View> {
    @Override
    public View createImageView(Context context) {
        // A null parent inflates the layout without attaching it anywhere.
        return LayoutInflater.from(context).inflate(R.layout.item_banner_layout, null);
    }
}
