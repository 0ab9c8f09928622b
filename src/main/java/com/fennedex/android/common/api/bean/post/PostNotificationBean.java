/*
 * Notification record about activity on a post, with Lombok accessors. Its three media getters
 * share one pattern: a null or empty value is returned unchanged, and any other value is resolved
 * to a resource URL through the media provider.
 */
package com.fennedex.android.common.api.bean.post;

import android.text.TextUtils;

import com.fennedex.android.common.business.AppKit;

import lombok.Data;

@Data
public class PostNotificationBean {

    private int id;
    private String type;
    private String fromUid;
    private String avatar;
    private String nickname;
    private String actionTime;
    private String exactTime;
    private String postId;
    private String text;
    private String fileType;
    private String imageCover;
    private String videoCover;
    private String comment;
    private String subComment;
    private boolean unread;


    public String getAvatar() {
        // Skipping the provider for a null or empty avatar means callers get back that same null
        // or empty value rather than a built URL.
        if (TextUtils.isEmpty(avatar)) {
            return avatar;
        }
        return AppKit.getMediaProvider().getResourceURL(avatar);
    }


    public String getImageCover() {
        if (TextUtils.isEmpty(imageCover)) {
            return imageCover;
        }
        return AppKit.getMediaProvider().getResourceURL(imageCover);
    }


    public String getVideoCover() {
        if (TextUtils.isEmpty(videoCover)) {
            return videoCover;
        }
        return AppKit.getMediaProvider().getResourceURL(videoCover);
    }
}
