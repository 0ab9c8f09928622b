/*
 * Resolves a color resource id to its packed ARGB int for the given context.
 */
package com.fennedex.main.utils;

import android.content.Context;

import androidx.core.content.ContextCompat;

public class ColorUtils {

    public static int getColor(Context context, int colorId) {
        return ContextCompat.getColor(context, colorId);
    }
}
