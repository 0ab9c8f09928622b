/*
 * Saves images and videos into the device's DCIM gallery. Each public entry point chooses by
 * SDK_INT between two paths. On Android 10 (Q) and later, it inserts a pending MediaStore row,
 * writes through the returned Uri, then clears IS_PENDING. On earlier versions, it writes a file
 * under external storage's DCIM/<package> folder and asks MediaScannerConnection to index it.
 * Images go from a path through BitmapFactory to a Bitmap and are stored as JPEG at quality 50.
 * Videos are copied byte for byte. getImageContentValues and getVideoContentValues build the row
 * metadata used by the Q path, and every method reports the outcome as a boolean rather than
 * throwing.
 */
package com.fennedex.base.storage;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;

/**
 * File Utils
 */
public class FileUtils {
    /**
     * Tag for the debug logs written by the image save paths.
     */
    private static final String TAG = "SaveUtils";

    /**
     * 更新图库
     */
    public static boolean saveImgFileToAlbum(Context context, String imageFile) {
        // A null or empty path returns false before any decoding.
        if (TextUtils.isEmpty(imageFile)) {
            return false;
        }
        Log.d(TAG, "saveImgToAlbum() imageFile = [" + imageFile + "]");
        // Exceptions thrown while decoding or while either save path runs are caught here and
        // turned into false.
        try {
            return saveBitmapToAlbum(context, BitmapFactory.decodeFile(imageFile));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * @param bitmap 图片
     */
    public static boolean saveBitmapToAlbum(Context context, Bitmap bitmap) {
        // Q is API 29, the version where the MediaStore path with RELATIVE_PATH and IS_PENDING is
        // used.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            return saveBitmapToAlbumBeforeQ(context, bitmap);
        }
        return saveBitmapToAlbumAfterQ(context, bitmap);
    }

    /**
     * 保存图片到相册，Android 10 及以上版本
     *
     * @param bitmap 图片bitmap
     * @return true-保存成功
     */
    private static boolean saveBitmapToAlbumAfterQ(Context context, Bitmap bitmap) {

        Uri uri = null;
        OutputStream outputStream = null;
        boolean success = false;
        String state = Environment.getExternalStorageState();
        boolean isMounted = state.equals(Environment.MEDIA_MOUNTED);
        // The row goes into external images when external storage is mounted, otherwise into
        // internal images.
        Uri contentUrl = isMounted ? MediaStore.Images.Media.EXTERNAL_CONTENT_URI : MediaStore.Images.Media.INTERNAL_CONTENT_URI;
        // The row starts with IS_PENDING 1, so the entry stays pending until the write below
        // finishes and the flag is cleared.
        final ContentValues values = getImageContentValues(context);
        ContentResolver contentResolver = context.getContentResolver();
        uri = contentResolver.insert(contentUrl, values);

        // insert gives no Uri when the row could not be created, and nothing has been written yet,
        // so the method simply reports failure.
        if (uri == null) {
            return false;
        }

        try {
            outputStream = contentResolver.openOutputStream(uri);
            // The boolean returned by compress is not used here. success becomes true once the
            // pending flag has been cleared.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 50, outputStream);
            // Reusing values after clear() means the update changes only IS_PENDING, which
            // publishes the finished entry.
            values.clear();
            values.put(MediaStore.MediaColumns.IS_PENDING, 0);
            contentResolver.update(uri, values, null, null);
            success = true;
        } catch (Exception e) {
            // Removing the inserted row on failure avoids leaving a pending entry with partial or
            // no image data.
            if (uri != null) {
                // 失败的情况下删除
                contentResolver.delete(uri, null, null);
            }
            e.printStackTrace();
            success = false;
        } finally {
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return success;
    }

    private static boolean saveBitmapToAlbumBeforeQ(Context context, Bitmap bitmap) {

        // Target folder is <external storage>/DCIM/<package>/pic, created when absent.
        File dir = new File(Environment.getExternalStorageDirectory() + "/" + Environment.DIRECTORY_DCIM + "/" + context.getPackageName() + "/" + "pic");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // File names are the current time in milliseconds, so two saves in the same millisecond
        // map to the same file.
        File imageFile = new File(dir, System.currentTimeMillis() + ".jpg");

        OutputStream outputStream = null;
        boolean success = false;
        try {
            if (!imageFile.exists()) {
                imageFile.getParentFile().mkdirs();
                imageFile.createNewFile();
            }
            outputStream = new BufferedOutputStream(new FileOutputStream(imageFile));
            // Here success is the result of compress itself.
            success = bitmap.compress(Bitmap.CompressFormat.JPEG, 50, outputStream);
            // This path recycles the caller's bitmap, so the bitmap cannot be drawn or reused
            // after a save below Q. The Q path leaves it intact.
            if (!bitmap.isRecycled()) {
                bitmap.recycle();
            }
        } catch (IOException e) {
            e.printStackTrace();
            success = false;
        } finally {
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // The scan is requested even when writing failed. Its callback only logs the scanned path
        // and Uri.
        MediaScannerConnection.scanFile(context, new String[]{imageFile.getAbsolutePath()}, new String[]{"image/*"},
                (path, uri) -> Log.d(TAG, "saveImgToAlbum: " + path + " " + uri));
        return success;
    }

    public static ContentValues getImageContentValues(Context context) {
        final ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, System.currentTimeMillis() + ".jpg");
        values.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
        // The Q path stores images in DCIM/<package> directly, without the pic subfolder used
        // below Q.
        values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DCIM + File.separator + context.getPackageName());
        values.put(MediaStore.MediaColumns.IS_PENDING, 1);
        // Each timestamp comes from a separate currentTimeMillis call, so the values may differ by
        // a few milliseconds.
        values.put(MediaStore.MediaColumns.DATE_TAKEN, System.currentTimeMillis());
        values.put(MediaStore.MediaColumns.DATE_MODIFIED, System.currentTimeMillis());
        values.put(MediaStore.MediaColumns.DATE_ADDED, System.currentTimeMillis());
        return values;
    }

    /**
     * 保存视频到相册
     *
     * @param filePath 视频路径
     */
    public static boolean saveVideoToAlbum(Context context, String filePath) {
        // A null or empty path returns false without touching storage.
        if (TextUtils.isEmpty(filePath)) {
            return false;
        }
        boolean result = false;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            result = saveVideoToAlbumBeforeQ(context, filePath);
        } else {
            result = saveVideoToAlbumAfterQ(context, filePath);
        }
        return result;
    }

    private static boolean saveVideoToAlbumAfterQ(Context context, String filePath) {
        // An exception from insert, copy, update or broadcast is caught and reported as false.
        try {
            ContentResolver contentResolver = context.getContentResolver();
            File videoFile = new File(filePath);
            // Metadata is built from the source file before it is copied, so SIZE records the
            // source file's length.
            final ContentValues values = getVideoContentValues(context, videoFile, System.currentTimeMillis());
            Uri uri = contentResolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
            // 需要将文件复制到这个 Uri 中
            copyFileAfterQ(context, contentResolver, videoFile, uri);
            values.clear();
            values.put(MediaStore.Video.Media.IS_PENDING, 0);
            context.getContentResolver().update(uri, values, null, null);
            // Sends a scan broadcast for the new Uri after the pending flag is cleared.
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    private static boolean saveVideoToAlbumBeforeQ(Context context, String filePath) {
        // Target folder is <external storage>/DCIM/<package>/video. The copy keeps the source
        // file's name, so it replaces an earlier copy with the same name.
        File dir = new File(Environment.getExternalStorageDirectory() + "/" + Environment.DIRECTORY_DCIM + "/" + context.getPackageName() + "/" + "video");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        FileInputStream in = null;
        BufferedOutputStream out = null;
        File desFile = null;
        try {
            File videoFile = new File(filePath);
            desFile = new File(dir, videoFile.getName());
            in = new FileInputStream(videoFile);
            out = new BufferedOutputStream(new FileOutputStream(desFile));
            // Copies in 1 KB chunks until read returns end of stream.
            byte[] bytes = new byte[1024];
            int len;
            while ((len = in.read(bytes)) > 0) {
                out.write(bytes, 0, len);
            }
            // Registers the copy with the media scanner. The completion callback does nothing.
            MediaScannerConnection.scanFile(context, new String[]{desFile.getAbsolutePath()},
                    new String[]{"video/*"}, (path, uri) -> {

                    });
            // Returning from inside try still runs the finally block that closes both streams.
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (in != null) {
                    in.close();
                }
                if (out != null) {
                    out.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    private static void copyFileAfterQ(Context context, ContentResolver resolver, File file, Uri uri) throws IOException {
        // Below Q this method does nothing, so neither copy nor deletion happens.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // The stream is closed also when the copy throws; the exception goes back to the caller.
            try (OutputStream out = resolver.openOutputStream(uri)) {
                Files.copy(file.toPath(), out);
            }
            // The source file is deleted only after the copy returns, so saving a video on Q or
            // later removes the original at filePath. When the copy throws, the source is kept.
            file.delete();
        }
    }

    /**
     * 获取视频插入到媒体库的 values
     *
     * @param file     视频文件
     * @param dateTime 插入的时间，毫秒
     * @return values
     */
    public static ContentValues getVideoContentValues(Context context, File file, long dateTime) {
        ContentValues values = new ContentValues();
        // RELATIVE_PATH is only set on Q and later, placing the video in DCIM/<package>.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            values.put(MediaStore.Video.Media.RELATIVE_PATH, Environment.DIRECTORY_DCIM + File.separator + context.getPackageName());
        }
        values.put(MediaStore.Video.Media.TITLE, file.getName());
        values.put(MediaStore.Video.Media.DISPLAY_NAME, file.getName());
        // The MIME type is always video/mp4, whatever the file's real format.
        values.put(MediaStore.Video.Media.MIME_TYPE, "video/mp4");
        values.put(MediaStore.Video.Media.DATE_TAKEN, dateTime);
        values.put(MediaStore.Video.Media.DATE_MODIFIED, dateTime);
        values.put(MediaStore.Video.Media.DATE_ADDED, dateTime);
        // File.length() yields 0 for a file that does not exist, so SIZE is 0 in that case.
        values.put(MediaStore.Video.Media.SIZE, file.length());
        return values;
    }
}
