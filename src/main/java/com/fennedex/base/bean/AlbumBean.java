/*
 * Serializable holder of two strings whose accessors Lombok's @Data generates.
 */
package com.fennedex.base.bean;

import java.io.Serializable;

import lombok.Data;

/**
 * 相册图片：s 缩略图，b 大图
 */
@Data
public class AlbumBean implements Serializable {
    private String s;
    private String b;
}
