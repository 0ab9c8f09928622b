/*
 * Entry points that open PictureSelector with this app's settings and return picks through an
 * OnResultCallbackListener. showAllSelector lists images and videos and showPictureSelector lists
 * images only. Both use the red and gray style from getCustomStyle, Glide loading, Luban
 * compression and an edit listener that writes crops to the photo cache directory. Their shorter
 * overloads default the cap to 9 and the preselection to null. showAvatarSelector crops one image
 * to a square and sends permission requests through PermissionHelper or XXPermissions, and
 * openCamera goes straight to capture.
 */
package com.fennedex.android.common.thirdparty.pictureselector;

import android.Manifest;
import android.app.Activity;
import android.content.Context;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.fennedex.android.common.R;
import com.fennedex.android.common.utils.FileUtil;
import com.fennedex.android.common.utils.PermissionHelper;
import com.hjq.permissions.XXPermissions;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnPermissionsInterceptListener;
import com.luck.picture.lib.interfaces.OnRequestPermissionListener;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.luck.picture.lib.style.BottomNavBarStyle;
import com.luck.picture.lib.style.PictureSelectorStyle;
import com.luck.picture.lib.style.SelectMainStyle;
import com.luck.picture.lib.style.TitleBarStyle;

import java.util.Arrays;
import java.util.List;

public class PictureSelectorHelper {

    /**
     * Default selection cap used by the overloads that take no maxNum.
     */
    private final static int PICK_IMAGE_MAX_COUNT = 9;
    private final static int PRC_PHOTO_PICKER = 1;

    /**
     * Builds a new style on each call, with colors and strings resolved from the given context;
     * the title bar keeps TitleBarStyle defaults.
     */
    public static PictureSelectorStyle getCustomStyle(Context context) {
        // 头部TitleBar 风格
        TitleBarStyle titleBarStyle = new TitleBarStyle();
        // 底部NavBar 风格
        BottomNavBarStyle bottomNavBarStyle = new BottomNavBarStyle();
        // The preview label has a normal and a selected state: gray with the normal text, red with
        // the select text.
        bottomNavBarStyle.setBottomPreviewNormalText(context.getString(R.string.common_ps_preview_normal_text));
        bottomNavBarStyle.setBottomPreviewNormalTextColor(ContextCompat.getColor(context, R.color.common_font_gray));
        bottomNavBarStyle.setBottomPreviewSelectText(context.getString(R.string.common_ps_preview_select_text));
        bottomNavBarStyle.setBottomPreviewSelectTextColor(ContextCompat.getColor(context, R.color.common_red));
        bottomNavBarStyle.setCompleteCountTips(false);
        bottomNavBarStyle.setBottomEditorTextColor(ContextCompat.getColor(context, R.color.common_red));
        bottomNavBarStyle.setBottomOriginalTextColor(ContextCompat.getColor(context, R.color.common_font_gray));

        //勾选风格
        SelectMainStyle selectMainStyle = new SelectMainStyle();
        // The check text and color shown on selectable items, red like the editor text.
        selectMainStyle.setSelectText(context.getString(R.string.common_ps_select_text));
        selectMainStyle.setSelectTextColor(ContextCompat.getColor(context, R.color.common_red));

        //总风格
        PictureSelectorStyle mPictureSelectorStyle = new PictureSelectorStyle();
        mPictureSelectorStyle.setTitleBarStyle(titleBarStyle);
        mPictureSelectorStyle.setBottomBarStyle(bottomNavBarStyle);
        mPictureSelectorStyle.setSelectMainStyle(selectMainStyle);

        return mPictureSelectorStyle;
    }

    public static void showAllSelector(Context context, boolean selectMode, OnResultCallbackListener<LocalMedia> listener) {
        showAllSelector(context, selectMode, PICK_IMAGE_MAX_COUNT, listener);
    }

    /**
     * A new edit listener and crop Builder are made on each call, so edited images land as CROP_
     * JPEGs in FileUtil's photo cache directory with default crop options.
     */
    public static void showAllSelector(Context context, boolean selectMode, int maxNum, OnResultCallbackListener<LocalMedia> listener) {

        // 自定义编辑
        CustomOnMediaEditInterceptListener onMediaEditInterceptListener =
                new CustomOnMediaEditInterceptListener(
                        FileUtil.getPhotoCacheDir(context).getAbsolutePath(),
                        new ImageFileCropEngine.Builder());

        // Images and videos are both listed. maxNum caps the total, while videos are capped at one
        // and limited to clips of 5 to 120 (2 * 60) seconds; gifs are hidden and the camera tile
        // is shown.
        PictureSelector.create(context)
                .openGallery(SelectMimeType.ofAll())
                .setSelectionMode(selectMode ? SelectModeConfig.MULTIPLE : SelectModeConfig.SINGLE)
                .setSelectorUIStyle(PictureSelectorHelper.getCustomStyle(context))
                .setDefaultAlbumName("所有图片")
                .setEditMediaInterceptListener(onMediaEditInterceptListener)
                .setImageEngine(GlideEngine.createGlideEngine())
                .setCompressEngine(new ImageFileCompressEngine())
                .isCameraRotateImage(false)//拍摄图片是否旋转
                .isPreviewImage(true)                                        // 是否可预览图片
                .isGif(false)                                                // 是否显示gif图片
                .setMaxSelectNum(maxNum)                                // 图片或视频最大选择数量
                .setMaxVideoSelectNum(1)                              // 视频最大选择数量
                .setFilterVideoMinSecond(5)                              // 过滤视频最小秒数
                .setFilterVideoMaxSecond(2 * 60)                       // 过滤视频最大秒数
                .isDisplayCamera(true)                                   // 是否显示拍照按钮
                .isMaxSelectEnabledMask(true)                           // 是否显示蒙层
                .forResult(listener);
    }

    /**
     * Uses a cap of 9 and no preselected items.
     */
    public static void showPictureSelector(Context context, boolean selectMode, OnResultCallbackListener<LocalMedia> listener) {
        showPictureSelector(context, selectMode, PICK_IMAGE_MAX_COUNT, null, listener);
    }

    public static void showPictureSelector(Context context, boolean selectMode, int maxNum, OnResultCallbackListener<LocalMedia> listener) {
        showPictureSelector(context, selectMode, maxNum, null, listener);
    }

    /**
     * selectList preselects items so an earlier pick can be adjusted; the shorter overloads pass
     * null here.
     */
    public static void showPictureSelector(Context context, boolean selectMode, int maxNum, List<LocalMedia> selectList, OnResultCallbackListener<LocalMedia> listener) {

        // 自定义编辑
        CustomOnMediaEditInterceptListener onMediaEditInterceptListener =
                new CustomOnMediaEditInterceptListener(
                        FileUtil.getPhotoCacheDir(context).getAbsolutePath(),
                        new ImageFileCropEngine.Builder());

        // Same chain as showAllSelector, but images only, with no video limits, plus the
        // preselected list.
        PictureSelector.create(context)
                .openGallery(SelectMimeType.ofImage())
                .setSelectionMode(selectMode ? SelectModeConfig.MULTIPLE : SelectModeConfig.SINGLE)
                .setSelectorUIStyle(PictureSelectorHelper.getCustomStyle(context))
                .setDefaultAlbumName("所有图片")
                .setEditMediaInterceptListener(onMediaEditInterceptListener)
                .setImageEngine(GlideEngine.createGlideEngine())
                .setCompressEngine(new ImageFileCompressEngine())
                .setSelectedData(selectList)
                .isCameraRotateImage(false)//拍摄图片是否旋转
                .isPreviewImage(true)                                        // 是否可预览图片
                .isGif(false)                                                // 是否显示gif图片
                .setMaxSelectNum(maxNum)                                // 图片或视频最大选择数量
                .isDisplayCamera(true)                                   // 是否显示拍照按钮
                .isMaxSelectEnabledMask(true)                           // 是否显示蒙层
                .forResult(listener);
    }


    /**
     * Single image with a square crop. Permission checks cover the permissions the picker asks for.
     */
    public static void showAvatarSelector(Activity activity, OnResultCallbackListener<LocalMedia> listener) {
        // No edit listener or compress engine here: the crop engine built with withAspectRatio(1,
        // 1) does the square crop, and the style is a plain PictureSelectorStyle rather than
        // getCustomStyle.
        PictureSelector.create(activity)
                .openGallery(SelectMimeType.ofImage())
                .setSelectionMode(SelectModeConfig.SINGLE)
                .setSelectorUIStyle(new PictureSelectorStyle())                       // 全局样式
                .setImageEngine(GlideEngine.createGlideEngine())                          // 加载图片引擎
                .setCropEngine(new ImageFileCropEngine.Builder().withAspectRatio(1, 1).create())   //裁剪
                .isCameraAroundState(true)
                .isCameraRotateImage(false)
                .setPermissionsInterceptListener(new OnPermissionsInterceptListener() {
                    @Override
                    public void requestPermission(Fragment fragment, String[] permissionArray, OnRequestPermissionListener call) {
                        // call is invoked only when every permission in permissionArray is granted;
                        // the camera keeps its explanation dialog before the system request.
                        if (Arrays.asList(permissionArray).contains(Manifest.permission.CAMERA)) {
                            // When CAMERA is in the array, PermissionHelper handles the whole
                            // request, and the return below keeps XXPermissions from asking again.
                            PermissionHelper.requestCameraPermission(fragment.requireContext(), (granted) -> {
                                if (granted) {
                                    call.onCall(permissionArray, true);
                                }
                            });
                            return;
                        }
                        // Any other request goes to XXPermissions as one batch; all is true only
                        // when every permission in it was granted.
                        XXPermissions.with(fragment.requireContext())
                                .permission(permissionArray)
                                .request((permissions, all) -> {
                                    if (all) {
                                        call.onCall(permissionArray, true);
                                    }
                                });
                    }

                    @Override
                    public boolean hasPermissions(Fragment fragment, String[] permissionArray) {
                        // Delegates to PermissionHelper.isGranted for the whole array, using the
                        // fragment's context.
                        return PermissionHelper.isGranted(fragment.requireContext(), permissionArray);
                    }
                })
                .isPreviewImage(true)
                .isGif(false)
                .setFilterMinFileSize(20)
                .forResult(listener);
    }

    /**
     * Goes straight to capture without the gallery; the photo is compressed by Luban, and no crop
     * engine is set.
     */
    public static void openCamera(Context context, OnResultCallbackListener<LocalMedia> listener) {
        PictureSelector.create(context)
                .openCamera(SelectMimeType.ofImage())
                .isCameraAroundState(true)
                .isCameraRotateImage(false)//拍摄图片是否旋转
                .setCompressEngine(new ImageFileCompressEngine())
                .forResult(listener);
    }
}
