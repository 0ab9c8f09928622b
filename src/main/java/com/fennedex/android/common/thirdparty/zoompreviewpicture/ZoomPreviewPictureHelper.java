/*
 * Opens the app's preview page for a list of local images. Each CustomThumbViewInfo becomes an
 * IntentImageVideoBean with only its URL and a video flag of false. The type and thumbnail bounds
 * are not passed on.
 */
package com.fennedex.android.common.thirdparty.zoompreviewpicture;

import android.app.Activity;

import com.fennedex.android.common.bean.intent.IntentImageVideoBean;
import com.fennedex.android.common.utils.RouterUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 本地图片的大图预览，在应用的图片预览页打开；本地图片不是动态，预览页不显示点赞等操作
 */
public class ZoomPreviewPictureHelper {

    public static void showPreview(Activity activity, List<CustomThumbViewInfo> thumbViewInfoList, int position) {
        showPreview(activity, thumbViewInfoList, position, false);
    }

    /**
     * The preview page always opens full screen, so the flag changes nothing.
     */
    public static void showPreview(Activity activity, List<CustomThumbViewInfo> thumbViewInfoList, int position, boolean fullscreen) {
        // A null activity or a null or empty list opens nothing.
        if (activity == null || thumbViewInfoList == null || thumbViewInfoList.isEmpty()) {
            return;
        }
        List<IntentImageVideoBean> list = new ArrayList<>();
        for (CustomThumbViewInfo info : thumbViewInfoList) {
            IntentImageVideoBean bean = new IntentImageVideoBean();
            bean.setUrl(info.getUrl());
            bean.setVideo(false);
            list.add(bean);
        }
        // Clamps position into the list. With 3 images, -1 becomes 0 and 5 becomes 2.
        int index = Math.max(0, Math.min(position, list.size() - 1));
        RouterUtils.startPagePreviewImageVideo(activity, list, index, true, true);
    }
}
