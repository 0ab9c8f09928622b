/*
 * Holds a custom notification as an integer type plus a generic payload, with Lombok generating
 * the accessors and the empty and full constructors.
 */
package com.fennedex.android.common.notification.content;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 自定义消息内容
 *
 * @param <T> 消息内容对象类型
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class CustomNotificationContent<T> implements Serializable {

    /**
     * 消息类型
     */
    private int type;
    /**
     * 消息内容对象
     */
    private T data;

    /**
     * Used for messages that carry only a type; data stays null.
     */
    public CustomNotificationContent(int type) {
        this.type = type;
    }
}
