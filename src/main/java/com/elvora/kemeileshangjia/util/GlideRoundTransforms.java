/*
 * Defines a Glide bitmap transformation that center-crops to the target size and then rounds the
 * corners by a radius converted once from dp to pixels. equals, hashCode and updateDiskCacheKey
 * all depend on ID and the pixel radius, so cached results match for the same radius and stay
 * apart for different radii.
 */
package com.elvora.kemeileshangjia.util;

import android.content.res.Resources;
import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * 居中裁剪 + 圆角（半径单位 dp，0 为直角）
 */
public class GlideRoundTransforms extends BitmapTransformation {
    private static final String ID = "com.elvora.kemeileshangjia.util.GlideRoundTransforms";
    private final int radius;

    public GlideRoundTransforms(int dp) {
        // Example: at density 1.5 and 5 dp, 7.5 + 0.5 truncates to 8 px, so adding 0.5 before the
        // cast rounds to the nearest pixel.
        radius = (int) (Resources.getSystem().getDisplayMetrics().density * dp + 0.5f);
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap bitmap = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        // A radius of 0 skips rounding and returns the cropped bitmap.
        return radius > 0 ? TransformationUtils.roundedCorners(pool, bitmap, radius) : bitmap;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GlideRoundTransforms && ((GlideRoundTransforms) o).radius == radius;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() + radius;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update((ID + radius).getBytes(Charset.forName("UTF-8")));
    }
}
