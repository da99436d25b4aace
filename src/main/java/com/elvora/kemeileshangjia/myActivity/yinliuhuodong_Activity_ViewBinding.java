/*
 * Binds four views of a yinliuhuodong_Activity to its fields by id, looking each one up under a
 * root view, and clears those fields again on unbind. Each lookup throws if the id is missing or
 * the view has the wrong type, and the error message names the field.
 */
package com.elvora.kemeileshangjia.myActivity;

import android.view.View;
import android.widget.SearchView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.hjq.bar.TitleBar;
import com.elvora.kemeileshangjia.R;

public class yinliuhuodong_Activity_ViewBinding implements Unbinder {
  private yinliuhuodong_Activity target;

  @UiThread
  public yinliuhuodong_Activity_ViewBinding(yinliuhuodong_Activity target) {
    // With no root given, lookups run against the activity window's decor view, so the activity's
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public yinliuhuodong_Activity_ViewBinding(yinliuhuodong_Activity target, View source) {
    this.target = target;

    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    target.frag_page = Utils.findRequiredViewAsType(source, R.id.frag_page, "field 'frag_page'", ViewPager.class);
    target.tab_layout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tab_layout'", TabLayout.class);
    target.searchinput = Utils.findRequiredViewAsType(source, R.id.searchinput, "field 'searchinput'", SearchView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    yinliuhuodong_Activity target = this.target;
    // A second unbind throws rather than silently doing nothing, because the first call set target
    // to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.frag_page = null;
    target.tab_layout = null;
    target.searchinput = null;
  }
}
