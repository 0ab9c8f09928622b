// Stand-in for MNDialog's MToast: a system Toast with a rounded dark text view, placed per MToastConfig.
package com.maning.mndialoglibrary;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

import com.maning.mndialoglibrary.config.MToastConfig;

public class MToast {
    private static Toast sToast;

    public static Toast makeTextShort(Context context, CharSequence message, MToastConfig config) {
        return make(context, message, config, Toast.LENGTH_SHORT);
    }

    public static Toast makeTextLong(Context context, CharSequence message, MToastConfig config) {
        return make(context, message, config, Toast.LENGTH_LONG);
    }

    public static void cancelToast() {
        if (sToast != null) {
            sToast.cancel();
            sToast = null;
        }
    }

    @SuppressWarnings("deprecation")
    private static Toast make(Context context, CharSequence message, MToastConfig config, int duration) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            // Also called from worker threads (a payment SDK's answer): shown from the main thread.
            MToastConfig given = config;
            new Handler(Looper.getMainLooper()).post(() -> make(context, message, given, duration));
            return null;
        }
        cancelToast();
        if (config == null) {
            config = new MToastConfig();
        }
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        float density = app.getResources().getDisplayMetrics().density;
        TextView text = new TextView(app);
        text.setText(message);
        text.setTextColor(Color.WHITE);
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, config.textSize);
        text.setPadding((int) (config.paddingLeft * density), (int) (config.paddingTop * density),
                (int) (config.paddingRight * density), (int) (config.paddingBottom * density));
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xCC000000);
        background.setCornerRadius(config.backgroundCornerRadius * density);
        text.setBackground(background);

        Toast toast = Toast.makeText(app, message, duration);
        toast.setView(text);
        if (config.gravity == MToastConfig.MToastGravity.CENTRE) {
            toast.setGravity(Gravity.CENTER, 0, 0);
        } else {
            toast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, (int) (80 * density));
        }
        toast.show();
        sToast = toast;
        return toast;
    }
}
