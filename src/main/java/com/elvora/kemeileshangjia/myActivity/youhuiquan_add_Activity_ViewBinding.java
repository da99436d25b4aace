/*
 * Binds the title bar, five edit fields and two text views of a youhuiquan_add_Activity by id, and
 * routes clicks on text1, text2 and but1 to the activity's clickView. Clicks go through
 * ButterKnife's DebouncingOnClickListener. The views that hold listeners are kept in fields so
 * unbind can detach them. Unbind also sets the activity's fields to null and may run only once.
 */
package com.elvora.kemeileshangjia.myActivity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.elvora.kemeileshangjia.R;

public class youhuiquan_add_Activity_ViewBinding implements Unbinder {
  private youhuiquan_add_Activity target;

  private View text1View;
  private View text2View;
  private View but1View;

  @UiThread
  public youhuiquan_add_Activity_ViewBinding(youhuiquan_add_Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public youhuiquan_add_Activity_ViewBinding(final youhuiquan_add_Activity target, View source) {
    this.target = target;

    View view;
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    target.ed1 = Utils.findRequiredViewAsType(source, R.id.ed1, "field 'ed1'", EditText.class);
    target.ed2 = Utils.findRequiredViewAsType(source, R.id.ed2, "field 'ed2'", EditText.class);
    target.ed3 = Utils.findRequiredViewAsType(source, R.id.ed3, "field 'ed3'", EditText.class);
    target.ed4 = Utils.findRequiredViewAsType(source, R.id.ed4, "field 'ed4'", EditText.class);
    target.ed5 = Utils.findRequiredViewAsType(source, R.id.ed5, "field 'ed5'", EditText.class);
    // text1 is both a field and a click target, so it is found as a plain View first and then
    // cast, and the description string names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.text1, "field 'text1' and method 'clickView'");
    target.text1 = Utils.castView(view, R.id.text1, "field 'text1'", TextView.class);
    text1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text2, "field 'text2' and method 'clickView'");
    target.text2 = Utils.castView(view, R.id.text2, "field 'text2'", TextView.class);
    text2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    // but1 has no activity field, so only its listener is set, and the view is kept in but1View so
    // the listener can be removed later.
    view = Utils.findRequiredView(source, R.id.but1, "method 'clickView'");
    but1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    youhuiquan_add_Activity target = this.target;
    // Calling unbind twice throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.ed1 = null;
    target.ed2 = null;
    target.ed3 = null;
    target.ed4 = null;
    target.ed5 = null;
    target.text1 = null;
    target.text2 = null;

    // Removing the listeners drops their references to the activity, which the anonymous classes
    // capture through the final target parameter.
    text1View.setOnClickListener(null);
    text1View = null;
    text2View.setOnClickListener(null);
    text2View = null;
    but1View.setOnClickListener(null);
    but1View = null;
  }
}
