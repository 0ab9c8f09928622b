// Stands in for the NetEase IM SDK (com.netease.nimlib): the members this app uses, served by an in-process hub.
package com.netease.nimlib.hub;

import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

/**
 * An account's profile in the hub.
 */
class HubUser implements NimUserInfo {
    private final String account;
    private String name;
    private String avatar;
    private String extension;

    HubUser(String account) {
        this.account = account;
    }

    void set(String name, String avatar, String extension) {
        if (name != null) this.name = name;
        if (avatar != null) this.avatar = avatar;
        if (extension != null) this.extension = extension;
    }

    @Override
    public String getAccount() {
        return account;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getAvatar() {
        return avatar;
    }

    @Override
    public String getExtension() {
        return extension;
    }
}
