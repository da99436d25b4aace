/*
 * Attaches the views of an activity's layout to that activity's fields and sends clicks on eight
 * of them to its clickView method, then undoes both on unbind. The constructor finds each view by
 * resource id under a root view and casts it to the field's type. It keeps its own reference to
 * every view that gets a listener, so unbind can remove that listener later. unbind may run only
 * once per binding; a second call throws IllegalStateException.
 */
package com.elvora.kemeileshangjia.myActivity.shangpin.fangchan;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.elvora.kemeileshangjia.R;

public class add_fangchan_Activity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private add_fangchan_Activity target;

  /**
   * Each of these fields holds a view that was given a click listener, so unbind can detach that
   * listener without reading the activity's fields, which it has already cleared.
   */
  private View text1ClickView;

  private View text2ClickView;

  private View text3ClickView;

  private View imgSpClickView;

  private View imgSpClosedClickView;

  private View img1ClickView;

  private View img1ClosedClickView;

  private View but1ClickView;

  /**
   * Searches from the window's decor view, so the activity's whole view tree is covered. The
   * content view must already be set, or the required lookups throw.
   */
  public add_fangchan_Activity_ViewBinding(add_fangchan_Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public add_fangchan_Activity_ViewBinding(final add_fangchan_Activity target, View source) {
    this.target = target;

    // Throws if no view has this id or if the view is not a TitleBar. The quoted text names the
    // field in that error.
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    View view;
    // A single lookup serves both the field and the listener. The description names both uses, so
    // an error for a missing view says what depended on it.
    view = Utils.findRequiredView(source, R.id.text1, "field 'text1' and method 'clickView'");
    target.text1 = Utils.castView(view, R.id.text1, "field 'text1'", TextView.class);
    text1ClickView = view;
    // The debouncing listener suppresses rapid repeated clicks, so a quick double tap does not
    // call clickView twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All eight listeners call the same clickView method, so the activity has to tell them
        // apart by the view passed in, for example by its id.
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text2, "field 'text2' and method 'clickView'");
    target.text2 = Utils.castView(view, R.id.text2, "field 'text2'", TextView.class);
    text2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text3, "field 'text3' and method 'clickView'");
    target.text3 = Utils.castView(view, R.id.text3, "field 'text3'", TextView.class);
    text3ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_sp, "field 'img_sp' and method 'clickView'");
    target.img_sp = Utils.castView(view, R.id.img_sp, "field 'img_sp'", ImageView.class);
    imgSpClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_sp_closed, "field 'img_sp_closed' and method 'clickView'");
    target.img_sp_closed = Utils.castView(view, R.id.img_sp_closed, "field 'img_sp_closed'", ImageView.class);
    imgSpClosedClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img1, "field 'img1' and method 'clickView'");
    target.img1 = Utils.castView(view, R.id.img1, "field 'img1'", ImageView.class);
    img1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img1_closed, "field 'img1_closed' and method 'clickView'");
    target.img1_closed = Utils.castView(view, R.id.img1_closed, "field 'img1_closed'", ImageView.class);
    img1ClosedClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    // The views from here on are only assigned to fields and get no listeners, so unbind only sets
    // them back to null.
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
    target.ed9 = Utils.findRequiredViewAsType(source, R.id.ed9, "field 'ed9'", EditText.class);
    target.ed10 = Utils.findRequiredViewAsType(source, R.id.ed10, "field 'ed10'", EditText.class);
    target.line1 = Utils.findRequiredViewAsType(source, R.id.line1, "field 'line1'", LinearLayout.class);
    target.line2 = Utils.findRequiredViewAsType(source, R.id.line2, "field 'line2'", LinearLayout.class);
    // but1 is looked up only to attach its listener. The activity has no field for it, so unbind
    // clears just the listener and this class's own reference.
    view = Utils.findRequiredView(source, R.id.but1, "method 'clickView'");
    but1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    add_fangchan_Activity target = this.target;
    // This catches a repeated unbind. Without it, the field clearing below would run on a binding
    // that is already torn down.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding is marked as cleared before anything else, so the steps below work only through
    // the local copy.
    this.target = null;

    // Setting these fields to null stops the activity from keeping the layout's views alive after
    // unbinding.
    target.titlebar = null;
    target.text1 = null;
    target.text2 = null;
    target.text3 = null;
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
    target.ed9 = null;
    target.ed10 = null;
    target.line1 = null;
    target.line2 = null;

    // Removing the listeners drops the anonymous classes that capture the activity, so the views
    // no longer reach it after unbind.
    text1ClickView.setOnClickListener(null);
    text1ClickView = null;
    text2ClickView.setOnClickListener(null);
    text2ClickView = null;
    text3ClickView.setOnClickListener(null);
    text3ClickView = null;
    imgSpClickView.setOnClickListener(null);
    imgSpClickView = null;
    imgSpClosedClickView.setOnClickListener(null);
    imgSpClosedClickView = null;
    img1ClickView.setOnClickListener(null);
    img1ClickView = null;
    img1ClosedClickView.setOnClickListener(null);
    img1ClosedClickView = null;
    but1ClickView.setOnClickListener(null);
    but1ClickView = null;
  }
}
