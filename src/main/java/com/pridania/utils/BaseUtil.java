package com.pridania.utils;

import android.content.Context;
import android.text.TextUtils;

import com.pridania.R;
import com.pridania.app.AppApplication;

import java.util.List;

public class BaseUtil {

    public static boolean isEmpty(String str) {
        return TextUtils.isEmpty(str);
    }

    /** True when the list is null or holds nothing. */
    public static boolean isEmpty(List<?> list) {
        return list == null || list.isEmpty();
    }

    /** A length of the 1080 px wide design, scaled to this screen's width in pixels. */
    public static float AutoPX(int designPx, Context context) {
        return designPx * context.getResources().getDisplayMetrics().widthPixels / 1080f;
    }

    /** The app's accent colour, used for highlights and warning lines. */
    public static int getEndColor_int() {
        return AppApplication.getAppContext().getResources().getColor(R.color.end_color);
    }
}
