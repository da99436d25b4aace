/*
 * Looks up the activity's title bar, input field and list in a view tree and stores them in its
 * fields. It routes clicks on but1 to clickView through a debouncing listener, and unbind undoes
 * all of it.
 */
package com.elvora.kemeileshangjia.myActivity;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.elvora.kemeileshangjia.R;

public class Location_Search_ViewBinding implements Unbinder {
  private Location_Search target;

  private View but1View;

  public Location_Search_ViewBinding(Location_Search target) {
    // Searches from the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public Location_Search_ViewBinding(final Location_Search target, View source) {
    this.target = target;

    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    target.ed1 = Utils.findRequiredViewAsType(source, R.id.ed1, "field 'ed1'", EditText.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.but1, "method 'clickView'");
    but1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    Location_Search target = this.target;
    // Clearing target first makes the binding single-use, and a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.ed1 = null;
    target.listview = null;

    // Removing the listener drops the view's hidden reference to the activity, which the anonymous
    // listener class holds.
    but1View.setOnClickListener(null);
    but1View = null;
  }
}
