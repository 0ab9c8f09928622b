/*
 * Serializable comment record with Lombok accessors; the avatar getter returns a media-provider
 * resource URL instead of the raw stored value.
 */
package com.fennedex.android.common.api.bean.post;

import com.fennedex.android.common.business.AppKit;

import java.io.Serializable;

import lombok.Data;

@Data
public class PostCommentBean implements Serializable {

    private String id;
    private String uid;
    private String postId;
    private String pid;
    private String puid;
    private String pnick;
    private String text;
    private String likes;
    private Boolean like;
    private String comments;
    private String time;
    private String avatar;
    private String nick;

    public String getAvatar() {
        return AppKit.getMediaProvider().getResourceURL(avatar);
    }

    /**
     * A null like flag reads as false, so callers that unbox the result never hit a
     * NullPointerException.
     */
    public Boolean getLike() {
        return like != null && like;
    }
}
