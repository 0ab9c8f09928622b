/*
 * Adapts the user cache to the UI kit's IUserInfoProvider so kit screens can look up profiles.
 * Each call goes to the MessageUserInfoCache singleton; the async methods wrap the caller's
 * SimpleCallback in a RequestCallbackWrapper and report success only when the code equals 200,
 * passing the result and code through.
 */
package com.fennedex.message.impl;

import com.fennedex.base.bean.UserInfo;
import com.fennedex.common.event.StringEvent;
import com.netease.nim.uikit.api.model.SimpleCallback;
import com.netease.nim.uikit.api.model.user.IUserInfoProvider;
import com.netease.nim.uikit.common.NimUserModel;
import com.netease.nimlib.sdk.RequestCallbackWrapper;

import java.util.List;
import java.util.Map;

public class MessageUserInfoProvider implements IUserInfoProvider<NimUserModel> {

    @Override
    public NimUserModel getUserInfo(final String account) {
        NimUserModel user = MessageUserInfoCache.getInstance().getUserInfo(account);
        // On a miss the null is still returned at once, and a fetch starts whose callback posts a
        // StringEvent 14001 carrying the result's accid.
        if (user == null) {
            getUserInfoAsync(account, new SimpleCallback<NimUserModel>() {
                @Override
                public void onResult(boolean success, NimUserModel result, int code) {
                    if (result != null) {
                        new StringEvent(14001, -1, result.getAccid()).post();
                    }
                }
            });
        }
        return user;
    }

    @Override
    public List<NimUserModel> getUserInfo(List<String> accounts) {
        return MessageUserInfoCache.getInstance().getUserInfoLocal(accounts);
    }

    @Override
    public void getUserInfoAsync(final String account, final SimpleCallback<NimUserModel> callback) {
        MessageUserInfoCache.getInstance().getUserInfoFromRemote(account, new RequestCallbackWrapper<NimUserModel>() {
            @Override
            public void onResult(int code, NimUserModel result, Throwable exception) {
                if (callback != null) {
                    // Only code 200 counts as success; other codes are passed on unchanged.
                    callback.onResult(code == 200, result, code);
                }
            }
        });
    }

    @Override
    public void getUserInfoListAsync(final String accounts, final SimpleCallback<Map<String, NimUserModel>> callback) {
        // accounts is a ';'-separated id string, sent to the server as given.
        MessageUserInfoCache.getInstance().getUserListFromHttp(accounts, new RequestCallbackWrapper<Map<String, NimUserModel>>() {
            @Override
            public void onResult(int code, Map<String, NimUserModel> result, Throwable exception) {
                if (callback != null) {
                    callback.onResult(code == 200, result, code);
                }
            }
        });
    }

    @Override
    public void getUserInfoListAsync(final List<String> accounts, final SimpleCallback<Map<String, NimUserModel>> callback) {
        // The list form joins the non-empty ids; a list with none sends no request, and then
        // callback is never called.
        MessageUserInfoCache.getInstance().getUserListFromHttp(accounts, new RequestCallbackWrapper<Map<String, NimUserModel>>() {
            @Override
            public void onResult(int code, Map<String, NimUserModel> result, Throwable exception) {
                if (callback != null) {
                    callback.onResult(code == 200, result, code);
                }
            }
        });
    }

    @Override
    public UserInfo getUserFromLocal(String account) {
        return MessageUserInfoCache.getInstance().getUserFromLocal(account);
    }

}
