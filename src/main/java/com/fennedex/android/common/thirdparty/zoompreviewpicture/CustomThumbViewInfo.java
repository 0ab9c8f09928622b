/*
 * Holds one image for the preview page: its address, its file extension and the on-screen
 * rectangle of its thumbnail.
 */
package com.fennedex.android.common.thirdparty.zoompreviewpicture;

import android.graphics.Rect;
import android.view.View;

import lombok.Getter;

/**
 * 预览图片的信息：地址、文件类型，以及缩略图在屏幕上的位置
 */
@Getter
public class CustomThumbViewInfo {

    private final String url;

    /**
     * 文件扩展名，例如 "jpg"
     */
    private final String type;

    /**
     * 缩略图在屏幕中的可见区域，缩略图为 null 时为空区域
     */
    private final Rect bounds = new Rect();

    public CustomThumbViewInfo(View thumbView, String url, String type) {
        this.url = url;
        this.type = type;
        if (thumbView != null) {
            // The rectangle is captured once here, so scrolling after construction does not update
            // bounds.
            thumbView.getGlobalVisibleRect(bounds);
        }
    }
}
