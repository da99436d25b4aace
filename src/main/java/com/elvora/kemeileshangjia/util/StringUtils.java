/*
 * Null-tolerant string helpers: null becomes an empty string, and text that is empty or not a
 * number parses to 0.
 */
package com.elvora.kemeileshangjia.util;

import android.text.TextUtils;

public class StringUtils {

    public static String convertNull(String s) {
        return s == null ? "" : s;
    }

    public static double convertString2Double(String s) {
        if (TextUtils.isEmpty(s)) {
            return 0;
        }
        try {
            return Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
