// Stands in for the NetEase IM SDK (com.netease.nimlib): the members this app uses, served by an in-process hub.
package com.netease.nimlib.sdk.friend.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Accounts added to and removed from the own black list in one change.
 */
public class BlackListChangedNotify {
    private final List<String> addedAccounts;
    private final List<String> removedAccounts;

    public BlackListChangedNotify(List<String> addedAccounts, List<String> removedAccounts) {
        this.addedAccounts = addedAccounts != null ? addedAccounts : new ArrayList<>();
        this.removedAccounts = removedAccounts != null ? removedAccounts : new ArrayList<>();
    }

    public List<String> getAddedAccounts() {
        return addedAccounts;
    }

    public List<String> getRemovedAccounts() {
        return removedAccounts;
    }
}
