package com.fennedex.android.common.utils;

import android.content.Context;

/**
 * 尺寸换算工具类
 */
public class DensityUtils {

    /**
     * dp 转 px，四舍五入，例如密度 3.0 时 5dp 为 15px
     */
    public static int dp2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 rounds to the nearest value: 1dp at density 1.5 is 2px.
        return (int) (dpValue * scale + 0.5f);
    }
}
