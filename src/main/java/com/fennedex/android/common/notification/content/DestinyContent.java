package com.fennedex.android.common.notification.content;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import lombok.Data;

/**
 * 命运变更记录
 */
@Data
public class DestinyContent implements Serializable {

    /**
     * 受影响者
     */
    private List<DestinyItem> destinies = new ArrayList<>();

    /**
     * 受影响用户
     */
    @Data
    public static class DestinyItem implements Serializable {

        /**
         * ID
         */
        private String uid;
        /**
         * 用户昵称
         */
        private String nickname;
        /**
         * 用户头像
         */
        private String avatar;
        /**
         * 是否选中
         */
        private boolean selected = true;
    }
}
