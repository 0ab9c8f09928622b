/*
 * Holds the background URL, the QR content URL, the thumbnail, the platform and the
 * save-instead-of-share flag.
 */
package com.fennedex.android.common.thirdparty.umeng.bean;

import com.umeng.socialize.bean.SHARE_MEDIA;

import lombok.Data;

@Data
public class ShareQRCodeBean {

    private SHARE_MEDIA media;

    private String url;

    private String thumb;

    private String bgUrl;

    private boolean saveToLocal;
}
