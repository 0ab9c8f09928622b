package com.fennedex.android.common.notification.content;

import java.io.Serializable;

import lombok.Data;

/**
 * 帖子通知内容
 */
@Data
public class PostNotificationContent implements Serializable {

    /**
     * 帖子id
     */
    private String uid;
}
