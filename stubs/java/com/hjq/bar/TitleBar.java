// Stand-in for TitleBar (getActivity/TitleBar, not served here): a bar with a back item on the left, the title in the
// middle and an optional right item, whose clicks go to OnTitleBarListener. In layout XML: app:title and
// app:rightTitle (declare-styleable TitleBar in stubs/res/values/stubs_attrs.xml); no right item without rightTitle.
package com.hjq.bar;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.elvora.kemeileshangjia.R;

public class TitleBar extends FrameLayout {
    private final TextView titleView;
    private OnTitleBarListener listener;

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMinimumHeight((int) (48 * getResources().getDisplayMetrics().density));
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TitleBar);
        add("返回", Gravity.START | Gravity.CENTER_VERTICAL, 0);
        titleView = add(a.getString(R.styleable.TitleBar_title), Gravity.CENTER, 1);
        titleView.setTextSize(18);
        String right = a.getString(R.styleable.TitleBar_rightTitle);
        a.recycle();
        if (!TextUtils.isEmpty(right)) add(right, Gravity.END | Gravity.CENTER_VERTICAL, 2);
    }

    private TextView add(CharSequence text, int gravity, int item) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        view.setPadding(padding, 0, padding, 0);
        view.setOnClickListener(v -> {
            if (listener == null) return;
            if (item == 0) listener.onLeftClick(v);
            else if (item == 1) listener.onTitleClick(v);
            else listener.onRightClick(v);
        });
        addView(view, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, gravity));
        return view;
    }

    public TextView getTitleView() {
        return titleView;
    }

    public TitleBar setTitle(CharSequence title) {
        titleView.setText(title);
        return this;
    }

    public TitleBar setOnTitleBarListener(OnTitleBarListener listener) {
        this.listener = listener;
        return this;
    }
}
