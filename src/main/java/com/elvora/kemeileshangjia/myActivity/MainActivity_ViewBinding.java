/*
 * Looks up three views of a MainActivity by resource id and stores them in its fields, then clears
 * them on unbind. Create the binding once per activity; unbind can run only once, since it nulls
 * its own target reference first.
 */
package com.elvora.kemeileshangjia.myActivity;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.elvora.kemeileshangjia.R;

public class MainActivity_ViewBinding implements Unbinder {
    private MainActivity target;

    public MainActivity_ViewBinding(MainActivity target) {
        // With no explicit root, the window's decor view is searched, so the activity's content
        // view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public MainActivity_ViewBinding(MainActivity target, View source) {
        this.target = target;

        target.mFlChange = Utils.findRequiredViewAsType(source, R.id.fl_change, "field 'mFlChange'", FrameLayout.class);
        target.mView = Utils.findRequiredView(source, R.id.view, "field 'mView'");
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", CommonTabLayout.class);
    }

    @Override
    public void unbind() {
        MainActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mFlChange = null;
        target.mView = null;
        target.mTabLayout = null;
    }
}
