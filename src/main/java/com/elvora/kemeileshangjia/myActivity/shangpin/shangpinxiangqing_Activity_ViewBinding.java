/*
 * Binds shangpinxiangqing_Activity's views into its fields: a banner, many text views, images, a
 * rating bar, two RecyclerViews plus myrecycle1, a Toolbar inside an AppBarLayout, a
 * NestedScrollView, several LinearLayout rows and two buttons. Seven views (img2, text9, text10,
 * text11, but1, but2, dell) send their clicks to the one clickView method through debouncing
 * listeners. clickView gets the clicked view. unbind clears every field and listener and can run
 * only once.
 */
package com.elvora.kemeileshangjia.myActivity.shangpin;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.elvora.kemeileshangjia.R;
import com.youth.banner.Banner;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class shangpinxiangqing_Activity_ViewBinding implements Unbinder {
  private shangpinxiangqing_Activity target;

  /**
   * Listener views saved for unbind; dell has no activity field, and the others' fields are nulled
   * before the listeners are removed.
   */
  private View img2View;
  private View text9View;
  private View text10View;
  private View text11View;
  private View but1View;
  private View but2View;
  private View dellView;

  public shangpinxiangqing_Activity_ViewBinding(shangpinxiangqing_Activity target) {
    // Uses the window's decor view as the search root, so the layout must already be inflated into
    // the activity.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A missing id or wrong type throws at once, and the quoted description names the field in the
   * message; views bound before the failure stay assigned.
   */
  public shangpinxiangqing_Activity_ViewBinding(final shangpinxiangqing_Activity target, View source) {
    this.target = target;

    // Each lookup is independent, so the order here, such as text2 before text1, has no effect on
    // the result.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.text2 = Utils.findRequiredViewAsType(source, R.id.text2, "field 'text2'", TextView.class);
    target.text1 = Utils.findRequiredViewAsType(source, R.id.text1, "field 'text1'", TextView.class);
    target.text3 = Utils.findRequiredViewAsType(source, R.id.text3, "field 'text3'", TextView.class);
    target.text4 = Utils.findRequiredViewAsType(source, R.id.text4, "field 'text4'", TextView.class);
    target.text5 = Utils.findRequiredViewAsType(source, R.id.text5, "field 'text5'", TextView.class);
    target.text6 = Utils.findRequiredViewAsType(source, R.id.text6, "field 'text6'", TextView.class);
    target.text7 = Utils.findRequiredViewAsType(source, R.id.text7, "field 'text7'", TextView.class);
    target.text8 = Utils.findRequiredViewAsType(source, R.id.text8, "field 'text8'", TextView.class);
    View view;
    // img2 is both a field and a click source: one findRequiredView call feeds castView for the
    // field and setOnClickListener for the click.
    view = Utils.findRequiredView(source, R.id.img2, "field 'img2' and method 'clickView'");
    target.img2 = Utils.castView(view, R.id.img2, "field 'img2'", ImageView.class);
    img2View = view;
    // The debouncing listener blocks repeated clicks until its reset is posted back on the main
    // thread, so a fast double tap calls clickView once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    // The rating bar and the RecyclerViews are bound as fields only, with no listeners attached
    // here.
    target.mrb_order = Utils.findRequiredViewAsType(source, R.id.mrb_order, "field 'mrb_order'", MaterialRatingBar.class);
    target.myrecycle = Utils.findRequiredViewAsType(source, R.id.myrecycle, "field 'myrecycle'", RecyclerView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // text9, text10 and text11 are clickable TextViews; each keeps its field and also has its view
    // saved for listener removal.
    view = Utils.findRequiredView(source, R.id.text9, "field 'text9' and method 'clickView'");
    target.text9 = Utils.castView(view, R.id.text9, "field 'text9'", TextView.class);
    text9View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text10, "field 'text10' and method 'clickView'");
    target.text10 = Utils.castView(view, R.id.text10, "field 'text10'", TextView.class);
    text10View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text11, "field 'text11' and method 'clickView'");
    target.text11 = Utils.castView(view, R.id.text11, "field 'text11'", TextView.class);
    text11View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    // text12 to text17 and img1 are display-only and need no saved view, because unbind only nulls
    // their fields.
    target.text12 = Utils.findRequiredViewAsType(source, R.id.text12, "field 'text12'", TextView.class);
    target.text13 = Utils.findRequiredViewAsType(source, R.id.text13, "field 'text13'", TextView.class);
    target.text14 = Utils.findRequiredViewAsType(source, R.id.text14, "field 'text14'", TextView.class);
    target.text15 = Utils.findRequiredViewAsType(source, R.id.text15, "field 'text15'", TextView.class);
    target.text16 = Utils.findRequiredViewAsType(source, R.id.text16, "field 'text16'", TextView.class);
    target.text17 = Utils.findRequiredViewAsType(source, R.id.text17, "field 'text17'", TextView.class);
    target.img1 = Utils.findRequiredViewAsType(source, R.id.img1, "field 'img1'", ImageView.class);
    // app_bar, scrollview and the line containers get no listeners here; any handling of them has
    // to be set up on the activity side.
    target.app_bar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'app_bar'", AppBarLayout.class);
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", NestedScrollView.class);
    target.topline2 = Utils.findRequiredViewAsType(source, R.id.topline2, "field 'topline2'", LinearLayout.class);
    // but1 and but2 follow the same pattern as img2: castView checks the type is Button before the
    // field is set.
    view = Utils.findRequiredView(source, R.id.but1, "field 'but1' and method 'clickView'");
    target.but1 = Utils.castView(view, R.id.but1, "field 'but1'", Button.class);
    but1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.but2, "field 'but2' and method 'clickView'");
    target.but2 = Utils.castView(view, R.id.but2, "field 'but2'", Button.class);
    but2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    target.top_line = Utils.findRequiredViewAsType(source, R.id.top_line, "field 'top_line'", LinearLayout.class);
    target.dhLine = Utils.findRequiredViewAsType(source, R.id.dhLine, "field 'dhLine'", LinearLayout.class);
    target.xz_text = Utils.findRequiredViewAsType(source, R.id.xz_text, "field 'xz_text'", TextView.class);
    target.pj_text = Utils.findRequiredViewAsType(source, R.id.pj_text, "field 'pj_text'", TextView.class);
    target.myrecycle1 = Utils.findRequiredViewAsType(source, R.id.myrecycle1, "field 'myrecycle1'", RecyclerView.class);
    // dell only triggers clickView; the activity gets no field for it, so dellView is the only
    // reference left for unbind.
    view = Utils.findRequiredView(source, R.id.dell, "method 'clickView'");
    dellView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    shangpinxiangqing_Activity target = this.target;
    // A second call throws, because target is set to null right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled, 33 in all, so the activity holds no views
    // after unbind.
    target.banner = null;
    target.text2 = null;
    target.text1 = null;
    target.text3 = null;
    target.text4 = null;
    target.text5 = null;
    target.text6 = null;
    target.text7 = null;
    target.text8 = null;
    target.img2 = null;
    target.mrb_order = null;
    target.myrecycle = null;
    target.toolbar = null;
    target.text9 = null;
    target.text10 = null;
    target.text11 = null;
    target.text12 = null;
    target.text13 = null;
    target.text14 = null;
    target.text15 = null;
    target.text16 = null;
    target.text17 = null;
    target.img1 = null;
    target.app_bar = null;
    target.scrollview = null;
    target.topline2 = null;
    target.but1 = null;
    target.but2 = null;
    target.top_line = null;
    target.dhLine = null;
    target.xz_text = null;
    target.pj_text = null;
    target.myrecycle1 = null;

    // All seven saved views lose their listeners, which removes each anonymous listener's
    // reference to the activity.
    img2View.setOnClickListener(null);
    img2View = null;
    text9View.setOnClickListener(null);
    text9View = null;
    text10View.setOnClickListener(null);
    text10View = null;
    text11View.setOnClickListener(null);
    text11View = null;
    but1View.setOnClickListener(null);
    but1View = null;
    but2View.setOnClickListener(null);
    but2View = null;
    dellView.setOnClickListener(null);
    dellView = null;
  }
}
