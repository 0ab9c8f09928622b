/*
 * Event pairing an image url with its replacement url. Lombok supplies the accessors, and
 * callSuper makes equality include the BaseEvent part.
 */
package com.fennedex.android.common.event;

import com.fennedex.base.base.BaseEvent;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 图片预览组件图片更新事件
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class PreviewImageUpdateEvent extends BaseEvent {
    private String url;
    private String newImageUrl;

    public PreviewImageUpdateEvent(String url, String newImageUrl) {
        this.url = url;
        this.newImageUrl = newImageUrl;
    }
}
