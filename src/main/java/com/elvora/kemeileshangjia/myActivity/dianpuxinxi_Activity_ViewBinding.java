/*
 * Wires dianpuxinxi_Activity's fields to the views of its layout and routes img4's clicks to
 * clickView. The constructor looks up each id under source and assigns the matching activity
 * field. unbind reverses this, nulling every field and removing the img4 listener. It must be
 * built after the activity's content view is set, since each required lookup throws when its id is
 * absent.
 */
package com.elvora.kemeileshangjia.myActivity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.elvora.kemeileshangjia.R;

public class dianpuxinxi_Activity_ViewBinding implements Unbinder {
  /**
   * Cleared to null by unbind, which uses it to detect a second call.
   */
  private dianpuxinxi_Activity target;

  /**
   * Kept only so unbind can detach the click listener from img4.
   */
  private View img4View;

  @UiThread
  public dianpuxinxi_Activity_ViewBinding(dianpuxinxi_Activity target) {
    // Uses the window's decor view as the search root, so lookups cover the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public dianpuxinxi_Activity_ViewBinding(final dianpuxinxi_Activity target, View source) {
    this.target = target;

    View view;
    // Throws with this field name in its message if the id is missing or the view is not a
    // TitleBar; the same holds for each lookup below.
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    target.myrecycle1 = Utils.findRequiredViewAsType(source, R.id.myrecycle1, "field 'myrecycle1'", RecyclerView.class);
    target.img1 = Utils.findRequiredViewAsType(source, R.id.img1, "field 'img1'", ImageView.class);
    target.img2 = Utils.findRequiredViewAsType(source, R.id.img2, "field 'img2'", ImageView.class);
    target.img3 = Utils.findRequiredViewAsType(source, R.id.img3, "field 'img3'", ImageView.class);
    // img4 is looked up once as a plain View so the same instance gets both the cast field and the
    // click listener.
    view = Utils.findRequiredView(source, R.id.img4, "field 'img4' and method 'clickView'");
    target.img4 = Utils.castView(view, R.id.img4, "field 'img4'", ImageView.class);
    img4View = view;
    // The debouncing listener drops further clicks until its re-enable step runs on the main
    // thread, so a quick double tap calls clickView once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    target.img5 = Utils.findRequiredViewAsType(source, R.id.img5, "field 'img5'", ImageView.class);
    target.img6 = Utils.findRequiredViewAsType(source, R.id.img6, "field 'img6'", ImageView.class);
    target.text1 = Utils.findRequiredViewAsType(source, R.id.text1, "field 'text1'", TextView.class);
    target.text2 = Utils.findRequiredViewAsType(source, R.id.text2, "field 'text2'", TextView.class);
    target.text3 = Utils.findRequiredViewAsType(source, R.id.text3, "field 'text3'", TextView.class);
    target.text4 = Utils.findRequiredViewAsType(source, R.id.text4, "field 'text4'", TextView.class);
    target.text5 = Utils.findRequiredViewAsType(source, R.id.text5, "field 'text5'", TextView.class);
    target.text6 = Utils.findRequiredViewAsType(source, R.id.text6, "field 'text6'", TextView.class);
    target.text7 = Utils.findRequiredViewAsType(source, R.id.text7, "field 'text7'", TextView.class);
    target.text8 = Utils.findRequiredViewAsType(source, R.id.text8, "field 'text8'", TextView.class);
    target.text9 = Utils.findRequiredViewAsType(source, R.id.text9, "field 'text9'", TextView.class);
    target.jdxj_line = Utils.findRequiredViewAsType(source, R.id.jdxj_line, "field 'jdxj_line'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    dianpuxinxi_Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a repeat call throws above instead of touching the fields again.
    this.target = null;

    target.titlebar = null;
    target.myrecycle1 = null;
    target.img1 = null;
    target.img2 = null;
    target.img3 = null;
    target.img4 = null;
    target.img5 = null;
    target.img6 = null;
    target.text1 = null;
    target.text2 = null;
    target.text3 = null;
    target.text4 = null;
    target.text5 = null;
    target.text6 = null;
    target.text7 = null;
    target.text8 = null;
    target.text9 = null;
    target.jdxj_line = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    img4View.setOnClickListener(null);
    img4View = null;
  }
}
