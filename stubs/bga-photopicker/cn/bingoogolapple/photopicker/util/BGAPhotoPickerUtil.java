// Stand-in for BGAPhotoPicker's BGAPhotoPickerUtil: screen width in pixels.
package cn.bingoogolapple.photopicker.util;

import android.content.res.Resources;

public class BGAPhotoPickerUtil {
    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }
}
