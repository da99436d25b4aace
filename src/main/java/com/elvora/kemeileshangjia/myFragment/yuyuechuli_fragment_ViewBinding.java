/*
 * Binds the views of yuyuechuli_fragment's layout to that fragment's fields and sends clicks on
 * text1, text2 and text3 to its clickView method. The constructor looks each view up by id in the
 * given root and casts it to the field's type. The three clickable views are also kept here so
 * that unbind can remove their listeners. unbind may run only once, because it clears target first
 * and a second call throws.
 */
package com.elvora.kemeileshangjia.myFragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galtevia.commonlibrary.view.NormalLvLoadingView;
import com.elvora.kemeileshangjia.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class yuyuechuli_fragment_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind, and that null is how a repeated unbind is detected.
   */
  private yuyuechuli_fragment target;

  /**
   * Kept only so unbind can remove this view's click listener; the same goes for text2View and
   * text3View.
   */
  private View text1View;

  private View text2View;

  private View text3View;

  @UiThread
  public yuyuechuli_fragment_ViewBinding(final yuyuechuli_fragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has a different class, and
    // the quoted text names the field in that error.
    target.mSwiperefreshlayout = Utils.findRequiredViewAsType(source, R.id.refresh_lay, "field 'mSwiperefreshlayout'", SmartRefreshLayout.class);
    target.myrecycle = Utils.findRequiredViewAsType(source, R.id.myrecycle, "field 'myrecycle'", RecyclerView.class);
    target.mLoadingLay = Utils.findRequiredViewAsType(source, R.id.no_loading_lay, "field 'mLoadingLay'", NormalLvLoadingView.class);
    // One lookup serves both the text1 field and its click listener, so the view is found once and
    // then cast.
    view = Utils.findRequiredView(source, R.id.text1, "field 'text1' and method 'clickView'");
    target.text1 = Utils.castView(view, R.id.text1, "field 'text1'", TextView.class);
    text1View = view;
    // A DebouncingOnClickListener ignores a second click that arrives before the first has been
    // handled on the main thread, so a quick double tap reaches clickView once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text2, "field 'text2' and method 'clickView'");
    target.text2 = Utils.castView(view, R.id.text2, "field 'text2'", TextView.class);
    text2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text3, "field 'text3' and method 'clickView'");
    target.text3 = Utils.castView(view, R.id.text3, "field 'text3'", TextView.class);
    text3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    yuyuechuli_fragment target = this.target;
    // The fields are cleared only after this check, so a failed second call leaves nothing
    // half-done.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields keeps the fragment from holding views that have already been destroyed.
    target.mSwiperefreshlayout = null;
    target.myrecycle = null;
    target.mLoadingLay = null;
    target.text1 = null;
    target.text2 = null;
    target.text3 = null;

    // The anonymous listener refers to target, so removing it breaks the link from the view back
    // to the fragment.
    text1View.setOnClickListener(null);
    text1View = null;
    text2View.setOnClickListener(null);
    text2View = null;
    text3View.setOnClickListener(null);
    text3View = null;
  }
}
