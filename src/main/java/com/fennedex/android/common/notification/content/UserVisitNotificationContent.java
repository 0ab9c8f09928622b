package com.fennedex.android.common.notification.content;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * 谁看过我主动推送
 */
@Data
public class UserVisitNotificationContent implements Serializable {

    /**
     * 用户id
     */
    private String uid;
    /**
     * 浏览量
     */
    private int visitors;
    /**
     * 访问者头像
     */
    private List<String> avatars;

}
