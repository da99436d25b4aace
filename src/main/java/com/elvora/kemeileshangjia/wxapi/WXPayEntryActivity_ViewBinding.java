/*
 * Binds WXPayEntryActivity's annotated fields and click handler to views, and clears them again.
 * The one-argument constructor binds against the activity's decor view. The two-argument one looks
 * up each view by id, failing if it is missing, and sends submit-button clicks through a
 * debouncing listener to onViewClick. unbind nulls the fields and detaches that listener.
 */
package com.elvora.kemeileshangjia.wxapi;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.elvora.kemeileshangjia.R;

public class WXPayEntryActivity_ViewBinding implements Unbinder {
  private WXPayEntryActivity target;

  private View view2131230794;

  public WXPayEntryActivity_ViewBinding(WXPayEntryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WXPayEntryActivity_ViewBinding(final WXPayEntryActivity target, View source) {
    this.target = target;

    View view;
    target.mResultIv = Utils.findRequiredViewAsType(source, R.id.act_pay_result_iv, "field 'mResultIv'", ImageView.class);
    target.mResultTv = Utils.findRequiredViewAsType(source, R.id.act_pay_result_tv, "field 'mResultTv'", TextView.class);
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    view = Utils.findRequiredView(source, R.id.act_pay_result_submit_tv, "method 'onViewClick'");
    // The submit view is kept so that unbind can remove its listener.
    view2131230794 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WXPayEntryActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mResultIv = null;
    target.mResultTv = null;
    target.titlebar = null;

    view2131230794.setOnClickListener(null);
    view2131230794 = null;
  }
}
