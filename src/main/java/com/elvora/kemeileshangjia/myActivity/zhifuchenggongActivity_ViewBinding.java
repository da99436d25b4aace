/*
 * Binds zhifuchenggongActivity's title bar from its layout and fails at once if that view is
 * missing or is not a TitleBar. unbind clears the field and throws if it is called twice.
 */
package com.elvora.kemeileshangjia.myActivity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.elvora.kemeileshangjia.R;

public class zhifuchenggongActivity_ViewBinding implements Unbinder {
  private zhifuchenggongActivity target;

  public zhifuchenggongActivity_ViewBinding(zhifuchenggongActivity target) {
    // Lookups run under the window's decor view, so the layout must be set first.
    this(target, target.getWindow().getDecorView());
  }

  public zhifuchenggongActivity_ViewBinding(zhifuchenggongActivity target, View source) {
    this.target = target;

    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
  }

  @Override
  public void unbind() {
    zhifuchenggongActivity target = this.target;
    // A second unbind call throws because the target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
  }
}
