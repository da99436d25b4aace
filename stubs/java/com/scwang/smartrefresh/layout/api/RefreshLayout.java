// Stand-in for SmartRefreshLayout 1.x (scwang90, not served here) RefreshLayout: the layout handed to the listeners.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
}
