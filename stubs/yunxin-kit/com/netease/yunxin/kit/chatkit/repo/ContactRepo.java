// Stands in for the NetEase chat UI kits (com.netease.yunxin.kit chatkit/corekit/common): only the members this app calls, working on the IM stand-in.
package com.netease.yunxin.kit.chatkit.repo;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.netease.yunxin.kit.corekit.im.model.UserInfo;

/** Profiles the IM SDK holds. */
public class ContactRepo {

    /** The account's profile as the IM SDK knows it, or null. */
    public static UserInfo getUserInfo(String account) {
        NimUserInfo info = NIMClient.getService(UserService.class).getUserInfo(account);
        return info == null ? null : new UserInfo(info.getAccount(), info.getName(), info.getAvatar(), info.getExtension());
    }
}
