/*
 * Binds the views of the coupon editing activity's layout to its fields and sends clicks on three
 * of them to its clickView method. The constructor looks up each view by ID from a root view, and
 * unbind later clears those fields and listeners. unbind may run only once per binding, since a
 * second call throws.
 */
package com.elvora.kemeileshangjia.myActivity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.elvora.kemeileshangjia.R;

public class youhuiquan_xg_Activity_ViewBinding implements Unbinder {
    private youhuiquan_xg_Activity target;

    private View view2131231447;
    private View view2131231456;
    private View view2131230893;

    public youhuiquan_xg_Activity_ViewBinding(youhuiquan_xg_Activity target) {
        // Uses the window's decor view as the lookup root, so the activity's layout must already
        // be set before this runs.
        this(target, target.getWindow().getDecorView());
    }

    public youhuiquan_xg_Activity_ViewBinding(final youhuiquan_xg_Activity target, View source) {
        this.target = target;

        View view;
        // Throws if the ID is missing or the view has another type; the quoted text names the
        // field in that error.
        target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
        target.ed1 = Utils.findRequiredViewAsType(source, R.id.ed1, "field 'ed1'", EditText.class);
        target.ed2 = Utils.findRequiredViewAsType(source, R.id.ed2, "field 'ed2'", EditText.class);
        target.ed3 = Utils.findRequiredViewAsType(source, R.id.ed3, "field 'ed3'", EditText.class);
        target.ed4 = Utils.findRequiredViewAsType(source, R.id.ed4, "field 'ed4'", EditText.class);
        target.ed5 = Utils.findRequiredViewAsType(source, R.id.ed5, "field 'ed5'", EditText.class);
        view = Utils.findRequiredView(source, R.id.text1, "field 'text1' and method 'clickView'");
        target.text1 = Utils.castView(view, R.id.text1, "field 'text1'", TextView.class);
        // The view is kept so unbind can detach its listener later.
        view2131231447 = view;
        // Butter Knife's debouncing listener drops a repeated click until the next frame, so a
        // fast double tap calls clickView once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.text2, "field 'text2' and method 'clickView'");
        target.text2 = Utils.castView(view, R.id.text2, "field 'text2'", TextView.class);
        view2131231456 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickView(p0);
            }
        });
        // but1 has no field on the activity; only its listener is wired.
        view = Utils.findRequiredView(source, R.id.but1, "method 'clickView'");
        view2131230893 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickView(p0);
            }
        });
    }

    @Override
    public void unbind() {
        youhuiquan_xg_Activity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later unbind call fail the check above.
        this.target = null;

        target.titlebar = null;
        target.ed1 = null;
        target.ed2 = null;
        target.ed3 = null;
        target.ed4 = null;
        target.ed5 = null;
        target.text1 = null;
        target.text2 = null;

        // Removing the listener drops the anonymous class's reference to the activity.
        view2131231447.setOnClickListener(null);
        view2131231447 = null;
        view2131231456.setOnClickListener(null);
        view2131231456 = null;
        view2131230893.setOnClickListener(null);
        view2131230893 = null;
    }
}
