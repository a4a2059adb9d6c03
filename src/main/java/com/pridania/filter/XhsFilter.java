package com.pridania.filter;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.style.ImageSpan;

import com.pridania.R;

/**
 * The app's own emoticons: each code of R.array.xhs_codes in the text becomes the image at the
 * same index of R.array.xhs_images.
 */
public class XhsFilter {

    /** emoticonDisplayListener is not used: no caller passes one. */
    public static Spannable spannableFilter(Context context, Spannable spannable, CharSequence text, int fontSize, Object emoticonDisplayListener) {
        String[] codes = context.getResources().getStringArray(R.array.xhs_codes);
        TypedArray images = context.getResources().obtainTypedArray(R.array.xhs_images);
        String str = text.toString();
        for (int i = 0; i < codes.length; i++) {
            for (int at = str.indexOf(codes[i]); at >= 0; at = str.indexOf(codes[i], at + codes[i].length())) {
                Drawable drawable = images.getDrawable(i);
                drawable.setBounds(0, 0, fontSize, fontSize);
                spannable.setSpan(new ImageSpan(drawable), at, at + codes[i].length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        images.recycle();
        return spannable;
    }
}
