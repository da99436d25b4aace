/*
 * Fills webviewActivity's title bar and WebView fields from views found by id under the given
 * root, and nulls them in unbind so the binding stops referring to the activity.
 */
package com.elvora.kemeileshangjia.myActivity;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.elvora.kemeileshangjia.R;

public class webviewActivity_ViewBinding implements Unbinder {
  private webviewActivity target;

  public webviewActivity_ViewBinding(webviewActivity target) {
    // Uses the window decor view as the search root.
    this(target, target.getWindow().getDecorView());
  }

  public webviewActivity_ViewBinding(webviewActivity target, View source) {
    this.target = target;

    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
  }

  @Override
  public void unbind() {
    webviewActivity target = this.target;
    // Guards against a second unbind, since target is nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.webview = null;
  }
}
