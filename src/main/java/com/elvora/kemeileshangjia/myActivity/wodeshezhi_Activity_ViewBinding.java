/*
 * Connects the views of wodeshezhi_Activity: it fills the titlebar, text1 and text2 fields and
 * routes clicks on but1 and line0 through line6 to one clickView method, which receives the
 * clicked view and must tell them apart. Each clickable view is also kept in a field of this
 * binding so unbind can detach its listener. All lookups and listeners are set in the constructor;
 * unbind then clears listeners and references, and may run only once.
 */
package com.elvora.kemeileshangjia.myActivity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.elvora.kemeileshangjia.R;

public class wodeshezhi_Activity_ViewBinding implements Unbinder {
  private wodeshezhi_Activity target;

  /**
   * Clickable views are held only so unbind can remove the listeners set on them.
   */
  private View but1View;

  private View line0View;

  private View line1View;

  private View line2View;

  private View line3View;

  private View line4View;

  private View line5View;

  private View line6View;

  public wodeshezhi_Activity_ViewBinding(wodeshezhi_Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because the anonymous listeners below capture it.
   */
  public wodeshezhi_Activity_ViewBinding(final wodeshezhi_Activity target, View source) {
    this.target = target;

    View view;
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    target.text1 = Utils.findRequiredViewAsType(source, R.id.text1, "field 'text1'", TextView.class);
    target.text2 = Utils.findRequiredViewAsType(source, R.id.text2, "field 'text2'", TextView.class);
    // findRequiredView throws when the layout lacks but1; the description string names the bound
    // method in that error.
    view = Utils.findRequiredView(source, R.id.but1, "method 'clickView'");
    but1View = view;
    // DebouncingOnClickListener drops clicks that follow an accepted one in quick succession, then
    // calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    // line0 to line6 repeat the but1 pattern: each gets its own listener, all forwarding to
    // clickView with the clicked view.
    view = Utils.findRequiredView(source, R.id.line0, "method 'clickView'");
    line0View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.line1, "method 'clickView'");
    line1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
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
    view = Utils.findRequiredView(source, R.id.line3, "method 'clickView'");
    line3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.line4, "method 'clickView'");
    line4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.line5, "method 'clickView'");
    line5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.line6, "method 'clickView'");
    line6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    wodeshezhi_Activity target = this.target;
    // Throws on a repeated unbind, because target was nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.text1 = null;
    target.text2 = null;

    // Each listener is removed before its view reference is dropped, so later clicks no longer
    // reach the unbound activity.
    but1View.setOnClickListener(null);
    but1View = null;
    line0View.setOnClickListener(null);
    line0View = null;
    line1View.setOnClickListener(null);
    line1View = null;
    line2View.setOnClickListener(null);
    line2View = null;
    line3View.setOnClickListener(null);
    line3View = null;
    line4View.setOnClickListener(null);
    line4View = null;
    line5View.setOnClickListener(null);
    line5View = null;
    line6View.setOnClickListener(null);
    line6View = null;
  }
}
