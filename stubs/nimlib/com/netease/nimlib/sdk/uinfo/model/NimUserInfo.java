// Stands in for the NetEase IM SDK (com.netease.nimlib): the members this app uses, served by an in-process hub.
package com.netease.nimlib.sdk.uinfo.model;

/**
 * An account's profile as the hub holds it; the extension is a JSON string owned by the app.
 */
public interface NimUserInfo extends UserInfo {
    String getExtension();
}
