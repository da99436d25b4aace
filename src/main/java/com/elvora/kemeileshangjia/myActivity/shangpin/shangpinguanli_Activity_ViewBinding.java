/*
 * ButterKnife binder that looks up the title bar, pager and tab layout by view ID and stores them
 * in the activity's fields, throwing if a view is missing or has the wrong type; unbind later sets
 * those fields to null.
 */
package com.elvora.kemeileshangjia.myActivity.shangpin;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.hjq.bar.TitleBar;
import com.elvora.kemeileshangjia.R;

public class shangpinguanli_Activity_ViewBinding implements Unbinder {
  private shangpinguanli_Activity target;

  public shangpinguanli_Activity_ViewBinding(shangpinguanli_Activity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  public shangpinguanli_Activity_ViewBinding(shangpinguanli_Activity target, View source) {
    this.target = target;

    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    target.frag_page = Utils.findRequiredViewAsType(source, R.id.frag_page, "field 'frag_page'", ViewPager.class);
    target.tab_layout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tab_layout'", TabLayout.class);
  }

  @Override
  public void unbind() {
    shangpinguanli_Activity target = this.target;
    // A second call to unbind fails here, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.frag_page = null;
    target.tab_layout = null;
  }
}
