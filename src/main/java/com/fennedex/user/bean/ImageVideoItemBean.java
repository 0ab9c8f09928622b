/*
 * Lombok adds accessors and a constructor that takes url first, then showPlay.
 */
package com.fennedex.user.bean;

import lombok.AllArgsConstructor;
import lombok.Data;

/**
 * 主页相册/动态缩略图：url 图片地址，showPlay 是否显示播放图标（视频）
 */
@Data
@AllArgsConstructor
public class ImageVideoItemBean {
    private String url;
    private boolean showPlay;
}
