/*
 * Page counter for paged loads: reset to 1, move forward one page at a time, and step back without
 * going below 1; for example 1, then 2, then a failure, gives 1 again.
 */
package com.galtevia.commonlibrary.utils;

/**
 * 描述：分页页码，从第 1 页开始
 */
public class PageUtils {

    private int mCurrentPage = 1;

    public void setFirstPage() {
        mCurrentPage = 1;
    }

    public void nextPage() {
        mCurrentPage++;
    }

    /** 加载失败时退回上一页 */
    public void previousPage() {
        if (mCurrentPage > 1) mCurrentPage--;
    }

    public int getCurrentPageForString() {
        return mCurrentPage;
    }
}
