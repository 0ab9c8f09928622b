/*
 * Short-lived entry screen opened from a message notification: it decides where the user should
 * land, starts that screen, and then finishes itself. Without the agreement flag it goes to
 * registration, and without a stored login token it goes to the login entry. Otherwise it opens
 * the chat for the notified message or the main screen.
 */
package com.netease.nim.demo.main.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fennedex.base.bean.LoginInfo;
import com.fennedex.base.storage.MmkvHelper;
import com.fennedex.android.base.utils.AppUtils;
import com.fennedex.android.common.utils.RouterUtils;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.ArrayList;

/**
 * 点击消息通知后所进入的页面
 */

public class MessageNotificationActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onIntent(getIntent());
    }


    private void onIntent(Intent intent) {
        // The config_agree flag gates everything else, and until it is set no login or message
        // handling runs.
        if (!AppUtils.getConfig(this,"config_agree")){
            RouterUtils.startActivity(MessageNotificationActivity.this, "/main/register");
        }else{
            LoginInfo loadInfo = MmkvHelper.getDefaultInstance().getObject("loginInfo",LoginInfo.class);
            // A stored LoginInfo with an empty token counts as logged out.
            if(loadInfo!=null&&!TextUtils.isEmpty(loadInfo.getToken())){//已经有登录信息
                if (intent.hasExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT")) {
                    //点击通知
                    parseNotifyIntent(intent);
                } else {
                    startMain();
                }
            }else{
                RouterUtils.startPageLoginEntry(this);
            }
        }
        // Runs after every branch, so this activity does not stay on the back stack.
        finish();
    }

    /**
     * When several messages are bundled, only the first one's session is opened.
     */
    private void parseNotifyIntent(Intent intent) {
        ArrayList<IMMessage> messages = (ArrayList<IMMessage>) intent.getSerializableExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT");
        // An empty or missing list falls back to the main screen instead of a chat.
        if (messages == null || messages.size() == 0) {
            startMain();
        } else {
            //点击消息推送跳转到第一条消息的聊天页面
            RouterUtils.startPageImChatP2P(this, null, messages.get(0).getSessionId());
        }
    }

    public void startMain() {
        // CLEAR_TOP with SINGLE_TOP reuses a running main screen instead of stacking a new one,
        // and "from" carries this class's simple name.
        ARouter.getInstance().build("/main/Main")
                .withString("from", getClass().getSimpleName())
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP)
                .navigation(MessageNotificationActivity.this);
    }
}
