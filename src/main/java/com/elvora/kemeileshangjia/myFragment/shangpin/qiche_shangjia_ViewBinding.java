/*
 * Binds three views from an inflated layout into fields of a qiche_shangjia instance, then clears
 * them on unbind; unbind is valid only once per binding.
 */
package com.elvora.kemeileshangjia.myFragment.shangpin;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtevia.commonlibrary.view.NormalLvLoadingView;
import com.elvora.kemeileshangjia.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class qiche_shangjia_ViewBinding implements Unbinder {
  private qiche_shangjia target;

  /**
   * Each lookup finds the view by id in source and casts it to the field's type; a missing view
   * fails with an error naming the field.
   */
  public qiche_shangjia_ViewBinding(qiche_shangjia target, View source) {
    this.target = target;

    target.mSwiperefreshlayout = Utils.findRequiredViewAsType(source, R.id.refresh_lay, "field 'mSwiperefreshlayout'", SmartRefreshLayout.class);
    target.myrecycle = Utils.findRequiredViewAsType(source, R.id.myrecycle, "field 'myrecycle'", RecyclerView.class);
    target.mLoadingLay = Utils.findRequiredViewAsType(source, R.id.no_loading_lay, "field 'mLoadingLay'", NormalLvLoadingView.class);
  }

  @Override
  public void unbind() {
    qiche_shangjia target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call throw.
    this.target = null;

    // Nulling the fields stops the target from holding views after unbinding.
    target.mSwiperefreshlayout = null;
    target.myrecycle = null;
    target.mLoadingLay = null;
  }
}
