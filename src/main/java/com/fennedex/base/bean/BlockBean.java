/*
 * Serializable record of one blocked user, made of four strings, with accessors generated by
 * Lombok's @Data.
 */
package com.fennedex.base.bean;

import java.io.Serializable;

import lombok.Data;

/**
 * 黑名单用户
 */
@Data
public class BlockBean implements Serializable {

    private String uid;

    private String nickname;

    private String avatar;

    /**
     * 拉黑时间，服务器格式化的文本
     */
    private String blockedTime;
}
