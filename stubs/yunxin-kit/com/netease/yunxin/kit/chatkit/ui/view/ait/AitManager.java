// Stands in for the NetEase chat UI kits (com.netease.yunxin.kit chatkit/corekit/common): only the members this app calls, working on the IM stand-in.
package com.netease.yunxin.kit.chatkit.ui.view.ait;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The @-mentions typed in a team chat's input. */
public class AitManager {
    private final Map<String, String> aitMembers = new LinkedHashMap<>();

    public List<String> getAitTeamMember() {
        return new ArrayList<>(aitMembers.keySet());
    }

    public Map<String, String> getAitData() {
        return new LinkedHashMap<>(aitMembers);
    }

    public void reset() {
        aitMembers.clear();
    }
}
