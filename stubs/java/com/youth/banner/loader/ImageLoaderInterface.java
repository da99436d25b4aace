// Stand-in for banner 1.x (youth5201314/banner 1.4.x) ImageLoaderInterface: creates a page view and shows an item in it.
package com.youth.banner.loader;

import android.content.Context;
import android.view.View;

public interface ImageLoaderInterface<T extends View> {
    void displayImage(Context context, Object path, T imageView);

    T createImageView(Context context);
}
