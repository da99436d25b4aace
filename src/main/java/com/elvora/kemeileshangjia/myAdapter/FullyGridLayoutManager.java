/*
 * GridLayoutManager subclass whose only member is a constructor that passes the context, span
 * count, orientation and reverse-layout flag straight to the base class.
 */
package com.elvora.kemeileshangjia.myAdapter;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * 嵌在滚动布局中的网格：RecyclerView 自动测量(wrap_content)时按全部条目高度测量
 */
public class FullyGridLayoutManager extends GridLayoutManager {

    public FullyGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }
}
