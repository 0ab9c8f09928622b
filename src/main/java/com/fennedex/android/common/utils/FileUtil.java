/*
 * Small file helpers: existence and delete checks on path strings, a photo cache folder, free
 * storage space, copying a stream into a file with a length check, and saving a bitmap to the
 * album. writeStream is the download sink used by the upgrade service.
 */
package com.fennedex.android.common.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.StatFs;
import android.text.TextUtils;
import android.util.Log;

import com.fennedex.base.storage.FileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 文件工具类
 */
public class FileUtil {
    private static final String TAG = "FileUtil";

    public static boolean exists(String path) {
        // A null or empty path counts as not existing.
        return !TextUtils.isEmpty(path) && new File(path).exists();
    }

    public static boolean deleteFile(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        File file = new File(path);
        // Only regular files are deleted; a directory or a missing path returns false.
        return file.isFile() && file.delete();
    }

    /**
     * 图片编辑、裁剪的临时目录，不存在时创建
     */
    public static File getPhotoCacheDir(Context context) {
        File dir = new File(context.getCacheDir(), "photo");
        // A failed mkdirs is only logged, and the File is returned anyway, so it may not exist.
        if (!dir.exists() && !dir.mkdirs()) {
            Log.e(TAG, "create photo cache dir failed: " + dir);
        }
        return dir;
    }

    /**
     * 外部存储（不可用时为内部存储）的剩余空间，单位字节
     */
    public static long getAvailableStorageSize() {
        File dir = Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                ? Environment.getExternalStorageDirectory() : Environment.getDataDirectory();
        try {
            // StatFs throws IllegalArgumentException for an unusable path, and getUsableSpace then
            // serves as the fallback.
            return new StatFs(dir.getPath()).getAvailableBytes();
        } catch (IllegalArgumentException e) {
            return dir.getUsableSpace();
        }
    }

    /**
     * 把流写入文件，写满 totalSize 字节才算成功（totalSize 小于 0 表示长度未知，读完即成功）；
     * 失败时删除不完整的文件。流在这里关闭。
     */
    public static boolean writeStream(InputStream in, long totalSize, String dstPath) {
        File dstFile = new File(dstPath);
        File parent = dstFile.getParentFile();
        // The mkdirs result is ignored; if it failed, FileOutputStream throws and the catch below
        // handles it.
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        long written = 0;
        boolean completed = false;
        // Try-with-resources closes both the caller's stream and the file, even when a read or
        // write fails.
        try (InputStream input = in; OutputStream out = new FileOutputStream(dstFile)) {
            byte[] buffer = new byte[8192];
            int len;
            while ((len = input.read(buffer)) != -1) {
                out.write(buffer, 0, len);
                written += len;
            }
            out.flush();
            completed = true;
        } catch (IOException e) {
            Log.e(TAG, "write stream failed: " + e.getMessage());
        }
        // For example, with totalSize 1000, writing 1000 bytes succeeds, but a stream that ends
        // cleanly at 998 fails. With totalSize -1, an empty stream fails and any bytes succeed.
        boolean success = completed && (totalSize < 0 ? written > 0 : written == totalSize);
        if (!success) {
            // Any partial file is removed, so callers never see a truncated result; the delete
            // result is not checked.
            dstFile.delete();
        }
        return success;
    }

    /**
     * 保存图片到系统相册
     */
    public static boolean saveImageToGallery(Context context, Bitmap bitmap) {
        if (bitmap == null) {
            return false;
        }
        return FileUtils.saveBitmapToAlbum(context, bitmap);
    }
}
