/*
 * Connects an xiugaiqiche_Activity to the views of its layout. The constructor looks up each view
 * by resource id, stores it in the activity's fields, and gives seven of them debounced click
 * listeners that all forward to the activity's clickView. The View fields kept here exist so that
 * unbind can later remove those listeners. unbind nulls both the activity's fields and the
 * listeners, and it works only once per binding.
 */
package com.elvora.kemeileshangjia.myActivity.shangpin;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.elvora.kemeileshangjia.R;

public class xiugaiqiche_Activity_ViewBinding implements Unbinder {
  private xiugaiqiche_Activity target;

  /**
   * Each ...ClickTarget field holds the view that got a listener so unbind can detach it; but1 is
   * held only here, because the activity gets no field for it.
   */
  private View text1ClickTarget;

  private View text2ClickTarget;

  private View imgSpClickTarget;

  private View imgSpClosedClickTarget;

  private View img1ClickTarget;

  private View img1ClosedClickTarget;

  private View but1ClickTarget;

  @UiThread
  public xiugaiqiche_Activity_ViewBinding(xiugaiqiche_Activity target) {
    // This constructor searches the window's decor view, so every bound id must exist somewhere in
    // the activity's whole view hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public xiugaiqiche_Activity_ViewBinding(final xiugaiqiche_Activity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws with the quoted description if the id is missing or the view
    // has a different type, so a layout lacking any of these ids makes binding fail at once.
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    // The view is looked up once and then cast, because the same instance is both stored in text1
    // and given a click listener; the description names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.text1, "field 'text1' and method 'clickView'");
    target.text1 = Utils.castView(view, R.id.text1, "field 'text1'", TextView.class);
    text1ClickTarget = view;
    // The debounced listener ignores repeat clicks that arrive before a pending one is handled;
    // since seven listeners share clickView, that method has to tell the views apart through p0.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text2, "field 'text2' and method 'clickView'");
    target.text2 = Utils.castView(view, R.id.text2, "field 'text2'", TextView.class);
    text2ClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_sp, "field 'img_sp' and method 'clickView'");
    target.img_sp = Utils.castView(view, R.id.img_sp, "field 'img_sp'", ImageView.class);
    imgSpClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_sp_closed, "field 'img_sp_closed' and method 'clickView'");
    target.img_sp_closed = Utils.castView(view, R.id.img_sp_closed, "field 'img_sp_closed'", ImageView.class);
    imgSpClosedClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img1, "field 'img1' and method 'clickView'");
    target.img1 = Utils.castView(view, R.id.img1, "field 'img1'", ImageView.class);
    img1ClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img1_closed, "field 'img1_closed' and method 'clickView'");
    target.img1_closed = Utils.castView(view, R.id.img1_closed, "field 'img1_closed'", ImageView.class);
    img1ClosedClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    // The recycler views and edit texts are only stored, with no listeners, so unbind has nothing
    // to detach from them.
    target.myrecycle1 = Utils.findRequiredViewAsType(source, R.id.myrecycle1, "field 'myrecycle1'", RecyclerView.class);
    target.myrecycle2 = Utils.findRequiredViewAsType(source, R.id.myrecycle2, "field 'myrecycle2'", RecyclerView.class);
    target.ed1 = Utils.findRequiredViewAsType(source, R.id.ed1, "field 'ed1'", EditText.class);
    target.ed2 = Utils.findRequiredViewAsType(source, R.id.ed2, "field 'ed2'", EditText.class);
    target.ed3 = Utils.findRequiredViewAsType(source, R.id.ed3, "field 'ed3'", EditText.class);
    target.ed4 = Utils.findRequiredViewAsType(source, R.id.ed4, "field 'ed4'", EditText.class);
    target.ed5 = Utils.findRequiredViewAsType(source, R.id.ed5, "field 'ed5'", EditText.class);
    target.ed6 = Utils.findRequiredViewAsType(source, R.id.ed6, "field 'ed6'", EditText.class);
    target.ed7 = Utils.findRequiredViewAsType(source, R.id.ed7, "field 'ed7'", EditText.class);
    target.ed8 = Utils.findRequiredViewAsType(source, R.id.ed8, "field 'ed8'", EditText.class);
    // but1 is found without a cast because it is never stored in the activity, only given a
    // listener.
    view = Utils.findRequiredView(source, R.id.but1, "method 'clickView'");
    but1ClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and the field nulled first, so a second unbind call reaches
    // the IllegalStateException instead of clearing the views again.
    xiugaiqiche_Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.text1 = null;
    target.text2 = null;
    target.img_sp = null;
    target.img_sp_closed = null;
    target.img1 = null;
    target.img1_closed = null;
    target.myrecycle1 = null;
    target.myrecycle2 = null;
    target.ed1 = null;
    target.ed2 = null;
    target.ed3 = null;
    target.ed4 = null;
    target.ed5 = null;
    target.ed6 = null;
    target.ed7 = null;
    target.ed8 = null;

    // Removing each listener drops the anonymous class that captured target, so these views stop
    // holding a reference to the activity after unbind.
    text1ClickTarget.setOnClickListener(null);
    text1ClickTarget = null;
    text2ClickTarget.setOnClickListener(null);
    text2ClickTarget = null;
    imgSpClickTarget.setOnClickListener(null);
    imgSpClickTarget = null;
    imgSpClosedClickTarget.setOnClickListener(null);
    imgSpClosedClickTarget = null;
    img1ClickTarget.setOnClickListener(null);
    img1ClickTarget = null;
    img1ClosedClickTarget.setOnClickListener(null);
    img1ClosedClickTarget = null;
    but1ClickTarget.setOnClickListener(null);
    but1ClickTarget = null;
  }
}
