/*
 * Binds the views of fangchanxiangqing_Activity into its fields: a title bar, two buttons, four
 * top text views, a banner, and three LinearLayout blocks, each with text views and a
 * RecyclerView. Five views (but1, but2, img11, img22, img33) pass their clicks to the single
 * clickView method through debouncing listeners, and clickView receives the clicked view. unbind
 * nulls every field and detaches those five listeners, and it can run only once.
 */
package com.elvora.kemeileshangjia.myActivity.shangpin.fangchan;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.elvora.kemeileshangjia.R;
import com.youth.banner.Banner;

public class fangchanxiangqing_Activity_ViewBinding implements Unbinder {
  private fangchanxiangqing_Activity target;

  /**
   * Kept only for unbind: img11, img22 and img33 have no activity field at all, and the two
   * buttons' fields are nulled before the listeners are removed.
   */
  private View but1View;
  private View but2View;
  private View img11View;
  private View img22View;
  private View img33View;

  public fangchanxiangqing_Activity_ViewBinding(fangchanxiangqing_Activity target) {
    // Searches the whole window decor view, so setContentView must have run before this.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws if the id is missing or the view has the wrong type, and the
   * quoted text names the field or method in the message. The lookups run in this order, so the
   * first missing view stops the rest and leaves the earlier fields set.
   */
  public fangchanxiangqing_Activity_ViewBinding(final fangchanxiangqing_Activity target, View source) {
    this.target = target;

    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    View view;
    // One lookup serves both the field and the click handler, which is why the message names both;
    // castView then checks that the view is a Button.
    view = Utils.findRequiredView(source, R.id.but1, "field 'but1' and method 'clickView'");
    target.but1 = Utils.castView(view, R.id.but1, "field 'but1'", Button.class);
    but1View = view;
    // ButterKnife's debouncing listener ignores further clicks until a reset posted to the main
    // thread runs, so a quick double tap reaches clickView once.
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
    target.text1 = Utils.findRequiredViewAsType(source, R.id.text1, "field 'text1'", TextView.class);
    target.text2 = Utils.findRequiredViewAsType(source, R.id.text2, "field 'text2'", TextView.class);
    target.text3 = Utils.findRequiredViewAsType(source, R.id.text3, "field 'text3'", TextView.class);
    target.text4 = Utils.findRequiredViewAsType(source, R.id.text4, "field 'text4'", TextView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    // Each of the three blocks keeps the same shape: line1 with text11 to text13 and myrecycle1,
    // line2 with text21 to text26 and myrecycle2, and line3 with text31 to text35 and myrecycle3.
    target.line1 = Utils.findRequiredViewAsType(source, R.id.line1, "field 'line1'", LinearLayout.class);
    target.text11 = Utils.findRequiredViewAsType(source, R.id.text11, "field 'text11'", TextView.class);
    target.text12 = Utils.findRequiredViewAsType(source, R.id.text12, "field 'text12'", TextView.class);
    target.text13 = Utils.findRequiredViewAsType(source, R.id.text13, "field 'text13'", TextView.class);
    target.myrecycle1 = Utils.findRequiredViewAsType(source, R.id.myrecycle1, "field 'myrecycle1'", RecyclerView.class);
    target.line2 = Utils.findRequiredViewAsType(source, R.id.line2, "field 'line2'", LinearLayout.class);
    target.text21 = Utils.findRequiredViewAsType(source, R.id.text21, "field 'text21'", TextView.class);
    target.text22 = Utils.findRequiredViewAsType(source, R.id.text22, "field 'text22'", TextView.class);
    target.text23 = Utils.findRequiredViewAsType(source, R.id.text23, "field 'text23'", TextView.class);
    target.text24 = Utils.findRequiredViewAsType(source, R.id.text24, "field 'text24'", TextView.class);
    target.text25 = Utils.findRequiredViewAsType(source, R.id.text25, "field 'text25'", TextView.class);
    target.text26 = Utils.findRequiredViewAsType(source, R.id.text26, "field 'text26'", TextView.class);
    target.myrecycle2 = Utils.findRequiredViewAsType(source, R.id.myrecycle2, "field 'myrecycle2'", RecyclerView.class);
    target.line3 = Utils.findRequiredViewAsType(source, R.id.line3, "field 'line3'", LinearLayout.class);
    target.text31 = Utils.findRequiredViewAsType(source, R.id.text31, "field 'text31'", TextView.class);
    target.text32 = Utils.findRequiredViewAsType(source, R.id.text32, "field 'text32'", TextView.class);
    target.text33 = Utils.findRequiredViewAsType(source, R.id.text33, "field 'text33'", TextView.class);
    target.myrecycle3 = Utils.findRequiredViewAsType(source, R.id.myrecycle3, "field 'myrecycle3'", RecyclerView.class);
    target.text34 = Utils.findRequiredViewAsType(source, R.id.text34, "field 'text34'", TextView.class);
    target.text35 = Utils.findRequiredViewAsType(source, R.id.text35, "field 'text35'", TextView.class);
    // img11, img22 and img33 are bound for clicks only; the activity gets no field for them, so
    // the view is kept here for unbind.
    view = Utils.findRequiredView(source, R.id.img11, "method 'clickView'");
    img11View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img22, "method 'clickView'");
    img22View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img33, "method 'clickView'");
    img33View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    fangchanxiangqing_Activity target = this.target;
    // target is cleared just below, so this check turns a second unbind into an exception instead
    // of a null dereference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field stops the activity from holding views of a hierarchy that is being torn
    // down; every field set in the constructor is cleared here.
    target.titlebar = null;
    target.but1 = null;
    target.but2 = null;
    target.text1 = null;
    target.text2 = null;
    target.text3 = null;
    target.text4 = null;
    target.banner = null;
    target.line1 = null;
    target.text11 = null;
    target.text12 = null;
    target.text13 = null;
    target.myrecycle1 = null;
    target.line2 = null;
    target.text21 = null;
    target.text22 = null;
    target.text23 = null;
    target.text24 = null;
    target.text25 = null;
    target.text26 = null;
    target.myrecycle2 = null;
    target.line3 = null;
    target.text31 = null;
    target.text32 = null;
    target.text33 = null;
    target.myrecycle3 = null;
    target.text34 = null;
    target.text35 = null;

    // Each listener captures target, so detaching it breaks the path from the view back to the
    // activity; the saved views are needed here because their fields are already null.
    but1View.setOnClickListener(null);
    but1View = null;
    but2View.setOnClickListener(null);
    but2View = null;
    img11View.setOnClickListener(null);
    img11View = null;
    img22View.setOnClickListener(null);
    img22View = null;
    img33View.setOnClickListener(null);
    img33View = null;
  }
}
