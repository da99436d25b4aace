// Stand-in for TitleBar (getActivity/TitleBar, not served here) OnTitleBarListener: clicks on the bar's three items.
package com.hjq.bar;

import android.view.View;

public interface OnTitleBarListener {
    void onLeftClick(View v);

    void onTitleClick(View v);

    void onRightClick(View v);
}
