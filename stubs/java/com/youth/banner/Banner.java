// Stand-in for banner 1.x (youth5201314/banner 1.4.x, not served here): a carousel (ViewPager) whose pages the
// ImageLoaderInterface creates and fills, one per item of update(list); it turns the page every setDelayTime ms,
// shows dots for BannerConfig.CIRCLE_INDICATOR at the bottom (left 5, centre 6, right 7) and reports page clicks.
package com.youth.banner;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoaderInterface;

import java.util.ArrayList;
import java.util.List;

public class Banner extends FrameLayout {
    private final List<Object> items = new ArrayList<>();
    private final ViewPager pager;
    private final LinearLayout indicator;
    private ImageLoaderInterface loader;
    private OnBannerListener listener;
    private int style = BannerConfig.CIRCLE_INDICATOR;
    private int delay = BannerConfig.TIME;
    /**
     * Autoplay keeps running while the user drags, unlike the library, which stops on touch down
     * and resumes on release.
     */
    private final Runnable turn = new Runnable() {
        @Override
        public void run() {
            // Wrapping from the last page to 0 scrolls back across every page, unlike the library,
            // which adds a copy page at each end so the loop continues seamlessly.
            pager.setCurrentItem((pager.getCurrentItem() + 1) % items.size());
            postDelayed(this, delay);
        }
    };

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        addView(pager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        indicator = new LinearLayout(context);
        indicator.setGravity(Gravity.CENTER_HORIZONTAL);
        addView(indicator, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return items.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            @SuppressWarnings("unchecked")
            public Object instantiateItem(ViewGroup container, int position) {
                View page = loader.createImageView(getContext());
                loader.displayImage(getContext(), items.get(position), page);
                page.setOnClickListener(v -> {
                    if (listener != null) listener.OnBannerClick(position);
                });
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }

            @Override
            public int getItemPosition(Object object) {
                return POSITION_NONE;
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                for (int i = 0; i < indicator.getChildCount(); i++) indicator.getChildAt(i).setAlpha(i == position ? 1f : 0.4f);
            }
        });
    }

    public void setImageLoader(ImageLoaderInterface imageLoader) {
        loader = imageLoader;
    }

    public void setOnBannerListener(OnBannerListener listener) {
        this.listener = listener;
    }

    public void setBannerStyle(int bannerStyle) {
        style = bannerStyle;
    }

    public void setIndicatorGravity(int gravity) {
        indicator.setGravity(gravity == 5 ? Gravity.START : gravity == 7 ? Gravity.END : Gravity.CENTER_HORIZONTAL);
    }

    public void setDelayTime(int delayTime) {
        delay = delayTime;
    }

    public void start() {
        removeCallbacks(turn);
        pager.getAdapter().notifyDataSetChanged();
        indicator.removeAllViews();
        int size = (int) (6 * getResources().getDisplayMetrics().density);
        // Only CIRCLE_INDICATOR draws anything here; for the library's other styles, such as the
        // number indicator, the stub leaves the indicator empty.
        for (int i = 0; style == BannerConfig.CIRCLE_INDICATOR && items.size() > 1 && i < items.size(); i++) {
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(0xFFFFFFFF);
            View view = new View(getContext());
            view.setBackground(dot);
            view.setAlpha(i == pager.getCurrentItem() ? 1f : 0.4f);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
            lp.setMargins(size / 2, size, size / 2, size);
            indicator.addView(view, lp);
        }
        if (items.size() > 1) postDelayed(turn, delay);
    }

    public void update(List<?> imageUrls) {
        items.clear();
        items.addAll(imageUrls);
        start();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(turn);
        super.onDetachedFromWindow();
    }
}
