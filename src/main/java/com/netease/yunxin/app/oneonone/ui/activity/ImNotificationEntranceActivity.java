/*
 * Handles a tap on an IM notification and shows no screen of its own. A logged-in user is sent to
 * the main index page, and a user who is not logged in is sent to the login entry. When the
 * notification carried exactly one IMMessage, the P2P chat for that message's session is also
 * opened. The activity finishes at once.
 */
package com.netease.yunxin.app.oneonone.ui.activity;

import android.app.Activity;
import android.os.Bundle;

import com.fennedex.android.common.business.AppKit;
import com.fennedex.android.common.utils.RouterUtils;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.io.Serializable;
import java.util.List;

/**
 * 点击云信消息通知栏后的入口：进入首页，单条会话时打开该会话
 */
public class ImNotificationEntranceActivity extends Activity {

    /**
     * 通知所带消息（云信通知栏点击参数）
     */
    public static final String EXTRA_NOTIFY_CONTENT = "com.netease.nim.EXTRA.NOTIFY_CONTENT";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (AppKit.isLogin()) {
            RouterUtils.startPageMainIndex(this);
            Serializable content = getIntent().getSerializableExtra(EXTRA_NOTIFY_CONTENT);
            // The extra can hold several messages. Only a one-element list whose item is an
            // IMMessage opens a specific chat, so a bundle of two or more messages leaves the user
            // on the index page.
            if (content instanceof List && ((List<?>) content).size() == 1 && ((List<?>) content).get(0) instanceof IMMessage) {
                IMMessage message = (IMMessage) ((List<?>) content).get(0);
                RouterUtils.startPageImChatP2P(this, null, message.getSessionId());
            }
        } else {
            RouterUtils.startPageLoginEntry(this);
        }
        finish();
    }
}
