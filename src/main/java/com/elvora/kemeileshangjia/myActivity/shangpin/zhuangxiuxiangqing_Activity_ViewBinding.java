/*
 * Looks up the activity's views under a root view, stores them in the activity's fields, and sends
 * clicks on both buttons to the activity's clickView through debouncing listeners. The
 * one-argument constructor uses the window's decor view as the root, so the layout must already be
 * set; any missing id makes the lookup throw. unbind reverses the binding once, and a second call
 * throws.
 */
package com.elvora.kemeileshangjia.myActivity.shangpin;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.elvora.kemeileshangjia.R;
import com.youth.banner.Banner;

public class zhuangxiuxiangqing_Activity_ViewBinding implements Unbinder {
  private zhuangxiuxiangqing_Activity target;

  /**
   * Held here so unbind can still detach the listeners after the activity's button fields have
   * been nulled.
   */
  private View but1View;
  private View but2View;

  public zhuangxiuxiangqing_Activity_ViewBinding(zhuangxiuxiangqing_Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public zhuangxiuxiangqing_Activity_ViewBinding(final zhuangxiuxiangqing_Activity target,
      View source) {
    this.target = target;

    View view;
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.text1 = Utils.findRequiredViewAsType(source, R.id.text1, "field 'text1'", TextView.class);
    target.text2 = Utils.findRequiredViewAsType(source, R.id.text2, "field 'text2'", TextView.class);
    target.text3 = Utils.findRequiredViewAsType(source, R.id.text3, "field 'text3'", TextView.class);
    target.text4 = Utils.findRequiredViewAsType(source, R.id.text4, "field 'text4'", TextView.class);
    target.text5 = Utils.findRequiredViewAsType(source, R.id.text5, "field 'text5'", TextView.class);
    target.text6 = Utils.findRequiredViewAsType(source, R.id.text6, "field 'text6'", TextView.class);
    target.myrecycle = Utils.findRequiredViewAsType(source, R.id.myrecycle, "field 'myrecycle'", RecyclerView.class);
    // The message names both the field and the method, so a missing id explains which of the two
    // needed it.
    view = Utils.findRequiredView(source, R.id.but1, "field 'but1' and method 'clickView'");
    target.but1 = Utils.castView(view, R.id.but1, "field 'but1'", Button.class);
    but1View = view;
    // The debouncing listener filters out rapid repeat clicks before they reach clickView.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickView(clicked);
      }
    });
    // The same local is reused, and both buttons call the same clickView, which must tell them
    // apart by the clicked view.
    view = Utils.findRequiredView(source, R.id.but2, "field 'but2' and method 'clickView'");
    target.but2 = Utils.castView(view, R.id.but2, "field 'but2'", Button.class);
    but2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickView(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    zhuangxiuxiangqing_Activity target = this.target;
    // This null check is what makes unbind usable only once, since target is cleared on the next
    // line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.banner = null;
    target.text1 = null;
    target.text2 = null;
    target.text3 = null;
    target.text4 = null;
    target.text5 = null;
    target.text6 = null;
    target.myrecycle = null;
    target.but1 = null;
    target.but2 = null;

    // Removing the listeners releases the anonymous listeners, which hold a reference to the
    // activity.
    but1View.setOnClickListener(null);
    but1View = null;
    but2View.setOnClickListener(null);
    but2View = null;
  }
}
