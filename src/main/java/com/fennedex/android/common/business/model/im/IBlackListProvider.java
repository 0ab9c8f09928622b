/*
 * Tracks two separate per-account lists, blocked and muted, each queried, added to and removed
 * from by account id.
 */
package com.fennedex.android.common.business.model.im;

public interface IBlackListProvider {

    void init();

    void clear();

    boolean isInBlockList(String accountId);

    void addToBlackList(String accountId);

    void removeFromBlackList(String accountId);


    boolean isInMuteList(String accountId);

    void addToMuteList(String accountId);

    void removeFromMuteList(String accountId);
}
