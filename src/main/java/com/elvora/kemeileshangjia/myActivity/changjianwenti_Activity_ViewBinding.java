/*
 * Binds a changjianwenti_Activity's title bar and RecyclerView from its view tree into the
 * activity's fields, and unbind nulls them again. The one-argument constructor searches the
 * window's decor view, while the two-argument one takes any root that contains both ids.
 */
package com.elvora.kemeileshangjia.myActivity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.elvora.kemeileshangjia.R;

public class changjianwenti_Activity_ViewBinding implements Unbinder {
    private changjianwenti_Activity target;

    public changjianwenti_Activity_ViewBinding(changjianwenti_Activity target) {
        this(target, target.getWindow().getDecorView());
    }

    public changjianwenti_Activity_ViewBinding(changjianwenti_Activity target, View source) {
        this.target = target;

        target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
        target.myrecycle1 = Utils.findRequiredViewAsType(source, R.id.myrecycle1, "field 'myrecycle1'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        changjianwenti_Activity target = this.target;
        // The first unbind already nulled the target, so a repeated call throws instead of being
        // ignored.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titlebar = null;
        target.myrecycle1 = null;
    }
}
