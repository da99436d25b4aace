/*
 * Binds views from an add_shangpin_Activity layout to that activity's fields, and sends clicks on
 * eight of those views to its clickView method. The constructor does all the lookups and attaches
 * the listeners in a single pass. unbind later removes the listeners and nulls the same fields.
 * The binding holds its own references to the clickable views, so unbind can still reach their
 * listeners after the activity's fields are cleared.
 */
package com.elvora.kemeileshangjia.myActivity.shangpin;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.elvora.kemeileshangjia.R;

public class add_shangpin_Activity_ViewBinding implements Unbinder {
    /**
     * The activity being filled in. unbind sets it to null, and that null is how a second unbind
     * call is detected.
     */
    private add_shangpin_Activity target;
    /**
     * These references to the clickable views are kept only so unbind can remove their listeners.
     * This is the only reference to but1, because the activity has no field for it.
     */
    private View viewImg1;
    private View viewImg1Closed;
    private View viewBut1;
    private View viewImgSpClosed;
    private View viewImgSp;
    private View viewText3;
    private View viewText2;
    private View viewText1;

    public add_shangpin_Activity_ViewBinding(add_shangpin_Activity target) {
        // Views are looked up from the window's decor view. This constructor therefore needs the
        // activity's content view to be set already, or every required lookup fails.
        this(target, target.getWindow().getDecorView());
    }

    public add_shangpin_Activity_ViewBinding(final add_shangpin_Activity target, View source) {
        this.target = target;
        // If the id is not found, or the view has a different type, Utils throws an
        // IllegalStateException whose message includes the quoted description. The activity is
        // then left partly bound.
        target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
        View view = Utils.findRequiredView(source, R.id.text1, "field 'text1' and method 'clickView'");
        target.text1 = Utils.castView(view, R.id.text1, "field 'text1'", TextView.class);
        this.viewText1 = view;
        // Every clickable view forwards the clicked View to the same clickView, so clickView has
        // to tell them apart by the view's id. After one click, debouncing listeners ignore
        // further clicks until the main thread re-enables them, so two very fast taps produce only
        // one clickView call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickView(v);
            }
        });
        View view2 = Utils.findRequiredView(source, R.id.text2, "field 'text2' and method 'clickView'");
        target.text2 = Utils.castView(view2, R.id.text2, "field 'text2'", TextView.class);
        this.viewText2 = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickView(v);
            }
        });
        View view3 = Utils.findRequiredView(source, R.id.text3, "field 'text3' and method 'clickView'");
        target.text3 = Utils.castView(view3, R.id.text3, "field 'text3'", TextView.class);
        this.viewText3 = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickView(v);
            }
        });
        View view4 = Utils.findRequiredView(source, R.id.img_sp, "field 'img_sp' and method 'clickView'");
        target.img_sp = Utils.castView(view4, R.id.img_sp, "field 'img_sp'", ImageView.class);
        this.viewImgSp = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickView(v);
            }
        });
        View view5 = Utils.findRequiredView(source, R.id.img_sp_closed, "field 'img_sp_closed' and method 'clickView'");
        target.img_sp_closed = Utils.castView(view5, R.id.img_sp_closed, "field 'img_sp_closed'", ImageView.class);
        this.viewImgSpClosed = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickView(v);
            }
        });
        View view6 = Utils.findRequiredView(source, R.id.img1, "field 'img1' and method 'clickView'");
        target.img1 = Utils.castView(view6, R.id.img1, "field 'img1'", ImageView.class);
        this.viewImg1 = view6;
        view6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickView(v);
            }
        });
        View view7 = Utils.findRequiredView(source, R.id.img1_closed, "field 'img1_closed' and method 'clickView'");
        target.img1_closed = Utils.castView(view7, R.id.img1_closed, "field 'img1_closed'", ImageView.class);
        this.viewImg1Closed = view7;
        view7.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickView(v);
            }
        });
        // The recycler views and edit texts only get fields and have no click handling. They are
        // still required, so any one missing from the layout stops construction.
        target.myrecycle1 = Utils.findRequiredViewAsType(source, R.id.myrecycle1, "field 'myrecycle1'", RecyclerView.class);
        target.myrecycle2 = Utils.findRequiredViewAsType(source, R.id.myrecycle2, "field 'myrecycle2'", RecyclerView.class);
        target.ed1 = Utils.findRequiredViewAsType(source, R.id.ed1, "field 'ed1'", EditText.class);
        target.ed2 = Utils.findRequiredViewAsType(source, R.id.ed2, "field 'ed2'", EditText.class);
        target.ed3 = Utils.findRequiredViewAsType(source, R.id.ed3, "field 'ed3'", EditText.class);
        target.ed4 = Utils.findRequiredViewAsType(source, R.id.ed4, "field 'ed4'", EditText.class);
        target.ed5 = Utils.findRequiredViewAsType(source, R.id.ed5, "field 'ed5'", EditText.class);
        target.ed6 = Utils.findRequiredViewAsType(source, R.id.ed6, "field 'ed6'", EditText.class);
        target.ed7 = Utils.findRequiredViewAsType(source, R.id.ed7, "field 'ed7'", EditText.class);
        // but1 is bound for clicks only, which is why its description names just the method and
        // the activity gets no field for it.
        View view8 = Utils.findRequiredView(source, R.id.but1, "method 'clickView'");
        this.viewBut1 = view8;
        view8.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickView(v);
            }
        });
    }

    @Override
    public void unbind() {
        // The target is copied into a local and the field is nulled before any cleanup. A repeated
        // call therefore falls through to the exception below instead of clearing things twice.
        add_shangpin_Activity target = this.target;
        if (target != null) {
            this.target = null;
            // Nulling these fields stops the activity from keeping references to its views once
            // the binding is released.
            target.titlebar = null;
            target.text1 = null;
            target.text2 = null;
            target.text3 = null;
            target.img_sp = null;
            target.img_sp_closed = null;
            target.img1 = null;
            target.img1_closed = null;
            target.myrecycle1 = null;
            target.myrecycle2 = null;
            target.ed1 = null;
            target.ed2 = null;
            target.ed3 = null;
            target.ed4 = null;
            target.ed5 = null;
            target.ed6 = null;
            target.ed7 = null;
            // Each listener is an anonymous class that holds the target activity. Removing it
            // stops the views from keeping the activity alive after unbind.
            this.viewText1.setOnClickListener(null);
            this.viewText1 = null;
            this.viewText2.setOnClickListener(null);
            this.viewText2 = null;
            this.viewText3.setOnClickListener(null);
            this.viewText3 = null;
            this.viewImgSp.setOnClickListener(null);
            this.viewImgSp = null;
            this.viewImgSpClosed.setOnClickListener(null);
            this.viewImgSpClosed = null;
            this.viewImg1.setOnClickListener(null);
            this.viewImg1 = null;
            this.viewImg1Closed.setOnClickListener(null);
            this.viewImg1Closed = null;
            this.viewBut1.setOnClickListener(null);
            this.viewBut1 = null;
            return;
        }
        // This is reached only when unbind has already run. The constructor always sets a target,
        // because a null one would fail there first.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
