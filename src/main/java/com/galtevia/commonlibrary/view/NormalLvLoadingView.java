/*
 * A list-footer style compound view that inflates a layout holding a progress indicator, an
 * empty-data icon and a tip text, then styles the icon and text from XML attributes. Callers
 * switch between the loading and empty states through showLvNullTips; the two setters change the
 * icon and text later. The mShowNullIcon flag decides whether that method touches the icon at all.
 */
package com.galtevia.commonlibrary.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galtevia.commonlibrary.R;

/**
 * 描述：分页加载时的提示 loading 或者nullData
 */

public class NormalLvLoadingView extends LinearLayout {

    private Context mContext;
    private View mProgressBar;
    private ImageView mNullIconIv;
    /**
     * Starts true and is replaced by the showIcon attribute. When false, showLvNullTips leaves the
     * icon's current visibility alone rather than hiding it.
     */
    private boolean mShowNullIcon = true;
    private TextView mNullTipsTv;

    public NormalLvLoadingView(Context context) {
        this(context, null);
    }

    public NormalLvLoadingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NormalLvLoadingView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.mContext = context;
        initView(attrs);
    }

    private void initView(AttributeSet attrs) {
        // Inflation must come first, since the findViewById calls below look up children of this
        // inflated layout.
        inflate(mContext, R.layout.lay_lv_loading_tips, this);
        TypedArray array = mContext.obtainStyledAttributes(attrs, R.styleable.NormalLvLoadingView);
        mShowNullIcon = array.getBoolean(R.styleable.NormalLvLoadingView_showIcon, mShowNullIcon);
        Drawable nullIcon  = array.getDrawable(R.styleable.NormalLvLoadingView_nullIconSrc);
        float nullIconWid = array.getDimension(R.styleable.NormalLvLoadingView_nullIconWid, 0);
        float nullIconHei = array.getDimension(R.styleable.NormalLvLoadingView_nullIconHei, 0);
        String nullTipsName = array.getString(R.styleable.NormalLvLoadingView_nullTipsName);
        float nullTipsTvSize = array.getDimension(R.styleable.NormalLvLoadingView_nullTipsTvSize, 0);
        int nullTipsTvColor = array.getColor(R.styleable.NormalLvLoadingView_nullTipsTvColor, 0);
        // All attribute values are read into locals before recycling, because the array must not
        // be used afterwards.
        array.recycle();
        mProgressBar = findViewById(R.id.lay_lv_loading_pb);
        mNullIconIv = findViewById(R.id.lay_lv_loading_tips_null_iv);
        mNullTipsTv = findViewById(R.id.lay_lv_loading_tips_null_tv);

        // Both sizes must be positive, or neither is applied. For example, 48px by 0 keeps the
        // layout's own size. The cast truncates, so 48.7 becomes 48.
        if (nullIconWid > 0 && nullIconHei > 0) {
            mNullIconIv.getLayoutParams().width = (int) nullIconWid;
            mNullIconIv.getLayoutParams().height = (int) nullIconHei;
        }

        if (nullIcon != null) {
            mNullIconIv.setImageDrawable(nullIcon);
        }

        if (nullTipsTvSize > 0) {
            // getDimension already converts dp or sp to pixels, so PX units keep the size from
            // being scaled a second time.
            mNullTipsTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, nullTipsTvSize);
        }

        // opaque ARGB colors are negative ints, so only the unset default is skipped
        if (nullTipsTvColor != 0) {
            mNullTipsTv.setTextColor(nullTipsTvColor);
        }

        // A missing attribute gives null, which is shown as an empty string.
        mNullTipsTv.setText(TextUtils.isEmpty(nullTipsName) ? "" : nullTipsName);
    }

    public void setShowNullIcon(boolean showNullIcon) {
        mShowNullIcon = showNullIcon;
    }

    /**
     * Loading uses GONE so its space collapses, while icon and text use INVISIBLE and keep their
     * space. For example, (true, false) shows the progress and hides the icon and text.
     */
    public void showLvNullTips(boolean showLoading, boolean showNullTips) {
        if (mProgressBar != null)
            setViewVisible(mProgressBar, showLoading);
        if (mNullIconIv != null && mShowNullIcon)
            setViewVisibility(mNullIconIv, showNullTips ? VISIBLE : INVISIBLE);
        if (mNullTipsTv != null)
            setViewVisibility(mNullTipsTv, !showNullTips ? INVISIBLE : VISIBLE);
    }

    public void setNullIcon(int resId){
        // A resId of 0 or less is ignored, leaving the current image.
        if (mNullIconIv != null&&resId>0)
            mNullIconIv.setImageDrawable(getResources().getDrawable(resId));
    }

    public void setNullTipsString(String tipString){
        if (mNullTipsTv != null)
            mNullTipsTv.setText(TextUtils.isEmpty(tipString) ? "" : tipString);
    }

    /**
     * Each branch calls setVisibility only when the state actually changes.
     */
    private static void setViewVisible(View v, boolean visible) {
        if (v == null) {
            return;
        }
        if (visible) {
            if (v.getVisibility() != View.VISIBLE) {
                v.setVisibility(View.VISIBLE);
            }
        } else {
            if (v.getVisibility() != View.GONE) {
                v.setVisibility(View.GONE);
            }
        }
    }

    public static void setViewVisibility(View v, int visibility) {
        if (v != null && v.getVisibility() != visibility)
            v.setVisibility(visibility);
    }
}
