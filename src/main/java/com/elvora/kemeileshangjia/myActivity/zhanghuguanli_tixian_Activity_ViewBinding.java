/*
 * Butter Knife binding for zhanghuguanli_tixian_Activity. The constructor copies the title bar,
 * tab layout, fragment container and jine edit text from the view tree into the activity's fields,
 * and fails on any missing ID. unbind nulls them again.
 */
package com.elvora.kemeileshangjia.myActivity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SegmentTabLayout;
import com.hjq.bar.TitleBar;
import com.elvora.kemeileshangjia.R;

public class zhanghuguanli_tixian_Activity_ViewBinding implements Unbinder {
  private zhanghuguanli_tixian_Activity target;

  /**
   * Uses the window decor view as the search root for every lookup.
   */
  public zhanghuguanli_tixian_Activity_ViewBinding(zhanghuguanli_tixian_Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public zhanghuguanli_tixian_Activity_ViewBinding(zhanghuguanli_tixian_Activity target, View source
  ) {
    this.target = target;

    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    // The field tab_layout is bound from the ID mytablayout, so field and ID names differ here.
    target.tab_layout = Utils.findRequiredViewAsType(source, R.id.mytablayout, "field 'tab_layout'", SegmentTabLayout.class);
    target.frag_page = Utils.findRequiredViewAsType(source, R.id.frag_page, "field 'frag_page'", FrameLayout.class);
    target.jine = Utils.findRequiredViewAsType(source, R.id.jine, "field 'jine'", EditText.class);
  }

  @Override
  public void unbind() {
    zhanghuguanli_tixian_Activity target = this.target;
    // Bindings can be cleared only once; a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.tab_layout = null;
    target.frag_page = null;
    target.jine = null;
  }
}
