/*
 * Connects PictureSelector's edit action to the crop screen. When the user edits a picked item,
 * onStartMediaEdit turns its path into a source Uri and picks a new JPEG under outputCropPath as
 * the target. It then hands both to a fresh ImageFileCropEngine built from the stored builder, so
 * the crop settings come from that builder.
 */
package com.fennedex.android.common.thirdparty.pictureselector;

import android.net.Uri;

import androidx.fragment.app.Fragment;

import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnMediaEditInterceptListener;
import com.luck.picture.lib.utils.DateUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

/**
 * <p>Description: pictureSelector自定义图片编辑 <br>
 */
public class CustomOnMediaEditInterceptListener implements OnMediaEditInterceptListener {

    private final String outputCropPath;
    private final ImageFileCropEngine.Builder cropEngineBuilder;

    public CustomOnMediaEditInterceptListener(String outputCropPath, ImageFileCropEngine.Builder cropEngineBuilder) {
        this.outputCropPath = outputCropPath;
        this.cropEngineBuilder = cropEngineBuilder;
    }

    @Override
    public void onStartMediaEdit(Fragment fragment, LocalMedia currentLocalMedia, int requestCode) {
        String currentEditPath = currentLocalMedia.getAvailablePath();
        // Content-scheme paths are parsed as they are; any other string is treated as a filesystem
        // path and wrapped with Uri.fromFile.
        Uri inputUri = PictureMimeType.isContent(currentEditPath)
                ? Uri.parse(currentEditPath)
                : Uri.fromFile(new File(currentEditPath));
        // The file name comes from DateUtils.getCreateFileName with the CROP_ prefix, always with
        // a .jpeg suffix, whatever the source format.
        Uri destinationUri = Uri.fromFile(new File(outputCropPath, DateUtils.getCreateFileName("CROP_") + ".jpeg"));
        // A one-item mutable list holding only the path being edited.
        ArrayList<String> dataCropSource = new ArrayList<>(Collections.singletonList(currentEditPath));
        cropEngineBuilder.create().onStartCrop(fragment, inputUri, destinationUri, dataCropSource, requestCode);
    }
}
