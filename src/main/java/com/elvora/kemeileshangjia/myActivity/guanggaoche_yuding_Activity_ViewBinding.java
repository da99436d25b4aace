/*
 * Binds the views of guanggaoche_yuding_Activity's layout to its fields and sends clicks on text1,
 * text2, text3, text4, text6 and but1 to its clickView method. The constructor looks up each
 * required view under the given root, casts it to the field's type and stores it on the target.
 * Clickable views are also kept in this class so that unbind can detach their listeners later.
 * unbind may run only once: afterwards every bound field on the target is null, and a second call
 * throws.
 */
package com.elvora.kemeileshangjia.myActivity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.elvora.kemeileshangjia.R;

public class guanggaoche_yuding_Activity_ViewBinding implements Unbinder {
  private guanggaoche_yuding_Activity target;

  /**
   * Each xxxClick field holds a clickable view only so that unbind can remove its listener; none
   * of them is read anywhere else.
   */
  private View text1Click;

  private View text2Click;

  private View text3Click;

  private View text4Click;

  private View text6Click;

  private View but1Click;

  /**
   * Uses the window's decor view as the search root, so the activity must already have set its
   * content view; otherwise every required lookup fails.
   */
  public guanggaoche_yuding_Activity_ViewBinding(guanggaoche_yuding_Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run in a fixed order, and the first missing or wrongly typed view throws with its
   * description string, leaving later fields unset.
   */
  public guanggaoche_yuding_Activity_ViewBinding(final guanggaoche_yuding_Activity target,
                                                 View source) {
    this.target = target;

    View view;
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    target.ted1 = Utils.findRequiredViewAsType(source, R.id.ted1, "field 'ted1'", TextView.class);
    target.ted2 = Utils.findRequiredViewAsType(source, R.id.ted2, "field 'ted2'", TextView.class);
    // A view that is both a field and a click target is found once, then cast for the field and
    // given a listener; the description names both uses so that a failure message shows which
    // binding broke.
    view = Utils.findRequiredView(source, R.id.text1, "field 'text1' and method 'clickView'");
    target.text1 = Utils.castView(view, R.id.text1, "field 'text1'", TextView.class);
    text1Click = view;
    // DebouncingOnClickListener drops a click that comes in while an earlier one is still pending,
    // then forwards the clicked view so that clickView can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text2, "field 'text2' and method 'clickView'");
    target.text2 = Utils.castView(view, R.id.text2, "field 'text2'", TextView.class);
    text2Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text3, "field 'text3' and method 'clickView'");
    target.text3 = Utils.castView(view, R.id.text3, "field 'text3'", TextView.class);
    text3Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text4, "field 'text4' and method 'clickView'");
    target.text4 = Utils.castView(view, R.id.text4, "field 'text4'", TextView.class);
    text4Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    // text5 is bound only as a field and gets no click listener, unlike text4 and text6 around it.
    target.text5 = Utils.findRequiredViewAsType(source, R.id.text5, "field 'text5'", TextView.class);
    view = Utils.findRequiredView(source, R.id.text6, "field 'text6' and method 'clickView'");
    target.text6 = Utils.castView(view, R.id.text6, "field 'text6'", TextView.class);
    text6Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    target.text7 = Utils.findRequiredViewAsType(source, R.id.text7, "field 'text7'", TextView.class);
    target.text8 = Utils.findRequiredViewAsType(source, R.id.text8, "field 'text8'", TextView.class);
    target.text9 = Utils.findRequiredViewAsType(source, R.id.text9, "field 'text9'", TextView.class);
    target.text10 = Utils.findRequiredViewAsType(source, R.id.text10, "field 'text10'", TextView.class);
    target.ed1 = Utils.findRequiredViewAsType(source, R.id.ed1, "field 'ed1'", TextView.class);
    target.ed2 = Utils.findRequiredViewAsType(source, R.id.ed2, "field 'ed2'", TextView.class);
    target.ed3 = Utils.findRequiredViewAsType(source, R.id.ed3, "field 'ed3'", TextView.class);
    target.myrecycle = Utils.findRequiredViewAsType(source, R.id.myrecycle, "field 'myrecycle'", RecyclerView.class);
    // but1 gets a listener but no field on the target, so unbind clears only its listener.
    view = Utils.findRequiredView(source, R.id.but1, "method 'clickView'");
    but1Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    guanggaoche_yuding_Activity target = this.target;
    // Guards against a second unbind, since target is nulled below on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the target stop holding the views once it is unbound.
    target.titlebar = null;
    target.ted1 = null;
    target.ted2 = null;
    target.text1 = null;
    target.text2 = null;
    target.text3 = null;
    target.text4 = null;
    target.text5 = null;
    target.text6 = null;
    target.text7 = null;
    target.text8 = null;
    target.text9 = null;
    target.text10 = null;
    target.ed1 = null;
    target.ed2 = null;
    target.ed3 = null;
    target.myrecycle = null;

    // Removing each listener stops the views from keeping the anonymous listeners, and through
    // them the target, alive.
    text1Click.setOnClickListener(null);
    text1Click = null;
    text2Click.setOnClickListener(null);
    text2Click = null;
    text3Click.setOnClickListener(null);
    text3Click = null;
    text4Click.setOnClickListener(null);
    text4Click = null;
    text6Click.setOnClickListener(null);
    text6Click = null;
    but1Click.setOnClickListener(null);
    but1Click = null;
  }
}
