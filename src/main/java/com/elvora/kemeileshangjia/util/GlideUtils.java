/*
 * Static helpers that load a URL into an ImageView with Glide, with the view's context as the
 * request owner: plain, through a GlideRoundTransforms given a radius (5 by default), or
 * circle-cropped.
 */
package com.elvora.kemeileshangjia.util;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

public class GlideUtils {

    public static void loader(String url, ImageView iv) {
        Glide.with(iv.getContext()).load(url).into(iv);
    }

    //圆角 5dp
    public static void loaderRound(String url, ImageView iv) {
        loaderRound(url, iv, 5);
    }

    //圆角 radius dp
    public static void loaderRound(String url, ImageView iv, int radius) {
        Glide.with(iv.getContext()).load(url).apply(new RequestOptions().transform(new GlideRoundTransforms(radius))).into(iv);
    }

    public static void loaderCircle(String url, ImageView iv, int placeholder) {
        // The placeholder resource also serves as the error image, so a failed load still shows
        // it.
        Glide.with(iv.getContext()).load(url).apply(RequestOptions.circleCropTransform().placeholder(placeholder).error(placeholder)).into(iv);
    }
}
