/*
 * Null-safe check: true for a null or a zero-length string.
 */
package com.pridania.utils;

import android.text.TextUtils;

public class StringUtils {

    public static boolean isEmpty(String str) {
        return TextUtils.isEmpty(str);
    }
}
