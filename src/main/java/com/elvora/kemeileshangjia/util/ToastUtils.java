/*
 * Shows a short toast through the application context, so any context, such as an activity, can be
 * passed in.
 */
package com.elvora.kemeileshangjia.util;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {

    public static void showToast(Context context, String msg) {
        Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
