/*
 * Serializable gift description whose Lombok-generated getters GiftMessageAttachment copies,
 * together with a separately chosen amount, into an outgoing gift message.
 */
package com.fennedex.android.im.core.bean;

import java.io.Serializable;

import lombok.Data;

@Data
public class GiftBean implements Serializable {
    private String id;
    private String name;
    private String icon;
    private int price;

    // 动画与音效相关字段
    private String anim;           // 动画资源
    private String animType;       // 动画类型
    private String soundEffects;   // 音效资源
    private float volume;          // 音效音量
}
