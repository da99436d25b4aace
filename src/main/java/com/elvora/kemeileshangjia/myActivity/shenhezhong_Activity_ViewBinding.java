/*
 * Binds and releases the single titlebar field of shenhezhong_Activity. The constructor looks the
 * title bar up by id under a root view, and unbind clears it; a second unbind throws
 * IllegalStateException.
 */
package com.elvora.kemeileshangjia.myActivity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.elvora.kemeileshangjia.R;

public class shenhezhong_Activity_ViewBinding implements Unbinder {
    private shenhezhong_Activity target;

    /**
     * Searches the window's decor view, so the layout must already be set when this runs.
     */
    public shenhezhong_Activity_ViewBinding(shenhezhong_Activity target) {
        this(target, target.getWindow().getDecorView());
    }

    public shenhezhong_Activity_ViewBinding(shenhezhong_Activity target, View source) {
        this.target = target;

        target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    }

    @Override
    public void unbind() {
        shenhezhong_Activity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titlebar = null;
    }
}
