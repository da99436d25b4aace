/*
 * Binds shipinBofang_Activity's title bar and player fields by resource id and clears them on
 * unbind; findRequiredViewAsType throws when a view is absent or of another type.
 */
package com.elvora.kemeileshangjia.myActivity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.jzvd.JzvdStd;

import com.hjq.bar.TitleBar;
import com.elvora.kemeileshangjia.R;

public class shipinBofang_Activity_ViewBinding implements Unbinder {
  private shipinBofang_Activity target;

  public shipinBofang_Activity_ViewBinding(shipinBofang_Activity target) {
    // Searches the activity's whole window decor view.
    this(target, target.getWindow().getDecorView());
  }

  public shipinBofang_Activity_ViewBinding(shipinBofang_Activity target, View source) {
    this.target = target;

    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    target.jz_video = Utils.findRequiredViewAsType(source, R.id.jz_video, "field 'jz_video'", JzvdStd.class);
  }

  @Override
  public void unbind() {
    shipinBofang_Activity target = this.target;
    // unbind may run once; a second call throws because target was already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.jz_video = null;
  }
}
