/*
 * Wires zhaohuimimaActivity to its layout by copying the title bar, four text fields and but1 into
 * the activity's fields, and sends clicks on but1 and but2 to the activity's clickView. The
 * constructor fails at once if a view is missing or has the wrong type. unbind later clears the
 * same fields and listeners, and can run only once per binding.
 */
package com.elvora.kemeileshangjia.myActivity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.elvora.kemeileshangjia.R;

public class zhaohuimimaActivity_ViewBinding implements Unbinder {
  private zhaohuimimaActivity target;

  /**
   * Kept only so unbind can detach the listener; but2 has no activity field, so this is the only
   * reference to it here.
   */
  private View but1ClickView;

  private View but2ClickView;

  public zhaohuimimaActivity_ViewBinding(zhaohuimimaActivity target) {
    // With no source view given, lookups run under the window's decor view, so the activity's
    // content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public zhaohuimimaActivity_ViewBinding(final zhaohuimimaActivity target, View source) {
    this.target = target;

    View view;
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    target.ed1 = Utils.findRequiredViewAsType(source, R.id.ed1, "field 'ed1'", EditText.class);
    target.ed2 = Utils.findRequiredViewAsType(source, R.id.ed2, "field 'ed2'", EditText.class);
    target.ed3 = Utils.findRequiredViewAsType(source, R.id.ed3, "field 'ed3'", EditText.class);
    target.ed4 = Utils.findRequiredViewAsType(source, R.id.ed4, "field 'ed4'", EditText.class);
    view = Utils.findRequiredView(source, R.id.but1, "field 'but1' and method 'clickView'");
    target.but1 = Utils.castView(view, R.id.but1, "field 'but1'", Button.class);
    but1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    // but2 is looked up only to attach the click handler; no field receives it.
    view = Utils.findRequiredView(source, R.id.but2, "method 'clickView'");
    but2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    zhaohuimimaActivity target = this.target;
    // A second unbind call throws rather than running again on cleared references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.ed1 = null;
    target.ed2 = null;
    target.ed3 = null;
    target.ed4 = null;
    target.but1 = null;

    // Removing the listeners stops these views from calling back into the activity after
    // unbinding.
    but1ClickView.setOnClickListener(null);
    but1ClickView = null;
    but2ClickView.setOnClickListener(null);
    but2ClickView = null;
  }
}
