/*
 * Asks for runtime permissions by group and reports a single yes/no result through
 * PermissionListener. Each public request method first checks whether the group's permissions are
 * already held and answers true at once. Otherwise, most groups show an explanation dialog built
 * from EPermissionGroup text, and the system request through XXPermissions runs only if the user
 * confirms. On denial, a toast is shown and the listener gets false; if the denial is permanent, a
 * settings screen opens 800 ms later on the main looper. Location can skip the dialog and starts
 * the location service once granted, while the notification request never shows the dialog.
 */
package com.fennedex.android.common.utils;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import androidx.annotation.NonNull;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.fennedex.android.base.utils.AppUtils;
import com.fennedex.android.common.event.permission.LocationPermissionUpdateEvent;
import com.fennedex.android.common.thirdparty.lbs.LocationServiceManager;
import com.fennedex.android.common.views.CustomDialog;
import com.maning.mndialoglibrary.config.MToastConfig;

import java.util.List;

/**
 * 权限请求
 **/
public class PermissionHelper {

    /**
     * Each constant pairs a display name, used in the denial toast, with an explanation, used as
     * the dialog body; getPermissions maps each constant to its permission array.
     */
    private enum EPermissionGroup {

        IMAGE("照片与视频", "为了上传手机图片、及保存文件至手机，请先同意存储权限"),
        IMAGE_VIDEO("照片与视频", "为了上传手机图片和视频、及保存文件至手机，请先同意存储权限"),
        CAMERA("相机", "为了使用拍照及视频功能，请先同意相机权限"),
        MICROPHONE("麦克风", "为了使用语音消息、语音通话、录制语音功能，请先同意麦克风权限"),
        LOCATION("定位", "为了向您推荐您可能感兴趣的内容、或让附近的用户发现您及您发布的动态，请先同意定位权限"),
        MICROPHONE_CAMERA("麦克风与相机", "为了使用视频通话功能、拍摄视频、语音功能，请先同意麦克风与相机权限");

        private final String name;
        private final String content;

        EPermissionGroup(String name, String content) {
            this.name = name;
            this.content = content;
        }

        public String getName() {
            return name;
        }

        public String getContent() {
            return content;
        }
    }

    /**
     * Returns true only when every permission passed is granted.
     */
    public static boolean isGranted(Context context, String... permissions) {
        return XXPermissions.isGranted(context, permissions);
    }

    private static void request(Context context, OnPermissionCallback onPermissionCallback, String... permissions) {
        XXPermissions.with(context)
            .permission(permissions)
            .request(onPermissionCallback);
    }

    private static void goToAppSettings(Context context, List<String> permissions) {
        XXPermissions.startPermissionActivity(context, permissions);
    }

    /**
     * Posting to the main looper lets this be called from any thread; the delay is in milliseconds
     * and runs after the denial callback has returned.
     */
    private static void goToAppSettingsDelay(Context context, List<String> permissions, int delay) {
        new Handler(Looper.getMainLooper()).postDelayed(() -> goToAppSettings(context, permissions), delay);
    }

    /**
     * Callers get true when the permissions are already held or all are granted, and false when
     * the dialog is dismissed or the request is denied.
     */
    @FunctionalInterface
    public interface PermissionListener {
        void onGranted(boolean granted);
    }

    /**
     * Adapts the XXPermissions callback to PermissionListener for one group, using the group's
     * name in the denial toast.
     */
    private static void request(Context context, EPermissionGroup pg, PermissionListener listener) {
        request(context, new OnPermissionCallback() {
            @Override
            public void onGranted(@NonNull List<String> permissions, boolean all) {
                // When only some permissions are granted this branch stays silent, so the listener
                // hears the result only through onDenied.
                if (all) {
                    listener.onGranted(true);
                }
            }

            @Override
            public void onDenied(@NonNull List<String> permissions, boolean never) {
                AppUtils.showToast(context, String.format("您拒绝了%s权限申请，该功能将无法使用", pg.getName()), MToastConfig.MToastGravity.CENTRE);
                listener.onGranted(false);
                // When never is true, the permission is permanently denied and the system prompt
                // will not appear again, so only the settings page can grant it; the list passed
                // on holds the denied permissions.
                if (never) {
                    goToAppSettingsDelay(context, permissions, 800);
                }
            }
        }, getPermissions(pg));
    }

    /**
     * Maps a group to its permission array; the default branch returns the empty array set at the
     * start.
     */
    private static String[] getPermissions(EPermissionGroup pg) {
        String[] permissions = {};
        switch (pg) {
            case IMAGE: {
                permissions = getImagePermissions();
                break;
            }
            case IMAGE_VIDEO: {
                permissions = getImageVideoPermissions();
                break;
            }
            case CAMERA: {
                permissions = getCameraPermissions();
                break;
            }
            case MICROPHONE: {
                permissions = getMicrophonePermissions();
                break;
            }
            case LOCATION: {
                permissions = getLocationPermissions();
                break;
            }
            case MICROPHONE_CAMERA: {
                permissions = getMicrophoneCameraPermissions();
                break;
            }
            default: {
                break;
            }
        }
        return permissions;
    }

    /**
     * Callers read the close listener's confirm flag as agreement and only then start the system
     * request.
     */
    private static CustomDialog initPermissionDialog(Context context, EPermissionGroup pg) {
        CustomDialog customDialog = new CustomDialog(context)
                .setTitle("权限声明")
                .setContent(pg.getContent())
                .setNegativeButton("放弃使用")
                .setPositiveButton("去开启");
        return customDialog;
    }

    // -------------------------------------------------------

    /**
     * 位置权限
     */
    private static String[] getLocationPermissions() {
        // Fine and coarse location are requested together, and locationGranted is true only when
        // both are held.
        return new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
    }

    public static boolean locationGranted(Context context) {
        return isGranted(context, getLocationPermissions());
    }

    /**
     * useLBS chooses whether the explanation dialog appears before the system request; with false,
     * the system request runs at once. In every path the caller's listener is called before
     * startLocation.
     */
    public static void requestLocationPermission(Context context, PermissionListener listener, boolean useLBS) {
        if (locationGranted(context)) {
            listener.onGranted(true);
            // Location also starts when the grant is obtained through request(), via locationListener.
            startLocation();
        } else {
            // Wraps the caller's listener so that a grant also starts the location service, while
            // a denial only passes false through.
            PermissionListener locationListener = granted -> {
                listener.onGranted(granted);
                if (granted) {
                    startLocation();
                }
            };
            if (useLBS) {
                CustomDialog cd = initPermissionDialog(context, EPermissionGroup.LOCATION);
                cd.setOnCloseListener(confirm -> {
                    cd.dismiss();
                    if (confirm) {
                        request(context, EPermissionGroup.LOCATION, locationListener);
                    } else {
                        // Cancelling the dialog reports false without asking the system and
                        // without starting location.
                        listener.onGranted(false);
                    }
                });
                cd.show();
            } else {
                request(context, EPermissionGroup.LOCATION, locationListener);
            }
        }
    }

    /**
     * 开启定位流程
     */
    public static void startLocation() {
        // 开启定位能力
        LocationServiceManager.getInstance().getLocationService().init();
        // init and start run on every call, including each requestLocationPermission call that
        // finds the permission already held.
        LocationServiceManager.getInstance().getLocationService().start();

        // 开启定位后发送粘性事件，触发后续的定位流程
        new LocationPermissionUpdateEvent().postSticky();
    }

    // -------------------------------------------------------

    /**
     * 相机
     */
    private static String[] getCameraPermissions() {
        return new String[]{Manifest.permission.CAMERA};
    }

    public static boolean cameraGranted(Context context) {
        return isGranted(context, getCameraPermissions());
    }

    /**
     * Follows the same check, dialog, then request flow as the other dialog-based groups, with the
     * caller's listener passed straight to the request.
     */
    public static void requestCameraPermission(Context context, PermissionListener listener) {
        if (cameraGranted(context)) {
            listener.onGranted(true);
        } else {
            CustomDialog cd = initPermissionDialog(context, EPermissionGroup.CAMERA);
            cd.setOnCloseListener(confirm -> {
                cd.dismiss();
                if (confirm) {
                    request(context, EPermissionGroup.CAMERA, listener);
                } else {
                    listener.onGranted(false);
                }
            });
            cd.show();
        }
    }

    // -------------------------------------------------------

    /**
     * 麦克风（语音录制/视频）
     */
    private static String[] getMicrophonePermissions() {
        return new String[]{Manifest.permission.RECORD_AUDIO};
    }

    public static boolean microphoneGranted(Context context) {
        return isGranted(context, getMicrophonePermissions());
    }

    public static void requestMicrophonePermission(Context context, PermissionListener listener) {
        // Uses the same check as microphoneGranted, called directly through isGranted.
        if (isGranted(context, getMicrophonePermissions())) {
            listener.onGranted(true);
        } else {
            CustomDialog cd = initPermissionDialog(context, EPermissionGroup.MICROPHONE);
            cd.setOnCloseListener(confirm -> {
                cd.dismiss();
                if (confirm) {
                    request(context, EPermissionGroup.MICROPHONE, listener);
                } else {
                    listener.onGranted(false);
                }
            });
            cd.show();
        }
    }


    // -------------------------------------------------------

    /**
     * 读取图片
     */
    private static String[] getImagePermissions() {
        // Only READ_MEDIA_IMAGES is requested; a grant means that single permission is held.
        return new String[]{Manifest.permission.READ_MEDIA_IMAGES};
    }

    public static void requestImagePermission(Context context, PermissionListener listener) {
        if (isGranted(context, getImagePermissions())) {
            listener.onGranted(true);
        } else {
            CustomDialog cd = initPermissionDialog(context, EPermissionGroup.IMAGE);
            cd.setOnCloseListener(confirm -> {
                cd.dismiss();
                if (confirm) {
                    request(context, EPermissionGroup.IMAGE, listener);
                } else {
                    listener.onGranted(false);
                }
            });
            cd.show();
        }
    }

    /**
     * 读取图片与视频
     */
    private static String[] getImageVideoPermissions() {
        // Both media permissions must be granted for the image-and-video group to count as
        // granted.
        return new String[]{Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO};
    }

    public static void requestImageVideoPermission(Context context, PermissionListener listener) {
        if (isGranted(context, getImageVideoPermissions())) {
            listener.onGranted(true);
        } else {
            CustomDialog cd = initPermissionDialog(context, EPermissionGroup.IMAGE_VIDEO);
            cd.setOnCloseListener(confirm -> {
                cd.dismiss();
                if (confirm) {
                    request(context, EPermissionGroup.IMAGE_VIDEO, listener);
                } else {
                    listener.onGranted(false);
                }
            });
            cd.show();
        }
    }

    // -------------------------------------------------------

    /**
     * 消息通知
     */
    private static String[] getNotificationPermissions(){
        return new String[]{Manifest.permission.POST_NOTIFICATIONS};
    }

    public static boolean notificationGranted(Context context){
        return isGranted(context, getNotificationPermissions());
    }

    /**
     * Unlike the other groups, no explanation dialog is shown; the system request runs at once. A
     * permanent denial opens the app's notification settings rather than the generic permission
     * page.
     */
    public static void requestNotificationPermission(Context context, PermissionListener listener) {
        if (notificationGranted(context)) {
            listener.onGranted(true);
        } else {
            request(context, new OnPermissionCallback() {
                @Override
                public void onGranted(@NonNull List<String> permissions, boolean all) {
                    if (all){
                        //通知权限已全部授予
                        listener.onGranted(true);
                    }
                }

                @Override
                public void onDenied(@NonNull List<String> permissions, boolean never) {
                    // The toast text is fixed instead of being built from an EPermissionGroup
                    // name, since notifications have no group constant.
                    AppUtils.showToast(context, "消息通知权限未开启", MToastConfig.MToastGravity.CENTRE);
                    listener.onGranted(false);
                    if (never) {
                        openNotificationSettingDelay(context, 800);
                    }
                }
            }, getNotificationPermissions());
        }
    }

    // -------------------------------------------------------

    /**
     * 麦克风 + 相机
     */
    private static String[] getMicrophoneCameraPermissions() {
        // A grant requires both audio recording and camera; the same pair is used for the check
        // and the request.
        return new String[]{Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA};
    }

    /**
     * If either permission is missing, the dialog and the request cover both.
     */
    public static void requestMicrophoneCameraPermission(Context context, PermissionListener listener) {
        if (isGranted(context, getMicrophoneCameraPermissions())) {
            listener.onGranted(true);
        } else {
            CustomDialog cd = initPermissionDialog(context, EPermissionGroup.MICROPHONE_CAMERA);
            cd.setOnCloseListener(confirm -> {
                cd.dismiss();
                if (confirm) {
                    request(context, EPermissionGroup.MICROPHONE_CAMERA, listener);
                } else {
                    listener.onGranted(false);
                }
            });
            cd.show();
        }
    }

    private static void openNotificationSettingDelay(Context context, int delay) {
        new Handler(Looper.getMainLooper()).postDelayed(() -> openNotificationSetting(context), delay);
    }

    /**
     * Both branches use ACTION_APP_NOTIFICATION_SETTINGS; from Android O the package is passed
     * through EXTRA_APP_PACKAGE, and below O through the "app_package" and "app_uid" extras.
     */
    private static void openNotificationSetting(Context context) {
        Intent intent = new Intent();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
        } else {
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra("app_package", context.getPackageName());
            intent.putExtra("app_uid", context.getApplicationInfo().uid);
        }

        // FLAG_ACTIVITY_NEW_TASK is needed to start an activity from a context that is not an
        // Activity, such as the application context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

}
