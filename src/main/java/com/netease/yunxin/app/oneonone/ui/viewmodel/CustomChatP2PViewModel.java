/*
 * Extends the kit's P2P chat view model so each text send first asks the balance checker about the
 * peer. Only when the coins cover the text price does the normal send run. Otherwise a recharge
 * source is posted for the page to observe, and nothing is sent. If the check itself fails, the
 * text is still sent.
 */
package com.netease.yunxin.app.oneonone.ui.viewmodel;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.fennedex.android.common.business.AppKit;
import com.fennedex.android.common.business.model.user.IBalanceChecker;
import com.fennedex.android.common.enums.IRechargeEntry;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.yunxin.app.oneonone.ui.model.YunxinUserInfoExtension;
import com.netease.yunxin.kit.chatkit.ui.page.viewmodel.ChatP2PViewModel;
import com.zhouyou.http.exception.ApiException;

import java.util.List;
import java.util.Map;

/**
 * 单聊：发送文字前检查余额，金币不足文字消息价格时提示充值
 */
public class CustomChatP2PViewModel extends ChatP2PViewModel {

    private final MutableLiveData<IRechargeEntry.SOURCE> rechargeLiveData = new MutableLiveData<>();

    public MutableLiveData<IRechargeEntry.SOURCE> getRechargeLiveData() {
        return rechargeLiveData;
    }

    @Override
    public void sendTextMessage(String text, List<String> aitUsers, Map<String, Object> aitExtensions) {
        // The send becomes asynchronous: super.sendTextMessage runs only inside the callback,
        // after the check has answered.
        AppKit.getBalanceChecker().checkTextMsg(getUid(), new IBalanceChecker.Callback() {
            @Override
            public void onSuccess(int coins, double points, int textCharge, double intimacy) {
                // For example, 2 coins against a text charge of 5 posts P2P_CHAT_DIALOG_HINT and
                // the text is not sent, while 5 against 5 sends it.
                if (coins < textCharge) {
                    rechargeLiveData.postValue(IRechargeEntry.SOURCE.P2P_CHAT_DIALOG_HINT);
                } else {
                    CustomChatP2PViewModel.super.sendTextMessage(text, aitUsers, aitExtensions);
                }
            }

            @Override
            public void onError(ApiException e) {
                // A failed check does not block the text, unlike the call buttons in
                // ChatUIConfigManager, which stop on error.
                CustomChatP2PViewModel.super.sendTextMessage(text, aitUsers, aitExtensions);
            }
        });
    }

    /**
     * 对方 uid（云信资料扩展字段），没有时用 accid
     */
    private String getUid() {
        // mSessionId is the inherited session id, which is the peer's accid, and its profile
        // extension supplies the business uid.
        YunxinUserInfoExtension extension = YunxinUserInfoExtension.create(NIMClient.getService(UserService.class).getUserInfo(mSessionId));
        return !TextUtils.isEmpty(extension.getUid()) ? extension.getUid() : mSessionId;
    }
}
