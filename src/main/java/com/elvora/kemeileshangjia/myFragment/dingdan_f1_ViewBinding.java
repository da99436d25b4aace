/*
 * Binds dingdan_f1's three TextView fields to the views with matching ids under a given root, and
 * clears them again on unbind.
 */
package com.elvora.kemeileshangjia.myFragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvora.kemeileshangjia.R;

public class dingdan_f1_ViewBinding implements Unbinder {
    private dingdan_f1 target;

    @UiThread
    public dingdan_f1_ViewBinding(dingdan_f1 target, View source) {
        this.target = target;

        // If a view is missing or has the wrong type, the lookup throws, and the error names the
        // field from the description string.
        target.text1 = Utils.findRequiredViewAsType(source, R.id.text1, "field 'text1'", TextView.class);
        target.text2 = Utils.findRequiredViewAsType(source, R.id.text2, "field 'text2'", TextView.class);
        target.text3 = Utils.findRequiredViewAsType(source, R.id.text3, "field 'text3'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        dingdan_f1 target = this.target;
        // A second unbind throws, because the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.text1 = null;
        target.text2 = null;
        target.text3 = null;
    }
}
