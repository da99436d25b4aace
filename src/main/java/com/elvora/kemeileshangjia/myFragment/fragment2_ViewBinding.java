/*
 * Binds views under a source view to fields of a fragment2 and sends clicks on five of them to its
 * clickView method, then undoes all of it in unbind. The constructor looks up each view by id and
 * fails at once if one is missing or has the wrong type. Views that take clicks are also kept in
 * private fields so unbind can later detach their listeners. Call unbind at most once: a second
 * call finds the target already cleared and throws.
 */
package com.elvora.kemeileshangjia.myFragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galtevia.commonlibrary.view.NormalLvLoadingView;
import com.elvora.kemeileshangjia.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class fragment2_ViewBinding implements Unbinder {
  /**
   * Doubles as the bound-state flag: unbind sets it to null, and a null value means the bindings
   * are already cleared.
   */
  private fragment2 target;

  /**
   * Held only so unbind can remove the click listener; dell and but1 get no field on the target,
   * so for them this is the only reference.
   */
  private View line1View;

  private View line2View;

  private View topLineView;

  private View dellView;

  private View but1View;

  public fragment2_ViewBinding(final fragment2 target, View source) {
    this.target = target;

    View view;
    target.mSwiperefreshlayout = Utils.findRequiredViewAsType(source, R.id.refresh_lay, "field 'mSwiperefreshlayout'", SmartRefreshLayout.class);
    target.myrecycle = Utils.findRequiredViewAsType(source, R.id.myrecycle, "field 'myrecycle'", RecyclerView.class);
    target.mLoadingLay = Utils.findRequiredViewAsType(source, R.id.no_loading_lay, "field 'mLoadingLay'", NormalLvLoadingView.class);
    // The view is found once and then cast, because the same instance is both stored on the target
    // and given a listener; the description string names both uses so a lookup error says which
    // binding failed.
    view = Utils.findRequiredView(source, R.id.line1, "field 'line1' and method 'clickView'");
    target.line1 = Utils.castView(view, R.id.line1, "field 'line1'", LinearLayout.class);
    line1View = view;
    // A debouncing listener filters rapid repeat taps, so a quick double tap does not call
    // clickView twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.line2, "field 'line2' and method 'clickView'");
    target.line2 = Utils.castView(view, R.id.line2, "field 'line2'", LinearLayout.class);
    line2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    target.text1 = Utils.findRequiredViewAsType(source, R.id.text1, "field 'text1'", TextView.class);
    target.text2 = Utils.findRequiredViewAsType(source, R.id.text2, "field 'text2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.top_line, "field 'top_line' and method 'clickView'");
    target.top_line = Utils.castView(view, R.id.top_line, "field 'top_line'", LinearLayout.class);
    topLineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
    // Only the click handler is bound here, with no target field.
    view = Utils.findRequiredView(source, R.id.dell, "method 'clickView'");
    dellView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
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
  public void unbind() {
    fragment2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the rest of the teardown so any later call hits the guard above.
    this.target = null;

    target.mSwiperefreshlayout = null;
    target.myrecycle = null;
    target.mLoadingLay = null;
    target.line1 = null;
    target.line2 = null;
    target.text1 = null;
    target.text2 = null;
    target.top_line = null;
    target.img = null;
    target.text = null;

    // Removing each listener drops the anonymous listener's reference to the fragment, so the
    // views stop keeping it reachable.
    line1View.setOnClickListener(null);
    line1View = null;
    line2View.setOnClickListener(null);
    line2View = null;
    topLineView.setOnClickListener(null);
    topLineView = null;
    dellView.setOnClickListener(null);
    dellView = null;
    but1View.setOnClickListener(null);
    but1View = null;
  }
}
