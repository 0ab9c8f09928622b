/*
 * Shows popup text messages through the MToast library in two styles. show uses the shared
 * dialogConfig with a long duration; it first cancels any toast already shown and swallows
 * exceptions. The showText variants build a fresh config per call, picking the gravity and the
 * duration, and do neither of those things. Display always goes through MToast's static methods.
 */
package com.fennedex.base.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.maning.mndialoglibrary.MToast;
import com.maning.mndialoglibrary.config.MToastConfig;

/**
 * toast工具类
 */
public class ToastUtil {
    private static MToast mToast;
    /**
     * Public and non-final, so callers can swap the config that show uses. Only the corner radius
     * is set: 30 + 2f gives 32.
     */
    public static MToastConfig dialogConfig = new MToastConfig.Builder().setBackgroundCornerRadius(30 + 2f).build();
    private static final MToastConfig defaultToastConfig = new MToastConfig.Builder()
            .setTextSize(14)
            .setPadding(20, 9, 20, 9)
            .setBackgroundCornerRadius(18)
            .setGravity(MToastConfig.MToastGravity.CENTRE)
            .build();

    public static void show(Context context, String msg) {
        try {
            // A null context, or a null or empty message, returns silently with nothing shown.
            if (context == null || TextUtils.isEmpty(msg)) {
                return;
            }
            // 先取消正在显示的toast
            if (mToast != null) {
                // mToast starts null, so the very first show call skips the cancel; later calls
                // dismiss the previous toast before showing the next one.
                MToast.cancelToast();
            }
            mToast = new MToast();
            MToast.makeTextLong(context, msg, dialogConfig);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void showTextShort(Context context, String msg) {
        showText(context, msg, MToastConfig.MToastGravity.BOTTOM, Toast.LENGTH_SHORT);
    }

    public static void showTextLong(Context context, String msg) {
        showText(context, msg, MToastConfig.MToastGravity.BOTTOM, Toast.LENGTH_LONG);
    }

    public static void showTextCentreShort(Context context, String msg) {
        showText(context, msg, MToastConfig.MToastGravity.CENTRE, Toast.LENGTH_SHORT);
    }

    public static void showTextCentreLong(Context context, String msg) {
        showText(context, msg, MToastConfig.MToastGravity.CENTRE, Toast.LENGTH_LONG);
    }


    /**
     * Builds the same text size, padding and radius on every call, varying only gravity, so the
     * position is chosen per message.
     */
    private static void showText(Context context, String msg, MToastConfig.MToastGravity gravity, int duration) {
        MToastConfig config = new MToastConfig.Builder()
                .setTextSize(14)
                .setPadding(20, 9, 20, 9)
                .setBackgroundCornerRadius(18)
                .setGravity(gravity)
                .build();
        // Only Toast.LENGTH_LONG maps to a long toast; LENGTH_SHORT or any other int falls through
        // to a short one.
        if (duration == Toast.LENGTH_LONG) {
            MToast.makeTextLong(context, msg, config);
        } else {
            MToast.makeTextShort(context, msg, config);
        }
    }

    public static void cancelToast() {
        MToast.cancelToast();
    }

}
