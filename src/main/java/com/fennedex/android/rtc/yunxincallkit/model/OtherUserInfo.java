package com.fennedex.android.rtc.yunxincallkit.model;

import lombok.Data;

/**
 * 当前查看的用户数据
 */
@Data
public class OtherUserInfo {
    /**
     * 需要通话的accid
     */
    private String accId;

    /**
     * 需要通话的uid
     */
    private String uid;

    /**
     * 需要通话的用户名
     */
    private String nickname;

    /**
     * 需要通话的用户头像
     */
    private String avatar;

    /**
     * 扩展区域 1
     */
    private String title;

    /**
     * 扩展区域 2
     */
    private String subtitle;

    /**
     * 通话类型
     */
    private int callType;

    /**
     * 是否为接听方，true为接听方，false为拨打方
     */
    private boolean isCalled;

}
