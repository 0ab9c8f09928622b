/*
 * Serializable record of a user's newest post thumbnails; its getter maps the stored thumbnail
 * values to resource URLs through the media provider.
 */
package com.fennedex.android.common.api.bean.post;

import com.fennedex.android.common.business.AppKit;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class PostNewestBean implements Serializable {

    private String uid;
    private List<String> thumbnails;

    /**
     * 资源文件链接
     */
    public List<String> getThumbnails() {
        return AppKit.getMediaProvider().listResourceUrl(thumbnails);
    }
}
