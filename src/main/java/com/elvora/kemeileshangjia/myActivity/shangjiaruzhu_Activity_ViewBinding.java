/*
 * Wires the views of shangjiaruzhu_Activity to its fields and click handling. The constructor
 * looks up each view by id under a root view and stores it in the matching activity field. For the
 * clickable views it also installs a debouncing listener that forwards every click to the
 * activity's single clickView method. Each clickable view is kept in a private field of this
 * binder so that unbind can later detach its listener. unbind nulls the activity's view fields and
 * those listeners, and may be called only once per binder.
 */
package com.elvora.kemeileshangjia.myActivity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.elvora.kemeileshangjia.R;

public class shangjiaruzhu_Activity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value marks this binder as already
   * unbound.
   */
  private shangjiaruzhu_Activity target;

  /**
   * Each ...ClickView field keeps the exact view that got a listener, so unbind can still detach
   * it after the activity's own fields have been cleared.
   */
  private View imgSpClickView;

  private View imgSpClosedClickView;

  private View text11ClickView;

  private View text1ClickView;

  private View text2ClickView;

  private View text3ClickView;

  private View img1ClickView;

  private View img2ClickView;

  private View img3ClickView;

  private View img5ClickView;

  private View img6ClickView;

  private View line1ClickView;

  private View line2ClickView;

  private View fwxyClickView;

  private View ysxyClickView;

  private View but1ClickView;

  /**
   * The only handle on line3, since the activity has no field for it.
   */
  private View line3ClickView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set; a view that is not yet inflated is not found, and the lookup throws.
   */
  public shangjiaruzhu_Activity_ViewBinding(shangjiaruzhu_Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * If any id is missing or its view has the wrong class, the lookup throws at once. Fields
   * assigned before that point stay set, and no later field or listener is bound.
   */
  public shangjiaruzhu_Activity_ViewBinding(final shangjiaruzhu_Activity target, View source) {
    this.target = target;

    // Reused for each clickable view: it holds the looked-up view until that view is cast into the
    // field, saved for unbind and given its listener.
    View view;
    // The quoted description is used only in the exception message when titlebar is absent or is
    // not a TitleBar.
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    target.myrecycle1 = Utils.findRequiredViewAsType(source, R.id.myrecycle1, "field 'myrecycle1'", RecyclerView.class);
    // Clickable views take two steps, lookup then cast, because the same view object must also be
    // saved and given a listener; the description therefore names both the field and clickView.
    view = Utils.findRequiredView(source, R.id.img_sp, "field 'img_sp' and method 'clickView'");
    target.img_sp = Utils.castView(view, R.id.img_sp, "field 'img_sp'", ImageView.class);
    imgSpClickView = view;
    // The library's debouncing listener ignores a further click until the current one's reset has
    // run on the main thread. That gate is shared by all such listeners, so a quick second tap on
    // any of these views is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All 17 listeners call the same clickView with the clicked view, so the activity has to
        // tell them apart by that view, for example by its id.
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
    // Bound as a field only; no click handling is attached here.
    target.jdxj_line = Utils.findRequiredViewAsType(source, R.id.jdxj_line, "field 'jdxj_line'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.text11, "field 'text11' and method 'clickView'");
    target.text11 = Utils.castView(view, R.id.text11, "field 'text11'", TextView.class);
    text11ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text1, "field 'text1' and method 'clickView'");
    target.text1 = Utils.castView(view, R.id.text1, "field 'text1'", TextView.class);
    text1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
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
    // text4, text5 and ed1 through ed6 are lookups only, with no click handling.
    target.text4 = Utils.findRequiredViewAsType(source, R.id.text4, "field 'text4'", TextView.class);
    target.text5 = Utils.findRequiredViewAsType(source, R.id.text5, "field 'text5'", TextView.class);
    target.ed1 = Utils.findRequiredViewAsType(source, R.id.ed1, "field 'ed1'", EditText.class);
    target.ed2 = Utils.findRequiredViewAsType(source, R.id.ed2, "field 'ed2'", EditText.class);
    target.ed3 = Utils.findRequiredViewAsType(source, R.id.ed3, "field 'ed3'", EditText.class);
    target.ed4 = Utils.findRequiredViewAsType(source, R.id.ed4, "field 'ed4'", EditText.class);
    target.ed5 = Utils.findRequiredViewAsType(source, R.id.ed5, "field 'ed5'", EditText.class);
    target.ed6 = Utils.findRequiredViewAsType(source, R.id.ed6, "field 'ed6'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img1, "field 'img1' and method 'clickView'");
    target.img1 = Utils.castView(view, R.id.img1, "field 'img1'", ImageView.class);
    img1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img2, "field 'img2' and method 'clickView'");
    target.img2 = Utils.castView(view, R.id.img2, "field 'img2'", ImageView.class);
    img2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img3, "field 'img3' and method 'clickView'");
    target.img3 = Utils.castView(view, R.id.img3, "field 'img3'", ImageView.class);
    img3ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img5, "field 'img5' and method 'clickView'");
    target.img5 = Utils.castView(view, R.id.img5, "field 'img5'", ImageView.class);
    img5ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img6, "field 'img6' and method 'clickView'");
    target.img6 = Utils.castView(view, R.id.img6, "field 'img6'", ImageView.class);
    img6ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.line1, "field 'line1' and method 'clickView'");
    target.line1 = Utils.castView(view, R.id.line1, "field 'line1'", LinearLayout.class);
    line1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.line2, "field 'line2' and method 'clickView'");
    target.line2 = Utils.castView(view, R.id.line2, "field 'line2'", LinearLayout.class);
    line2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    // The checkbox gets no listener from this binder.
    target.check = Utils.findRequiredViewAsType(source, R.id.check, "field 'check'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.fwxy, "field 'fwxy' and method 'clickView'");
    target.fwxy = Utils.castView(view, R.id.fwxy, "field 'fwxy'", TextView.class);
    fwxyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ysxy, "field 'ysxy' and method 'clickView'");
    target.ysxy = Utils.castView(view, R.id.ysxy, "field 'ysxy'", TextView.class);
    ysxyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.but1, "field 'but1' and method 'clickView'");
    target.but1 = Utils.castView(view, R.id.but1, "field 'but1'", Button.class);
    but1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", NestedScrollView.class);
    // line3 is looked up for its click only, so the description names just the method and nothing
    // is assigned on the activity.
    view = Utils.findRequiredView(source, R.id.line3, "method 'clickView'");
    line3ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
  }

  /**
   * Reverses the constructor: it clears the activity's view fields, then detaches and drops every
   * saved click view.
   */
  @Override
  public void unbind() {
    shangjiaruzhu_Activity target = this.target;
    // A second unbind on the same binder throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means this binder counts as spent even if a later step fails.
    this.target = null;

    // Nulling these fields lets the activity stop holding the view tree after unbinding.
    target.titlebar = null;
    target.myrecycle1 = null;
    target.img_sp = null;
    target.img_sp_closed = null;
    target.jdxj_line = null;
    target.text11 = null;
    target.text1 = null;
    target.text2 = null;
    target.text3 = null;
    target.text4 = null;
    target.text5 = null;
    target.ed1 = null;
    target.ed2 = null;
    target.ed3 = null;
    target.ed4 = null;
    target.ed5 = null;
    target.ed6 = null;
    target.img1 = null;
    target.img2 = null;
    target.img3 = null;
    target.img5 = null;
    target.img6 = null;
    target.line1 = null;
    target.line2 = null;
    target.check = null;
    target.fwxy = null;
    target.ysxy = null;
    target.but1 = null;
    target.scrollview = null;

    // Listeners are removed through the saved references, not through the activity fields nulled
    // above; line3 can only be reached this way.
    imgSpClickView.setOnClickListener(null);
    imgSpClickView = null;
    imgSpClosedClickView.setOnClickListener(null);
    imgSpClosedClickView = null;
    text11ClickView.setOnClickListener(null);
    text11ClickView = null;
    text1ClickView.setOnClickListener(null);
    text1ClickView = null;
    text2ClickView.setOnClickListener(null);
    text2ClickView = null;
    text3ClickView.setOnClickListener(null);
    text3ClickView = null;
    img1ClickView.setOnClickListener(null);
    img1ClickView = null;
    img2ClickView.setOnClickListener(null);
    img2ClickView = null;
    img3ClickView.setOnClickListener(null);
    img3ClickView = null;
    img5ClickView.setOnClickListener(null);
    img5ClickView = null;
    img6ClickView.setOnClickListener(null);
    img6ClickView = null;
    line1ClickView.setOnClickListener(null);
    line1ClickView = null;
    line2ClickView.setOnClickListener(null);
    line2ClickView = null;
    fwxyClickView.setOnClickListener(null);
    fwxyClickView = null;
    ysxyClickView.setOnClickListener(null);
    ysxyClickView = null;
    but1ClickView.setOnClickListener(null);
    but1ClickView = null;
    line3ClickView.setOnClickListener(null);
    line3ClickView = null;
  }
}
