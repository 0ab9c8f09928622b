/*
 * Compresses picked images through Luban for PictureSelector's CompressFileEngine contract. Each
 * source is written to a file named CMP_ plus a generated name, keeping the original extension.
 * The callback then receives source-to-output pairs: the compressed file's absolute path on
 * success, null on error.
 */
package com.fennedex.android.common.thirdparty.pictureselector;

import android.content.Context;
import android.net.Uri;

import com.luck.picture.lib.engine.CompressFileEngine;
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;
import com.luck.picture.lib.utils.DateUtils;

import java.io.File;
import java.util.ArrayList;

import top.zibin.luban.Luban;
import top.zibin.luban.OnNewCompressListener;
import top.zibin.luban.OnRenameListener;

public class ImageFileCompressEngine implements CompressFileEngine {

    @Override
    public void onStartCompress(Context context, ArrayList<Uri> source, final OnKeyValueResultCallbackListener callback) {
        Luban.with(context)
                .load(source)
                .ignoreBy(100)
                .setRenameListener(new OnRenameListener() {
                    @Override
                    public String rename(String filePath) {
                        // Takes the suffix from the last dot in the whole path:
                        // '/sdcard/IMG_1.png' gives '.png', and a path with no dot falls back to
                        // '.jpg'.
                        int indexOf = filePath.lastIndexOf(".");
                        String postfix = indexOf != -1 ? filePath.substring(indexOf) : ".jpg";
                        return DateUtils.getCreateFileName("CMP_") + postfix;
                    }
                })
                .setCompressListener(new OnNewCompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(String source, File compressFile) {
                        // callback is optional; with null, results are simply dropped.
                        if (callback != null) {
                            callback.onCallback(source, compressFile.getAbsolutePath());
                        }
                    }

                    @Override
                    public void onError(String source, Throwable e) {
                        if (callback != null) {
                            // A failed item is still reported, mapped to null rather than left
                            // out.
                            callback.onCallback(source, null);
                        }
                    }
                }).launch();
    }
}
