/*
 * Static helpers for screen size, dp and px conversion, raw dimen values, view visibility, list
 * scroll position, window alpha and refresh colors. The helpers do not depend on each other.
 * dip2px and px2dip read density from the application instance, not from a passed Context.
 * getXmlDef reuses one shared TypedValue under a lock.
 */
package com.elvora.kemeileshangjia.util;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.elvora.kemeileshangjia.App;
import com.elvora.kemeileshangjia.R;

public class WidgetUtils {
    /**
     * Scratch buffer for getXmlDef; because it is static and shared, its only use is inside a
     * synchronized block on itself.
     */
    private static TypedValue mTmpValue = new TypedValue();

    public static int getScreenWidth(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.widthPixels;
    }

    public static int getScreenHeight(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.heightPixels;
    }


    public static int dip2px(float dpValue) {
        float scale = App.getInstance().getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds positive values to nearest: 10dp at density 2.75
        // gives 27.5 + 0.5 = 28.
        return (int) (dpValue * scale + 0.5f);
    }

    public static int px2dip(float pxValue) {
        float scale = App.getInstance().getResources().getDisplayMetrics().density;
        // Same rounding in the other direction: 100px at density 3 gives 33.33 + 0.5, truncated to
        // 33.
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * 获取dimen资源在xml中写的数值（不换算单位）
     *
     * @param id      dimen
     */
    public static int getXmlDef(Context context, int id) {
        synchronized (mTmpValue) {
            TypedValue value = mTmpValue;
            // Passing true follows resource references to the final value. complexToFloat then
            // takes the number as written, with no display scaling. A 16dp dimen yields 16, and
            // the cast drops any fraction.
            context.getResources().getValue(id, value, true);
            return (int) TypedValue.complexToFloat(value.data);
        }
    }

    public static void setViewVisible(View v, boolean visible) {
        if (v != null) {
            if (visible) {
                // The current state is compared first, so setVisibility is only called on a real
                // change. Hiding uses GONE, so the view also gives up its layout space.
                if (v.getVisibility() != View.VISIBLE) {
                    v.setVisibility(View.VISIBLE);
                }
            } else {
                if (v.getVisibility() != View.GONE) {
                    v.setVisibility(View.GONE);
                }
            }
        }
    }

    public static void setViewVisibility(View v, int visibility) {
        if (v != null && v.getVisibility() != visibility) {
            v.setVisibility(visibility);
        }
    }

    public static boolean isSlideToBottom(RecyclerView recyclerView) {
        if (recyclerView == null) return false;
        // Bottom means extent plus offset covers the whole range, for example 800 + 1200 >= 2000.
        // A list shorter than its view also counts, since 0 + extent >= range.
        if (recyclerView.computeVerticalScrollExtent() + recyclerView.computeVerticalScrollOffset() >= recyclerView.computeVerticalScrollRange())
            return true;
        return false;
    }


    /**
     * 设置添加屏幕的背景透明度
     */
    public static void changeWindowAlpha(Activity activity, float bgAlpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();

        // Applies to the whole window; 1.0 is opaque and lower values let what lies behind show
        // through.
        lp.alpha = bgAlpha;// 0.0-1.0

        activity.getWindow().setAttributes(lp);

    }


    /**
     * 设置刷新风格
     */
    public static void setRefreshStyle(SwipeRefreshLayout refreshLayout) {
        refreshLayout.setColorSchemeResources(R.color.color_theme);
    }

}
