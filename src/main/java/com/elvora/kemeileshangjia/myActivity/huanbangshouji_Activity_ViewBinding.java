/*
 * Binds the huanbangshouji_Activity layout views to the activity's fields, using ButterKnife. It
 * also sends clicks on but1 and but2 to the activity's clickView. It keeps its own references to
 * both clickable views so that unbind can later detach their listeners and null the fields.
 */
package com.elvora.kemeileshangjia.myActivity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.elvora.kemeileshangjia.R;

public class huanbangshouji_Activity_ViewBinding implements Unbinder {
  private huanbangshouji_Activity target;

  private View but1View;
  private View but2View;

  public huanbangshouji_Activity_ViewBinding(huanbangshouji_Activity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public huanbangshouji_Activity_ViewBinding(final huanbangshouji_Activity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view has the wrong type; the quoted text only
    // labels the field in that error message.
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    target.ed1 = Utils.findRequiredViewAsType(source, R.id.ed1, "field 'ed1'", EditText.class);
    target.ed2 = Utils.findRequiredViewAsType(source, R.id.ed2, "field 'ed2'", EditText.class);
    view = Utils.findRequiredView(source, R.id.but1, "field 'but1' and method 'clickView'");
    target.but1 = Utils.castView(view, R.id.but1, "field 'but1'", Button.class);
    but1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    // but2 is kept only here, not on the activity, so that unbind can still clear its listener.
    view = Utils.findRequiredView(source, R.id.but2, "method 'clickView'");
    but2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    huanbangshouji_Activity target = this.target;
    // A second unbind call fails here instead of dereferencing the already-null view references
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.ed1 = null;
    target.ed2 = null;
    target.but1 = null;

    but1View.setOnClickListener(null);
    but1View = null;
    but2View.setOnClickListener(null);
    but2View = null;
  }
}
