/*
 * Binds the views of one order-detail activity layout into that activity's fields by resource id,
 * and clears them again. A constructor looks up each view under a root view and stores it on the
 * target, and unbind() later sets every one of those fields back to null. Construction has to
 * happen after the activity's layout is inflated, or the required lookups fail, and unbind() may
 * be called only once.
 */
package com.elvora.kemeileshangjia.myActivity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.elvora.kemeileshangjia.R;

public class dingdan_xiangxi_Activity_ViewBinding implements Unbinder {
  /**
   * Holds the activity while bindings are live; null after unbind(), which is how a second
   * unbind() is detected.
   */
  private dingdan_xiangxi_Activity target;

  @UiThread
  public dingdan_xiangxi_Activity_ViewBinding(dingdan_xiangxi_Activity target) {
    // Uses the window's decor view as the root, so every id below is searched across the whole
    // activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public dingdan_xiangxi_Activity_ViewBinding(dingdan_xiangxi_Activity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is absent under the root or the view is not the
    // requested class; the quoted text names the field in that error.
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    target.text1 = Utils.findRequiredViewAsType(source, R.id.text1, "field 'text1'", TextView.class);
    target.text2 = Utils.findRequiredViewAsType(source, R.id.text2, "field 'text2'", TextView.class);
    target.text3 = Utils.findRequiredViewAsType(source, R.id.text3, "field 'text3'", TextView.class);
    target.text4 = Utils.findRequiredViewAsType(source, R.id.text4, "field 'text4'", TextView.class);
    target.text5 = Utils.findRequiredViewAsType(source, R.id.text5, "field 'text5'", TextView.class);
    target.text6 = Utils.findRequiredViewAsType(source, R.id.text6, "field 'text6'", TextView.class);
    target.text7 = Utils.findRequiredViewAsType(source, R.id.text7, "field 'text7'", TextView.class);
    target.text8 = Utils.findRequiredViewAsType(source, R.id.text8, "field 'text8'", TextView.class);
    target.myrecycle1 = Utils.findRequiredViewAsType(source, R.id.myrecycle1, "field 'myrecycle1'", RecyclerView.class);
    target.myrecycle2 = Utils.findRequiredViewAsType(source, R.id.myrecycle2, "field 'myrecycle2'", RecyclerView.class);
    target.line1 = Utils.findRequiredViewAsType(source, R.id.line1, "field 'line1'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    dingdan_xiangxi_Activity target = this.target;
    // A second unbind() fails loudly here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields leaves the activity holding no references to its views after unbind.
    target.titlebar = null;
    target.text1 = null;
    target.text2 = null;
    target.text3 = null;
    target.text4 = null;
    target.text5 = null;
    target.text6 = null;
    target.text7 = null;
    target.text8 = null;
    target.myrecycle1 = null;
    target.myrecycle2 = null;
    target.line1 = null;
  }
}
