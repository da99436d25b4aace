/*
 * Wires the fragment's views from a source view and sends clicks on but1 to clickView through a
 * debouncing listener. unbind undoes this by clearing the fragment's fields and removing the
 * listener. It must follow construction and may succeed only once.
 */
package com.elvora.kemeileshangjia.myFragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvora.kemeileshangjia.R;

public class zhanghuguanli_tixian_zhifubao_ViewBinding implements Unbinder {
  private zhanghuguanli_tixian_zhifubao target;

  /**
   * Kept apart from the fragment's but1 field so unbind can still remove the listener after that
   * field is cleared.
   */
  private View but1View;

  public zhanghuguanli_tixian_zhifubao_ViewBinding(final zhanghuguanli_tixian_zhifubao target,
      View source) {
    this.target = target;

    View view;
    target.ed1 = Utils.findRequiredViewAsType(source, R.id.ed1, "field 'ed1'", EditText.class);
    target.ed2 = Utils.findRequiredViewAsType(source, R.id.ed2, "field 'ed2'", EditText.class);
    target.ed3 = Utils.findRequiredViewAsType(source, R.id.ed3, "field 'ed3'", EditText.class);
    // but1 is looked up once as a plain View so the same instance both fills the field and
    // receives the listener.
    view = Utils.findRequiredView(source, R.id.but1, "field 'but1' and method 'clickView'");
    target.but1 = Utils.castView(view, R.id.but1, "field 'but1'", Button.class);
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
    zhanghuguanli_tixian_zhifubao target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ed1 = null;
    target.ed2 = null;
    target.ed3 = null;
    target.but1 = null;

    but1View.setOnClickListener(null);
    but1View = null;
  }
}
