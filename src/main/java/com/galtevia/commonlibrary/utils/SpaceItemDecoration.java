/*
 * Gives every RecyclerView item the same spacing on all sides, whatever its position.
 */
package com.galtevia.commonlibrary.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 描述：RecyclerView 条目间距：左右相邻条目相隔 leftRight，上下相邻条目相隔 topBottom（px）
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int leftRight;
    private final int topBottom;

    public SpaceItemDecoration(int leftRight, int topBottom) {
        this.leftRight = leftRight;
        this.topBottom = topBottom;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Each item gets half the gap on each side, so two neighbours end up a full gap apart, and
        // the list's outer edges get half a gap. Odd values lose a pixel: 15 gives 7 + 7 = 14.
        outRect.set(leftRight / 2, topBottom / 2, leftRight / 2, topBottom / 2);
    }
}
