/*
 * Wires zhifu_Activity to its layout by filling its title bar, amount text, two row layouts, two
 * checkboxes and button fields. Clicks on line1, line2 and but1 all go to clickView, which tells
 * them apart by view id. The constructor requires all seven views to exist with the expected
 * types. unbind clears those fields and the three listeners, and it throws if it is called a
 * second time.
 */
package com.elvora.kemeileshangjia.myActivity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.elvora.kemeileshangjia.R;

public class zhifu_Activity_ViewBinding implements Unbinder {
  private zhifu_Activity target;

  /**
   * These three views are kept only so unbind can remove their click listeners.
   */
  private View line1ClickView;

  private View line2ClickView;

  private View but1ClickView;

  public zhifu_Activity_ViewBinding(zhifu_Activity target) {
    // With no source view given, lookups run under the window's decor view, so setContentView must
    // already have run.
    this(target, target.getWindow().getDecorView());
  }

  public zhifu_Activity_ViewBinding(final zhifu_Activity target, View source) {
    this.target = target;

    View view;
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    target.text1 = Utils.findRequiredViewAsType(source, R.id.text1, "field 'text1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.line1, "field 'line1' and method 'clickView'");
    // The same found view is cast into the field and also gets the click listener, so a single
    // lookup covers both uses.
    target.line1 = Utils.castView(view, R.id.line1, "field 'line1'", LinearLayout.class);
    line1ClickView = view;
    // ButterKnife's debouncing listener filters out rapid repeat taps before they reach clickView.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.line2, "field 'line2' and method 'clickView'");
    target.line2 = Utils.castView(view, R.id.line2, "field 'line2'", LinearLayout.class);
    line2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    target.check1 = Utils.findRequiredViewAsType(source, R.id.check1, "field 'check1'", CheckBox.class);
    target.check2 = Utils.findRequiredViewAsType(source, R.id.check2, "field 'check2'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.but1, "field 'but1' and method 'clickView'");
    target.but1 = Utils.castView(view, R.id.but1, "field 'but1'", Button.class);
    but1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    zhifu_Activity target = this.target;
    // The target is cleared first, so a second unbind call throws instead of acting on null
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.text1 = null;
    target.line1 = null;
    target.line2 = null;
    target.check1 = null;
    target.check2 = null;
    target.but1 = null;

    // Removing the listeners stops these views from calling into an activity that has been
    // unbound.
    line1ClickView.setOnClickListener(null);
    line1ClickView = null;
    line2ClickView.setOnClickListener(null);
    line2ClickView = null;
    but1ClickView.setOnClickListener(null);
    but1ClickView = null;
  }
}
