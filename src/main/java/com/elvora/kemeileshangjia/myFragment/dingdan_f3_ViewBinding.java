/*
 * ButterKnife binding for dingdan_f3: the constructor finds the required ViewPager and TabLayout
 * in the given view and stores them on the fragment's fields. unbind nulls those fields and the
 * stored target, and a second call throws IllegalStateException.
 */
package com.elvora.kemeileshangjia.myFragment;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.elvora.kemeileshangjia.R;

public class dingdan_f3_ViewBinding implements Unbinder {
  private dingdan_f3 target;

  public dingdan_f3_ViewBinding(dingdan_f3 target, View source) {
    this.target = target;

    target.frag_page = Utils.findRequiredViewAsType(source, R.id.frag_page, "field 'frag_page'", ViewPager.class);
    target.tab_layout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tab_layout'", TabLayout.class);
  }

  @Override
  public void unbind() {
    dingdan_f3 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.frag_page = null;
    target.tab_layout = null;
  }
}
