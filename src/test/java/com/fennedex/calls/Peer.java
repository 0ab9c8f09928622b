/*
 * Stands in for the other phone. A separate hub client is logged in as the peer account and drives
 * its own call engine, and each delegate callback is appended to a list or sets a flag that the
 * tests poll.
 */
package com.fennedex.calls;

import com.fennedex.android.common.bean.UserAccount;
import com.netease.nimlib.hub.ImClient;
import com.netease.nimlib.hub.ImHub;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.yunxin.kit.call.p2p.NECallEngine;
import com.netease.yunxin.kit.call.p2p.NECallEngineDelegate;
import com.netease.yunxin.kit.call.p2p.model.NECallEndInfo;
import com.netease.yunxin.kit.call.p2p.model.NEInviteInfo;

import java.util.ArrayList;
import java.util.List;

/** The other user's phone: its own IM client and call engine, recording what reaches it. */
final class Peer implements NECallEngineDelegate {
    final UserAccount account;
    final ImClient client;
    final NECallEngine engine;
    final List<NEInviteInfo> invites = new ArrayList<>();
    final List<NECallEndInfo> ends = new ArrayList<>();
    final List<Boolean> remoteVideo = new ArrayList<>();
    boolean connected;

    Peer(UserAccount account) {
        this.account = account;
        // A client of its own from the hub, logged in with the peer's IM credentials before the
        // engine is built on it.
        client = ImHub.get().newClient();
        client.login(new LoginInfo(account.getAccid(), account.getAccidToken()));
        engine = new NECallEngine(client, client);
        // Registered last, so callbacks reach this object only after every field is set.
        engine.addCallDelegate(this);
    }

    @Override
    public void onReceiveInvited(NEInviteInfo info) {
        // Invites, ends and remote video changes are kept in arrival order; the tests check the
        // list sizes and the first entries.
        invites.add(info);
    }

    @Override
    public void onCallConnected(String channelId, int callType) {
        connected = true;
    }

    @Override
    public void onCallEnd(NECallEndInfo info) {
        ends.add(info);
    }

    @Override
    public void onRemoteVideoEnabled(String accId, boolean enabled) {
        remoteVideo.add(enabled);
    }
}
