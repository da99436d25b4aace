/*
 * Image view that clips its drawing to a rectangle with rounded top corners and square bottom
 * corners. onDraw builds the path from the view's current size on every draw, then lets the base
 * class draw inside that clip.
 */
package com.elvora.kemeileshangjia.myview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.elvora.kemeileshangjia.util.Utils;

/**
 * 功能：控制图片圆角
 */

public class ShapedImageView extends AppCompatImageView {
    /**
     * Eight values form x/y radius pairs in the order Path.addRoundRect expects: top-left,
     * top-right, bottom-right, bottom-left. The top corners get Utils.dp2px of 5 and the bottom
     * corners 0. getContext() is already set here because field initializers run after the super
     * constructor.
     */
    private float[] rids = {
            Utils.dp2px(getContext(), 5),
            Utils.dp2px(getContext(), 5),
            Utils.dp2px(getContext(), 5),
            Utils.dp2px(getContext(), 5),
            Utils.dp2px(getContext(), 0),
            Utils.dp2px(getContext(), 0),
            Utils.dp2px(getContext(), 0),
            Utils.dp2px(getContext(), 0)
            };

    public ShapedImageView(Context context) {
        super(context);
    }

    public ShapedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ShapedImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Path path=new Path();
        int width=getWidth();
        int height=getHeight();
        RectF rectF=new RectF(0,0,width,height);
        path.addRoundRect(rectF,rids, Path.Direction.CW);
        canvas.clipPath(path);
        super.onDraw(canvas);
    }
}
