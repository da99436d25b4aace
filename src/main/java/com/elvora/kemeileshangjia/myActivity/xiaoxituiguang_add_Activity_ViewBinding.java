/*
 * Binds the views of xiaoxituiguang_add_Activity to its fields with ButterKnife and sends clicks
 * on text2 and but1 to the activity's clickView. The constructor looks up each required view under
 * the source view and assigns it to the activity. The two clickable views are also kept here so
 * that unbind can detach their listeners. unbind works only once after construction, and it nulls
 * the activity's view fields.
 */
package com.elvora.kemeileshangjia.myActivity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.elvora.kemeileshangjia.R;

public class xiaoxituiguang_add_Activity_ViewBinding implements Unbinder {
  private xiaoxituiguang_add_Activity target;

  private View text2ClickView;

  private View but1ClickView;

  public xiaoxituiguang_add_Activity_ViewBinding(xiaoxituiguang_add_Activity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  public xiaoxituiguang_add_Activity_ViewBinding(final xiaoxituiguang_add_Activity target,
      View source) {
    this.target = target;

    View view;
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    target.myrecycle1 = Utils.findRequiredViewAsType(source, R.id.myrecycle1, "field 'myrecycle1'", RecyclerView.class);
    target.ed1 = Utils.findRequiredViewAsType(source, R.id.ed1, "field 'ed1'", EditText.class);
    target.text1 = Utils.findRequiredViewAsType(source, R.id.text1, "field 'text1'", TextView.class);
    // Fetched as a plain View first so the same reference serves both the typed field and the
    // click listener.
    view = Utils.findRequiredView(source, R.id.text2, "field 'text2' and method 'clickView'");
    target.text2 = Utils.castView(view, R.id.text2, "field 'text2'", TextView.class);
    text2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    target.text3 = Utils.findRequiredViewAsType(source, R.id.text3, "field 'text3'", TextView.class);
    // but1 only gets a click handler; no activity field receives it.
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
    xiaoxituiguang_add_Activity target = this.target;
    // A second unbind call fails here because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.myrecycle1 = null;
    target.ed1 = null;
    target.text1 = null;
    target.text2 = null;
    target.text3 = null;

    // Removing the listeners drops the anonymous classes that hold the activity.
    text2ClickView.setOnClickListener(null);
    text2ClickView = null;
    but1ClickView.setOnClickListener(null);
    but1ClickView = null;
  }
}
