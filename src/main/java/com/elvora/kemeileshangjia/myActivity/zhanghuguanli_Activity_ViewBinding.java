/*
 * Wires the screen's views into the activity. It looks up a title bar and five text views by ID
 * and stores them on the activity's fields. It then routes clicks on five row views to the
 * activity's single clickView method. Every lookup is required, so a layout missing any of these
 * IDs fails in the constructor. unbind reverses both steps and can run only once per binding.
 */
package com.elvora.kemeileshangjia.myActivity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.elvora.kemeileshangjia.R;

public class zhanghuguanli_Activity_ViewBinding implements Unbinder {
  private zhanghuguanli_Activity target;

  /**
   * These row views are kept only so unbind can detach their listeners later; the activity holds
   * no field for them.
   */
  private View line1View;

  private View line2View;

  private View line3View;

  private View line4View;

  private View line5View;

  /**
   * Searches the whole window decor view, so every bound view must be somewhere in the activity's
   * window.
   */
  public zhanghuguanli_Activity_ViewBinding(zhanghuguanli_Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public zhanghuguanli_Activity_ViewBinding(final zhanghuguanli_Activity target, View source) {
    this.target = target;

    View view;
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    target.text1 = Utils.findRequiredViewAsType(source, R.id.text1, "field 'text1'", TextView.class);
    target.text2 = Utils.findRequiredViewAsType(source, R.id.text2, "field 'text2'", TextView.class);
    target.text3 = Utils.findRequiredViewAsType(source, R.id.text3, "field 'text3'", TextView.class);
    target.text4 = Utils.findRequiredViewAsType(source, R.id.text4, "field 'text4'", TextView.class);
    target.text5 = Utils.findRequiredViewAsType(source, R.id.text5, "field 'text5'", TextView.class);
    // All five rows share one handler, so clickView has to tell them apart by the view it
    // receives, for example by that view's ID.
    view = Utils.findRequiredView(source, R.id.line1, "method 'clickView'");
    line1View = view;
    // Butter Knife's debouncing listener drops a click that arrives before the previous click has
    // re-enabled it, so a quick double tap reaches clickView once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.line2, "method 'clickView'");
    line2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.line3, "method 'clickView'");
    line3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.line4, "method 'clickView'");
    line4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.line5, "method 'clickView'");
    line5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickView(v);
      }
    });
  }

  @Override
  public void unbind() {
    zhanghuguanli_Activity target = this.target;
    // A second unbind fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.text1 = null;
    target.text2 = null;
    target.text3 = null;
    target.text4 = null;
    target.text5 = null;

    // Removing each listener breaks the link from the row view back to the activity, which the
    // anonymous listener captured as a final variable.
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
  }
}
