/*
 * Binds an activity's views by resource id from a root view, which is the window's decor view by
 * default, and stores them in the activity's fields. It also sends clicks on eight views to the
 * activity's one clickView method through debouncing listeners. The required-view lookups throw if
 * an id is missing or has the wrong type, so the layout must be in place before construction. The
 * views that get listeners are also kept in this object's own fields, so unbind can detach those
 * listeners. unbind clears everything and works only once.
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

public class xiugai_fangchan_Activity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null afterwards means the bindings are already cleared.
   */
  private xiugai_fangchan_Activity target;

  /**
   * The views that get click listeners are kept here so unbind can remove the listeners. For but1
   * this is the only reference, since it has no field on the activity.
   */
  private View text1Click;

  private View text2Click;

  private View text3Click;

  private View imgSpClick;

  private View imgSpClosedClick;

  private View img1Click;

  private View img1ClosedClick;

  private View but1Click;

  public xiugai_fangchan_Activity_ViewBinding(xiugai_fangchan_Activity target) {
    // Uses the decor view as the lookup root, so the activity's content view must already be set,
    // or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  public xiugai_fangchan_Activity_ViewBinding(final xiugai_fangchan_Activity target, View source) {
    this.target = target;

    View view;
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    // Looking up and casting in separate steps lets the same view be both stored on the activity
    // and given a listener. The description string only appears in the error message if the lookup
    // fails.
    view = Utils.findRequiredView(source, R.id.text1, "field 'text1' and method 'clickView'");
    target.text1 = Utils.castView(view, R.id.text1, "field 'text1'", TextView.class);
    text1Click = view;
    // All eight listeners call the same clickView, so that method must tell views apart by their
    // id. The debouncing base class collapses rapid repeated taps.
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
    view = Utils.findRequiredView(source, R.id.img_sp, "field 'img_sp' and method 'clickView'");
    target.img_sp = Utils.castView(view, R.id.img_sp, "field 'img_sp'", ImageView.class);
    imgSpClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_sp_closed, "field 'img_sp_closed' and method 'clickView'");
    target.img_sp_closed = Utils.castView(view, R.id.img_sp_closed, "field 'img_sp_closed'", ImageView.class);
    imgSpClosedClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img1, "field 'img1' and method 'clickView'");
    target.img1 = Utils.castView(view, R.id.img1, "field 'img1'", ImageView.class);
    img1Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img1_closed, "field 'img1_closed' and method 'clickView'");
    target.img1_closed = Utils.castView(view, R.id.img1_closed, "field 'img1_closed'", ImageView.class);
    img1ClosedClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    // The remaining views are only stored and get no listeners.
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
    // Only the click handler is wired here, so the activity has no field for this view.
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
    xiugai_fangchan_Activity target = this.target;
    // A second unbind call fails here, because the target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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

    // Listeners are detached because each anonymous listener captures the target. Left attached,
    // they would keep the activity reachable from its views.
    text1Click.setOnClickListener(null);
    text1Click = null;
    text2Click.setOnClickListener(null);
    text2Click = null;
    text3Click.setOnClickListener(null);
    text3Click = null;
    imgSpClick.setOnClickListener(null);
    imgSpClick = null;
    imgSpClosedClick.setOnClickListener(null);
    imgSpClosedClick = null;
    img1Click.setOnClickListener(null);
    img1Click = null;
    img1ClosedClick.setOnClickListener(null);
    img1ClosedClick = null;
    but1Click.setOnClickListener(null);
    but1Click = null;
  }
}
