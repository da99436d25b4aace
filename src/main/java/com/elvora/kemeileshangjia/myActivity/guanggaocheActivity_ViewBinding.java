/*
 * Binds the titlebar, refresh layout, list and loading view into guanggaocheActivity's fields, and
 * routes clicks on the sousuo_line view to the activity's clickView method. The constructor finds
 * each view under a root and installs the click listener. unbind() nulls the fields and detaches
 * that listener, so it must run only once and only after construction succeeded.
 */
package com.elvora.kemeileshangjia.myActivity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.galtevia.commonlibrary.view.NormalLvLoadingView;
import com.elvora.kemeileshangjia.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class guanggaocheActivity_ViewBinding implements Unbinder {
  private guanggaocheActivity target;

  /**
   * Kept only so unbind() can remove the click listener it installed.
   */
  private View sousuoLineView;

  @UiThread
  public guanggaocheActivity_ViewBinding(guanggaocheActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public guanggaocheActivity_ViewBinding(final guanggaocheActivity target, View source) {
    this.target = target;

    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    // The field name differs from the layout id refresh_lay; the error text reports the field
    // name.
    target.mSwiperefreshlayout = Utils.findRequiredViewAsType(source, R.id.refresh_lay, "field 'mSwiperefreshlayout'", SmartRefreshLayout.class);
    target.myrecycle = Utils.findRequiredViewAsType(source, R.id.myrecycle, "field 'myrecycle'", RecyclerView.class);
    target.mLoadingLay = Utils.findRequiredViewAsType(source, R.id.no_loading_lay, "field 'mLoadingLay'", NormalLvLoadingView.class);
    View view;
    // The quoted text names the bound method so a missing id is reported against clickView.
    view = Utils.findRequiredView(source, R.id.sousuo_line, "method 'clickView'");
    sousuoLineView = view;
    // The debouncing listener drops rapid repeat clicks before they reach clickView.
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
    guanggaocheActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.mSwiperefreshlayout = null;
    target.myrecycle = null;
    target.mLoadingLay = null;

    // Detaching the listener stops the view from calling into the activity after bindings are
    // cleared.
    sousuoLineView.setOnClickListener(null);
    sousuoLineView = null;
  }
}
