/*
 * Topic banner data whose image value is resolved into a resource URL through the media provider
 * on each read.
 */
package com.fennedex.android.common.api.bean.post;

import com.fennedex.android.common.business.AppKit;

import lombok.Data;

@Data
public class TopicBannerBean {
    private String id;
    private String description;
    private String imgUrl;

    public String getImgUrl(){
        return AppKit.getMediaProvider().getResourceURL(imgUrl);
    }
}
