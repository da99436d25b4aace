/*
 * Connects an add_jiudian_fangjian_Activity to the views of its layout. The constructor looks up
 * each required view by resource id and stores it in the activity's fields. On seven of those
 * views it installs a debounced click listener that forwards the clicked view to the activity's
 * clickView. The views that carry listeners are also kept in this object's own fields, so unbind
 * can detach them after clearing the activity's fields.
 */
package com.elvora.kemeileshangjia.myActivity.shangpin;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.elvora.kemeileshangjia.R;

public class add_jiudian_fangjian_Activity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; a null value marks that the bindings were already
   * cleared.
   */
  private add_jiudian_fangjian_Activity target;

  /**
   * Kept only so unbind can remove the click listener set on this view; the other view fields
   * below serve the same role.
   */
  private View viewText2;

  private View viewText3;

  private View viewImgSp;

  private View viewImgSpClosed;

  private View viewImg1;

  private View viewImg1Closed;

  private View viewBut1;

  public add_jiudian_fangjian_Activity_ViewBinding(add_jiudian_fangjian_Activity target) {
    // Searches from the window's decor view, so the activity's content view must already be set,
    // or the lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  public add_jiudian_fangjian_Activity_ViewBinding(final add_jiudian_fangjian_Activity target,
      View source) {
    this.target = target;

    View view;
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    // Each clickable view is found once and then cast, so the error message names both the field
    // and clickView if the id is absent from the layout.
    view = Utils.findRequiredView(source, R.id.text2, "field 'text2' and method 'clickView'");
    target.text2 = Utils.castView(view, R.id.text2, "field 'text2'", TextView.class);
    viewText2 = view;
    // The debouncing listener drops clicks that arrive in quick succession, and every listener
    // here funnels into the same clickView, which must tell the views apart by the view it
    // receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.text3, "field 'text3' and method 'clickView'");
    target.text3 = Utils.castView(view, R.id.text3, "field 'text3'", TextView.class);
    viewText3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_sp, "field 'img_sp' and method 'clickView'");
    target.img_sp = Utils.castView(view, R.id.img_sp, "field 'img_sp'", ImageView.class);
    viewImgSp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_sp_closed, "field 'img_sp_closed' and method 'clickView'");
    target.img_sp_closed = Utils.castView(view, R.id.img_sp_closed, "field 'img_sp_closed'", ImageView.class);
    viewImgSpClosed = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img1, "field 'img1' and method 'clickView'");
    target.img1 = Utils.castView(view, R.id.img1, "field 'img1'", ImageView.class);
    viewImg1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img1_closed, "field 'img1_closed' and method 'clickView'");
    target.img1_closed = Utils.castView(view, R.id.img1_closed, "field 'img1_closed'", ImageView.class);
    viewImg1Closed = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickView(v);
      }
    });
    // The recycler views and the seven edit fields get no listeners; they are only assigned, so
    // unbind just nulls them.
    target.myrecycle1 = Utils.findRequiredViewAsType(source, R.id.myrecycle1, "field 'myrecycle1'", RecyclerView.class);
    target.myrecycle2 = Utils.findRequiredViewAsType(source, R.id.myrecycle2, "field 'myrecycle2'", RecyclerView.class);
    target.ed1 = Utils.findRequiredViewAsType(source, R.id.ed1, "field 'ed1'", EditText.class);
    target.ed2 = Utils.findRequiredViewAsType(source, R.id.ed2, "field 'ed2'", EditText.class);
    target.ed3 = Utils.findRequiredViewAsType(source, R.id.ed3, "field 'ed3'", EditText.class);
    target.ed4 = Utils.findRequiredViewAsType(source, R.id.ed4, "field 'ed4'", EditText.class);
    target.ed5 = Utils.findRequiredViewAsType(source, R.id.ed5, "field 'ed5'", EditText.class);
    target.ed6 = Utils.findRequiredViewAsType(source, R.id.ed6, "field 'ed6'", EditText.class);
    target.ed7 = Utils.findRequiredViewAsType(source, R.id.ed7, "field 'ed7'", EditText.class);
    // but1 is bound only for its click handler and is never stored on the activity, so viewBut1 is
    // the only reference kept to it.
    view = Utils.findRequiredView(source, R.id.but1, "method 'clickView'");
    viewBut1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickView(v);
      }
    });
  }

  @Override
  public void unbind() {
    add_jiudian_fangjian_Activity target = this.target;
    // A second unbind call fails here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields lets the views be released even if the activity object
    // outlives its layout.
    target.titlebar = null;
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

    // Each anonymous listener captures target, so removing it from its view breaks the view's
    // reference back to the activity.
    viewText2.setOnClickListener(null);
    viewText2 = null;
    viewText3.setOnClickListener(null);
    viewText3 = null;
    viewImgSp.setOnClickListener(null);
    viewImgSp = null;
    viewImgSpClosed.setOnClickListener(null);
    viewImgSpClosed = null;
    viewImg1.setOnClickListener(null);
    viewImg1 = null;
    viewImg1Closed.setOnClickListener(null);
    viewImg1Closed = null;
    viewBut1.setOnClickListener(null);
    viewBut1 = null;
  }
}
