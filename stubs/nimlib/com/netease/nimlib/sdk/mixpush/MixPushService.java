// Stands in for the NetEase IM SDK (com.netease.nimlib): the members this app uses, served by an in-process hub.
package com.netease.nimlib.sdk.mixpush;

import com.netease.nimlib.sdk.InvocationFuture;

/**
 * Push switches of the logged-in client; the hub keeps them and always succeeds.
 */
public interface MixPushService {
    InvocationFuture<Void> enable(boolean enable);

    InvocationFuture<Void> setPushShowNoDetail(boolean showNoDetail);
}
