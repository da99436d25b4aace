/*
 * Binds yinliugoumai_Activity's views into its fields by id and routes clicks on but1 to the
 * activity's clickView. Binding happens once, in a constructor, and unbind then clears those
 * fields and the listener.
 */
package com.elvora.kemeileshangjia.myActivity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.elvora.kemeileshangjia.R;

public class yinliugoumai_Activity_ViewBinding implements Unbinder {
    private yinliugoumai_Activity target;

    private View but1Click;

    public yinliugoumai_Activity_ViewBinding(yinliugoumai_Activity target) {
        // Uses the window's decor view as the root, so the content view must be set before
        // binding.
        this(target, target.getWindow().getDecorView());
    }

    public yinliugoumai_Activity_ViewBinding(final yinliugoumai_Activity target, View source) {
        this.target = target;

        View view;
        // Each findRequired call throws if the id is missing or the view has the wrong type, and
        // the description string appears in that error.
        target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
        target.img1 = Utils.findRequiredViewAsType(source, R.id.img1, "field 'img1'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.but1, "field 'but1' and method 'clickView'");
        target.but1 = Utils.castView(view, R.id.but1, "field 'but1'", Button.class);
        // Kept so unbind can detach the listener after the target's fields are cleared.
        but1Click = view;
        // The debouncing listener filters out rapid repeated clicks before calling clickView.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickView(p0);
            }
        });
        target.text1 = Utils.findRequiredViewAsType(source, R.id.text1, "field 'text1'", TextView.class);
        target.text2 = Utils.findRequiredViewAsType(source, R.id.text2, "field 'text2'", TextView.class);
        target.text3 = Utils.findRequiredViewAsType(source, R.id.text3, "field 'text3'", TextView.class);
        target.text4 = Utils.findRequiredViewAsType(source, R.id.text4, "field 'text4'", TextView.class);
    }

    @Override
    public void unbind() {
        yinliugoumai_Activity target = this.target;
        // A second unbind throws, because target is cleared below on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titlebar = null;
        target.img1 = null;
        target.but1 = null;
        target.text1 = null;
        target.text2 = null;
        target.text3 = null;
        target.text4 = null;

        but1Click.setOnClickListener(null);
        but1Click = null;
    }
}
