/*
 * Item decoration that spreads a fixed spacing across the columns of a grid of spanCount columns.
 * It works out each item's column and row from its adapter position, and the two flags decide
 * whether the side edges and the top and bottom edges get spacing.
 */
package com.elvora.kemeileshangjia.myAdapter;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 网格间距：includeEdge 左右两边留间距，includeVerticalEdge 首行上方、末行下方留间距
 */
public class GridSpacingItemNotBothDecoration extends RecyclerView.ItemDecoration {
    private final int spanCount;
    private final int spacing;
    private final boolean includeEdge;
    private final boolean includeVerticalEdge;

    public GridSpacingItemNotBothDecoration(int spanCount, int spacing, boolean includeEdge, boolean includeVerticalEdge) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.includeEdge = includeEdge;
        this.includeVerticalEdge = includeVerticalEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Taking the column as position modulo spanCount assumes every item spans exactly one
        // column.
        int column = position % spanCount;
        if (includeEdge) {
            // Example with spanCount 3 and spacing 30: column 0 gets left 30 and right 10, column
            // 1 gets 20 and 20, column 2 gets 10 and 30, so each gap between items and each outer
            // edge is 30.
            outRect.left = spacing - column * spacing / spanCount;
            outRect.right = (column + 1) * spacing / spanCount;
        } else {
            // Same numbers without edges: column 0 gets 0 and 20, column 1 gets 10 and 10, column
            // 2 gets 20 and 0, so the gaps are still 30 and the outer edges are 0.
            outRect.left = column * spacing / spanCount;
            outRect.right = spacing - (column + 1) * spacing / spanCount;
        }
        // Every row after the first gets top spacing; the first row gets it only when
        // includeVerticalEdge is set.
        if (position >= spanCount || includeVerticalEdge) {
            outRect.top = spacing;
        }
        // Compares row indexes: with 7 items and 3 columns, the last row is (7-1)/3 = 2, so only
        // position 6 gets bottom spacing.
        if (includeVerticalEdge && position / spanCount == (state.getItemCount() - 1) / spanCount) {
            outRect.bottom = spacing;
        }
    }
}
