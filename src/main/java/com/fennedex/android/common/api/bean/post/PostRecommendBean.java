/*
 * Holds one recommended post as received, with every field a string except the like flag; Lombok
 * generates the accessors, except that avatar and image are resolved through the media provider
 * when read.
 */
package com.fennedex.android.common.api.bean.post;

import com.fennedex.android.common.business.AppKit;
import com.fennedex.android.common.contract.BaseCustomViewModel;

import lombok.Data;

@Data
public class PostRecommendBean extends BaseCustomViewModel {
    private String avatar;
    private String birthday;
    private String comments;
    private String createdTime;
    private String distance;
    private String id;
    private String image;
    private String isFollow;
    private String likes;
    private Boolean like;
    private String location;
    private String nickname;
    private String pv;
    private String text;
    private String topicId;
    private String topicTitle;
    private String uid;
    private String vip;
    private String fileType;
    private String reqId;

    /**
     * Lombok skips its own getter here, so each read passes the stored value to the media
     * provider.
     */
    public String getAvatar() {
        return AppKit.getMediaProvider().getResourceURL(avatar);
    }

    public String getImage() {
        return AppKit.getMediaProvider().getResourceURL(image);
    }
}
