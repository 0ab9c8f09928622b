/*
 * Static helpers built on Android platform APIs. The dialog helpers keep at most one loading
 * dialog and one status dialog in static fields and do all their window work on the main thread
 * through runOnMain. They find the host page through findActivity, which falls back to
 * ActivityLifecycleManager's current activity. exitApp keeps the time of the last back press
 * between calls, and getConfig and setConfig share the app_config preferences file. The other
 * helpers hold no state and read only the context they are given.
 */
package com.fennedex.android.base.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.fennedex.base.app.ActivityLifecycleManager;
import com.fennedex.base.base.BaseApplication;
import com.fennedex.base.utils.ToastUtil;
import com.maning.mndialoglibrary.config.MToastConfig;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * App 工具类：提示与对话框、尺寸、应用信息、资源、文件与配置
 */
public class AppUtils {
    private static final String TAG = "AppUtils";

    /**
     * setConfig/getConfig 使用的 SharedPreferences
     */
    private static final String CONFIG_PREFERENCES = "app_config";

    private static final String DEFAULT_CHANNEL = "official";
    private static final String DEFAULT_CLIENT_ID = "android";

    /**
     * 状态对话框默认显示时长（毫秒）
     */
    private static final long STATUS_DIALOG_DURATION = 1500;

    /**
     * 两次返回键退出的间隔（毫秒）
     */
    private static final long EXIT_INTERVAL = 2000;

    /**
     * Bound to the main looper: runOnMain posts to it from other threads, and status dialogs
     * schedule their own dismissal on it.
     */
    private static final Handler sMainHandler = new Handler(Looper.getMainLooper());

    /**
     * Only one loading dialog is shown at a time; a new one replaces the old.
     */
    private static Dialog sLoadingDialog;
    /**
     * The status dialog on screen, if any. A newer one replaces it, and its delayed dismissal
     * clears this field only while the field still points at that same dialog.
     */
    private static Dialog sStatusDialog;
    /**
     * Time of the first back press in milliseconds, or 0 when no second press is awaited.
     */
    private static long sLastExitPressTime = 0;

    private AppUtils() {}

    // ==========================================================================
    // 提示与对话框
    // ==========================================================================

    public static void showToast(Context context, String message) {
        // Input goes straight to ToastUtil.show, unlike the overload below, which checks it first.
        ToastUtil.show(context, message);
    }

    public static void showToast(Context context, String message, MToastConfig.MToastGravity gravity) {
        if (context == null || TextUtils.isEmpty(message)) {
            return;
        }
        // Only CENTRE gives a centred toast; every other gravity, null included, gives the default
        // short toast.
        if (gravity == MToastConfig.MToastGravity.CENTRE) {
            ToastUtil.showTextCentreShort(context, message);
        } else {
            ToastUtil.showTextShort(context, message);
        }
    }

    public static void showLoadingDialog(Context context) {
        showLoadingDialog(context, "加载中...");
    }

    /**
     * Shows a loading dialog over the activity behind the context (the current activity when the
     * context is not one); nothing is shown when no live activity is found.
     */
    public static void showLoadingDialog(Context context, String message) {
        runOnMain(() -> {
            // The old dialog is closed and the field cleared before the activity lookup, so no
            // stale dialog stays tracked when no activity is found.
            dismissDialog(sLoadingDialog);
            sLoadingDialog = null;
            Activity activity = findActivity(context);
            if (activity == null) {
                return;
            }
            float density = activity.getResources().getDisplayMetrics().density;
            LinearLayout content = createDialogContent(activity, density);
            ProgressBar progressBar = new ProgressBar(activity);
            // This converts 36 dp to pixels, truncated: at density 2.75 that is 99 px.
            int size = (int) (36 * density);
            content.addView(progressBar, new LinearLayout.LayoutParams(size, size));
            if (!TextUtils.isEmpty(message)) {
                content.addView(createDialogText(activity, message, density));
            }
            Dialog dialog = createDialog(activity, content);
            // Back can cancel the dialog but a touch outside cannot. A cancelled dialog stays in
            // sLoadingDialog until the next call, where dismissDialog skips it because it is no
            // longer showing.
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
            sLoadingDialog = dialog;
        });
    }

    public static void dismissLoadingDialog() {
        runOnMain(() -> {
            dismissDialog(sLoadingDialog);
            sLoadingDialog = null;
        });
    }

    /**
     * Dismisses the loading dialog only when it was shown over owner, so a page that closes does
     * not take down the dialog of the page that follows it.
     */
    public static void dismissLoadingDialog(Activity owner) {
        runOnMain(() -> {
            // With liveOnly false, an owner that is finishing still matches. The dialog's context
            // wraps the activity it was built with, and findActivity unwraps it back to that
            // activity for the comparison.
            if (sLoadingDialog != null && findActivity(sLoadingDialog.getContext(), false) == owner) {
                dismissDialog(sLoadingDialog);
                sLoadingDialog = null;
            }
        });
    }

    public static void showStatusDialog(Context context, boolean success, String message) {
        showStatusDialog(context, success, message, STATUS_DIALOG_DURATION);
    }

    /**
     * Shows a short success or failure notice that closes itself after duration milliseconds.
     */
    public static void showStatusDialog(Context context, boolean success, String message, long duration) {
        runOnMain(() -> {
            dismissDialog(sStatusDialog);
            sStatusDialog = null;
            Activity activity = findActivity(context);
            if (activity == null) {
                // Without a live page the message falls back to a centred toast, which is dropped
                // when the context is null or the message is empty.
                showToast(context, message, MToastConfig.MToastGravity.CENTRE);
                return;
            }
            float density = activity.getResources().getDisplayMetrics().density;
            LinearLayout content = createDialogContent(activity, density);
            TextView icon = new TextView(activity);
            icon.setText(success ? "✓" : "✕");
            icon.setTextColor(Color.WHITE);
            icon.setTextSize(TypedValue.COMPLEX_UNIT_SP, 30);
            icon.setGravity(Gravity.CENTER);
            content.addView(icon);
            if (!TextUtils.isEmpty(message)) {
                content.addView(createDialogText(activity, message, density));
            }
            final Dialog dialog = createDialog(activity, content);
            dialog.setCanceledOnTouchOutside(true);
            dialog.show();
            sStatusDialog = dialog;
            // The delayed task holds this dialog rather than the field, so a newer status dialog
            // shown in the meantime is neither closed nor untracked by it. A duration of 0 or less
            // uses 1500 ms.
            sMainHandler.postDelayed(() -> {
                dismissDialog(dialog);
                if (sStatusDialog == dialog) {
                    sStatusDialog = null;
                }
            }, duration > 0 ? duration : STATUS_DIALOG_DURATION);
        });
    }

    private static LinearLayout createDialogContent(Context context, float density) {
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER);
        // Sets a minimum width of 110 dp and 16 dp padding, e.g. 220 px and 32 px at density 2.0.
        content.setMinimumWidth((int) (110 * density));
        int padding = (int) (16 * density);
        content.setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        // The ARGB value gives a translucent black backdrop behind the white text.
        background.setColor(0xCC000000);
        background.setCornerRadius(8 * density);
        content.setBackground(background);
        return content;
    }

    private static TextView createDialogText(Context context, String message, float density) {
        TextView text = new TextView(context);
        text.setText(message);
        text.setTextColor(Color.WHITE);
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        text.setGravity(Gravity.CENTER);
        text.setPadding(0, (int) (10 * density), 0, 0);
        return text;
    }

    private static Dialog createDialog(Activity activity, View content) {
        Dialog dialog = new Dialog(activity);
        // The title has to be removed before setContentView, as the platform requires for window
        // features.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(content);
        Window window = dialog.getWindow();
        if (window != null) {
            // A transparent window background lets only the rounded panel show, and wrap-content
            // sizing keeps the window to the panel's size; 0.2 dims the page behind it lightly.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
            window.setDimAmount(0.2f);
        }
        return dialog;
    }

    private static void dismissDialog(Dialog dialog) {
        // Null and already hidden dialogs are skipped, including one the user cancelled.
        if (dialog == null || !dialog.isShowing()) {
            return;
        }
        try {
            dialog.dismiss();
        } catch (RuntimeException e) {
            // The window of a destroyed activity may already be gone.
            Log.w(TAG, "dismissDialog: " + e.getMessage());
        }
    }

    private static void runOnMain(Runnable runnable) {
        // On the main thread the work runs at once, so it is done before the call returns; from
        // any other thread it is posted and runs later, in posting order.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            sMainHandler.post(runnable);
        }
    }

    /**
     * The live activity behind the context, else the current activity, else null.
     */
    private static Activity findActivity(Context context) {
        return findActivity(context, true);
    }

    private static Activity findActivity(Context context, boolean liveOnly) {
        Context current = context;
        // Walks the wrapper chain down to an Activity. A context with no Activity in its chain
        // ends on a non-wrapper, and a null context skips the loop.
        while (current instanceof ContextWrapper) {
            if (current instanceof Activity) {
                break;
            }
            current = ((ContextWrapper) current).getBaseContext();
        }
        // When no Activity is in the chain, e.g. for an Application context, the page that
        // ActivityLifecycleManager reports as current is used.
        Activity activity = current instanceof Activity ? (Activity) current
                : ActivityLifecycleManager.getInstance().getCurrentActivity();
        if (!liveOnly) {
            return activity;
        }
        // A finishing or destroyed page is treated as no page.
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return null;
        }
        return activity;
    }

    // ==========================================================================
    // 尺寸
    // ==========================================================================

    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds half up for positive values: 10 dp at density 2.75
        // is 27.5, giving 28 px.
        return (int) (dpValue * scale + 0.5f);
    }

    public static int pix2dip(Context context, int pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Uses the same rounding in reverse: 100 px at density 3.0 is 33.33, giving 33 dp.
        return (int) (pxValue / scale + 0.5f);
    }

    public static int sp2px(Context context, float spValue) {
        // scaledDensity includes the user's font size setting, so the result grows with larger
        // system text.
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (spValue * fontScale + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * 状态栏高度，取不到时为 0
     */
    public static int getStatusBarHeight(Context context) {
        // Looks up the platform's status_bar_height dimension by name; the result is 0 when it is
        // not found.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;
    }

    /**
     * Lays the page out under a transparent status bar; callers then pad their title bar by
     * getStatusBarHeight().
     */
    public static void statusInScreen(Activity activity) {
        Window window = activity.getWindow();
        // The translucent flag is cleared and bar backgrounds are enabled so that the transparent
        // colour set next takes effect. The layout flags are ORed into the current ones, which
        // keeps any flags already set, and let content extend under the bar.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        View decorView = window.getDecorView();
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

    /**
     * @param dark true 时状态栏文字和图标为深色
     */
    public static void setStatusBarIconColor(Activity activity, boolean dark) {
        View decorView = activity.getWindow().getDecorView();
        int flags = decorView.getSystemUiVisibility();
        // Only the light-status-bar bit changes; the other visibility flags are written back
        // unchanged.
        if (dark) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decorView.setSystemUiVisibility(flags);
    }

    // ==========================================================================
    // 应用信息
    // ==========================================================================

    public static String getAppName(Context context) {
        ApplicationInfo applicationInfo = context.getApplicationInfo();
        CharSequence label = applicationInfo.loadLabel(context.getPackageManager());
        // Returns the label of the application entry, or an empty string when there is none.
        return label == null ? "" : label.toString();
    }

    public static String getVersionName() {
        return getVersionName(BaseApplication.getInstance());
    }

    public static String getVersionName(Context context) {
        PackageInfo packageInfo = getPackageInfo(context);
        return packageInfo == null || packageInfo.versionName == null ? "" : packageInfo.versionName;
    }

    @SuppressWarnings("deprecation")
    public static int getVersionCode(Context context) {
        PackageInfo packageInfo = getPackageInfo(context);
        // Uses the deprecated int versionCode, and gives 0 when the package lookup fails.
        return packageInfo == null ? 0 : packageInfo.versionCode;
    }

    private static PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            // A failure is logged and reported as null, which the callers turn into an empty
            // string or 0.
            Log.e(TAG, "getPackageInfo: " + e.getMessage());
            return null;
        }
    }

    public static String getChannel() {
        return getChannel(BaseApplication.getInstance());
    }

    /**
     * 渠道：清单 meta-data UMENG_CHANNEL，没有时为 official
     */
    public static String getChannel(Context context) {
        String channel = getMetaData(context, "UMENG_CHANNEL");
        return TextUtils.isEmpty(channel) ? DEFAULT_CHANNEL : channel;
    }

    /**
     * 客户端标识：清单 meta-data CLIENT_ID，没有时为 android
     */
    public static String getClientId(Context context) {
        String clientId = getMetaData(context, "CLIENT_ID");
        return TextUtils.isEmpty(clientId) ? DEFAULT_CLIENT_ID : clientId;
    }

    private static String getMetaData(Context context, String key) {
        if (context == null) {
            return null;
        }
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            // Missing meta-data or a missing key gives null, which the callers replace with their
            // defaults.
            if (metaData == null || !metaData.containsKey(key)) {
                return null;
            }
            Object value = metaData.get(key);
            // String.valueOf also accepts non-string values: a number such as 100 in the manifest
            // is read as an Integer and returned as "100".
            return value == null ? null : String.valueOf(value);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static boolean isPackageInstalled(Context context, String packageName) {
        try {
            // Any package the manager can find counts as installed; flags 0 asks for no extra
            // data.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * 回到桌面
     */
    public static void goHome(Context context) {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        // NEW_TASK is always added, so a non-activity context can also start the launcher.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * 打开应用市场的本应用页面
     */
    public static void goToMarket(Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName()));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            showToast(context, "未找到应用市场");
        }
    }

    /**
     * Back key on the main page: the first press asks for a second one, and a second press within
     * two seconds closes every page.
     */
    public static void exitApp(Context context) {
        long now = System.currentTimeMillis();
        // With the field at 0, the first press always prompts. Presses at 10000 ms and 11500 ms
        // are 1500 ms apart, within 2000, so the second one exits; a second press after 2500 ms
        // only prompts again.
        if (now - sLastExitPressTime > EXIT_INTERVAL) {
            sLastExitPressTime = now;
            showToast(context, "再按一次退出" + getAppName(context));
            return;
        }
        // The reset makes a later call start a fresh two-press cycle.
        sLastExitPressTime = 0;
        ActivityLifecycleManager.getInstance().finishAllActivity();
        if (context instanceof Activity) {
            ((Activity) context).finish();
        }
    }

    public static void startActivity(Context context, Class<?> clazz) {
        Intent intent = new Intent(context, clazz);
        // Starting from a non-activity context needs NEW_TASK; from an activity, the new page
        // joins that activity's task.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    // ==========================================================================
    // 资源
    // ==========================================================================

    public static String getString(Context context, int resId) {
        return context.getString(resId);
    }

    public static int getColor(Context context, int resId) {
        return ContextCompat.getColor(context, resId);
    }

    /**
     * 尺寸资源（像素）
     */
    public static int getDimens(Context context, int resId) {
        return context.getResources().getDimensionPixelSize(resId);
    }

    public static Drawable getDrawablebyResource(Context context, int resId) {
        return ContextCompat.getDrawable(context, resId);
    }

    /**
     * drawable（或 mipmap）资源名对应的 id，没有时为 0
     */
    public static int getDrawableByName(Context context, String name) {
        if (TextUtils.isEmpty(name)) {
            return 0;
        }
        // Tries drawable first and mipmap second, so a name present in both resolves to the
        // drawable; the result is 0 when neither exists.
        int id = context.getResources().getIdentifier(name, "drawable", context.getPackageName());
        if (id == 0) {
            id = context.getResources().getIdentifier(name, "mipmap", context.getPackageName());
        }
        return id;
    }

    public static boolean resourceExist(int resId) {
        // 0 is the id that getIdentifier and getDrawableByName return for a missing resource.
        return resId != 0;
    }

    // ==========================================================================
    // 文件与配置
    // ==========================================================================

    /**
     * 是否为 content:// 或 file:// 形式的路径
     */
    public static boolean isUriFile(String path) {
        return path != null && (path.startsWith("content://") || path.startsWith("file://"));
    }

    /**
     * File path of a picked media path: a plain path is returned as is, a file:// URI gives its
     * path, and a content:// URI gives the media file path or, when there is none, a copy in the
     * cache directory.
     */
    public static String getRealPath(Context context, String path) {
        // Null, empty and plain file paths come back unchanged.
        if (TextUtils.isEmpty(path) || !isUriFile(path)) {
            return path;
        }
        Uri uri = Uri.parse(path);
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        String dataPath = queryColumn(context, uri, MediaStore.MediaColumns.DATA);
        // The DATA column can be missing, empty or unreadable, and in that case the content is
        // copied instead.
        if (!TextUtils.isEmpty(dataPath) && new File(dataPath).canRead()) {
            return dataPath;
        }
        // Can be null when the copy fails.
        return copyToCache(context, uri);
    }

    private static String queryColumn(Context context, Uri uri, String column) {
        // try-with-resources closes the cursor. No row, a missing column (index -1) or any
        // exception gives null.
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{column}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(column);
                return index >= 0 ? cursor.getString(index) : null;
            }
        } catch (Exception e) {
            Log.w(TAG, "queryColumn: " + e.getMessage());
        }
        return null;
    }

    private static String copyToCache(Context context, Uri uri) {
        String name = queryColumn(context, uri, OpenableColumns.DISPLAY_NAME);
        if (TextUtils.isEmpty(name)) {
            name = String.valueOf(System.currentTimeMillis());
        }
        // Uses the external cache when it is available, and the internal cache otherwise.
        File dir = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
        // new File(name).getName() keeps only the last path part of the display name, so a/b.jpg
        // becomes b.jpg; the time prefix keeps earlier copies of the same name from being
        // overwritten.
        File file = new File(dir, System.currentTimeMillis() + "_" + new File(name).getName());
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                // If the resolver gives no stream, the result is null.
                return null;
            }
            byte[] buffer = new byte[8192];
            int read;
            // Copies in 8 KB chunks until read returns -1 at the end of the stream.
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            return file.getAbsolutePath();
        } catch (Exception e) {
            Log.e(TAG, "copyToCache: " + e.getMessage());
            return null;
        }
    }

    /**
     * 复制到剪贴板
     */
    public static void copy(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard == null) {
            return;
        }
        // The clip label is the app name. The toast follows every copy, since the null-clipboard
        // case has already returned.
        clipboard.setPrimaryClip(ClipData.newPlainText(getAppName(context), text));
        showToast(context, "已复制");
    }

    /**
     * 本地布尔配置，未设置时为 false
     */
    public static boolean getConfig(Context context, String key) {
        return getConfigPreferences(context).getBoolean(key, false);
    }

    public static void setConfig(Context context, String key, boolean value) {
        // apply writes in the background, but getConfig in the same process sees the new value at
        // once.
        getConfigPreferences(context).edit().putBoolean(key, value).apply();
    }

    private static SharedPreferences getConfigPreferences(Context context) {
        // Using the application context keeps the preferences independent of the page passed in.
        return context.getApplicationContext().getSharedPreferences(CONFIG_PREFERENCES, Context.MODE_PRIVATE);
    }
}
