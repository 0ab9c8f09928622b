// Stand-in for GroMore's MediationRewardManager: mediation data of a reward ad (never produced here).
package com.bytedance.sdk.openadsdk.mediation.manager;

import java.util.List;

public interface MediationRewardManager {
    MediationAdEcpmInfo getShowEcpm();

    MediationAdEcpmInfo getBestEcpm();

    List<MediationAdEcpmInfo> getMultiBiddingEcpm();

    List<MediationAdLoadInfo> getAdLoadInfo();

    void destroy();
}
