/*
 * Looks up the search screen's title bar, search input, result list and loading view in a view
 * tree and stores them in the activity's fields, then nulls those fields on unbind. Only one
 * unbind is allowed per binding.
 */
package com.elvora.kemeileshangjia.myActivity;

import android.view.View;
import android.widget.SearchView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.galtevia.commonlibrary.view.NormalLvLoadingView;
import com.elvora.kemeileshangjia.R;

public class guanggaoche_sousuo_Activity_ViewBinding implements Unbinder {
  private guanggaoche_sousuo_Activity target;

  public guanggaoche_sousuo_Activity_ViewBinding(guanggaoche_sousuo_Activity target) {
    // Searches the window's decor view, so the activity's layout must already be set or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public guanggaoche_sousuo_Activity_ViewBinding(guanggaoche_sousuo_Activity target, View source) {
    this.target = target;

    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    target.searchinput = Utils.findRequiredViewAsType(source, R.id.searchinput, "field 'searchinput'", SearchView.class);
    target.myrecycle = Utils.findRequiredViewAsType(source, R.id.myrecycle, "field 'myrecycle'", RecyclerView.class);
    // The loading view is found under the id no_loading_lay, which differs from the field name.
    target.mLoadingLay = Utils.findRequiredViewAsType(source, R.id.no_loading_lay, "field 'mLoadingLay'", NormalLvLoadingView.class);
  }

  @Override
  public void unbind() {
    guanggaoche_sousuo_Activity target = this.target;
    // A second unbind throws because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.searchinput = null;
    target.myrecycle = null;
    target.mLoadingLay = null;
  }
}
