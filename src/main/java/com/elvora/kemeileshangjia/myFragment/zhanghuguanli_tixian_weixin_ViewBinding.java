/*
 * Binds ed4, but1 and text1 of zhanghuguanli_tixian_weixin and sends clicks on but1 and text1 to
 * its single clickView, which tells them apart by id. unbind clears the fragment's fields and
 * removes both listeners, and a second call throws.
 */
package com.elvora.kemeileshangjia.myFragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvora.kemeileshangjia.R;

public class zhanghuguanli_tixian_weixin_ViewBinding implements Unbinder {
  private zhanghuguanli_tixian_weixin target;

  /**
   * Only the views that get listeners are kept here. ed4 has none, so unbind just nulls it on the
   * fragment.
   */
  private View but1View;

  private View text1View;

  @UiThread
  public zhanghuguanli_tixian_weixin_ViewBinding(final zhanghuguanli_tixian_weixin target,
      View source) {
    this.target = target;

    View view;
    // Throws at bind time if the layout has no EditText with id ed4.
    target.ed4 = Utils.findRequiredViewAsType(source, R.id.ed4, "field 'ed4'", EditText.class);
    view = Utils.findRequiredView(source, R.id.but1, "field 'but1' and method 'clickView'");
    target.but1 = Utils.castView(view, R.id.but1, "field 'but1'", Button.class);
    but1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text1, "field 'text1' and method 'clickView'");
    target.text1 = Utils.castView(view, R.id.text1, "field 'text1'", TextView.class);
    text1View = view;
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
    zhanghuguanli_tixian_weixin target = this.target;
    // The target is cleared before the views, so a repeated call stops here without touching the
    // already-null view references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ed4 = null;
    target.but1 = null;
    target.text1 = null;

    but1View.setOnClickListener(null);
    but1View = null;
    text1View.setOnClickListener(null);
    text1View = null;
  }
}
