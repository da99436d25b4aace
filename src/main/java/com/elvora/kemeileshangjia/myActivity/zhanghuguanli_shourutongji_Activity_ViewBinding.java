/*
 * Binds a screen's title bar, refresh layout, RecyclerView and loading view from the activity's
 * view tree onto the activity's fields; there are no click bindings. Each lookup is required, so a
 * missing ID fails in the constructor. unbind clears the fields once and throws on a second call.
 */
package com.elvora.kemeileshangjia.myActivity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.galtevia.commonlibrary.view.NormalLvLoadingView;
import com.elvora.kemeileshangjia.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class zhanghuguanli_shourutongji_Activity_ViewBinding implements Unbinder {
  private zhanghuguanli_shourutongji_Activity target;

  public zhanghuguanli_shourutongji_Activity_ViewBinding(zhanghuguanli_shourutongji_Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public zhanghuguanli_shourutongji_Activity_ViewBinding(zhanghuguanli_shourutongji_Activity target,
      View source) {
    this.target = target;

    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    // The field mSwiperefreshlayout is filled from the view with ID refresh_lay, so renaming
    // either side needs this line changed.
    target.mSwiperefreshlayout = Utils.findRequiredViewAsType(source, R.id.refresh_lay, "field 'mSwiperefreshlayout'", SmartRefreshLayout.class);
    target.myrecycle = Utils.findRequiredViewAsType(source, R.id.myrecycle, "field 'myrecycle'", RecyclerView.class);
    // The field mLoadingLay comes from the ID no_loading_lay, which is another mismatch between
    // field name and ID.
    target.mLoadingLay = Utils.findRequiredViewAsType(source, R.id.no_loading_lay, "field 'mLoadingLay'", NormalLvLoadingView.class);
  }

  @Override
  public void unbind() {
    zhanghuguanli_shourutongji_Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.mSwiperefreshlayout = null;
    target.myrecycle = null;
    target.mLoadingLay = null;
  }
}
