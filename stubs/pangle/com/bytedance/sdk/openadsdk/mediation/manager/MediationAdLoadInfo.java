// Stand-in for GroMore's MediationAdLoadInfo: one network's load result (never produced here).
package com.bytedance.sdk.openadsdk.mediation.manager;

public interface MediationAdLoadInfo {
    String getMediationRit();

    String getAdnName();

    String getAdType();

    int getErrCode();

    String getErrMsg();
}
