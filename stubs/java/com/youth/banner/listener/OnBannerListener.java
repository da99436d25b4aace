// Stand-in for banner 1.x (youth5201314/banner 1.4.x) OnBannerListener: a click on the page at position.
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
