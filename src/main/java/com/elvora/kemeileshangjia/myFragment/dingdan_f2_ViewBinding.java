/*
 * Connects dingdan_f2 to its layout. The constructor fills the search box, pager, tab bar and two
 * text fields, and sends taps on line1 and line2 to target.clickView. unbind undoes all of it.
 */
package com.elvora.kemeileshangjia.myFragment;

import android.view.View;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.elvora.kemeileshangjia.R;

public class dingdan_f2_ViewBinding implements Unbinder {
    private dingdan_f2 target;

    /**
     * These views are kept only so that unbind can remove their click listeners.
     */
    private View line1View;
    private View line2View;

    @UiThread
    public dingdan_f2_ViewBinding(final dingdan_f2 target, View source) {
        this.target = target;

        target.searchinput = Utils.findRequiredViewAsType(source, R.id.searchinput, "field 'searchinput'", SearchView.class);
        target.frag_page = Utils.findRequiredViewAsType(source, R.id.frag_page, "field 'frag_page'", ViewPager.class);
        target.tab_layout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tab_layout'", TabLayout.class);
        target.text1 = Utils.findRequiredViewAsType(source, R.id.text1, "field 'text1'", TextView.class);
        target.text2 = Utils.findRequiredViewAsType(source, R.id.text2, "field 'text2'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.line1, "method 'clickView'");
        line1View = view;
        // The debouncing listener ignores taps that come in quick succession, so a fast double tap
        // calls clickView once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Both rows share clickView, which receives the tapped view and can tell them
                // apart by its id.
                target.clickView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.line2, "method 'clickView'");
        line2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickView(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        dingdan_f2 target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.searchinput = null;
        target.frag_page = null;
        target.tab_layout = null;
        target.text1 = null;
        target.text2 = null;

        // The listeners are removed before the fields are dropped, so the views stop calling into
        // a fragment whose bindings are gone.
        line1View.setOnClickListener(null);
        line1View = null;
        line2View.setOnClickListener(null);
        line2View = null;
    }
}
