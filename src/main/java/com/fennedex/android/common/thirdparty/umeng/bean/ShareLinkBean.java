/*
 * Holds the platform, URL, title, thumbnail and description read by ExternalShare.shareLink.
 */
package com.fennedex.android.common.thirdparty.umeng.bean;

import com.umeng.socialize.bean.SHARE_MEDIA;

import lombok.Data;

@Data
public class ShareLinkBean {

    private SHARE_MEDIA media;

    private String url;

    private String title;

    private String thumb;

    private String description;

}
