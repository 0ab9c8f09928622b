// Stand-in for GroMore's MediationAdEcpmInfo: price data of a shown ad (never produced here).
package com.bytedance.sdk.openadsdk.mediation.manager;

import java.util.Map;

public interface MediationAdEcpmInfo {
    Map<String, String> getCustomData();

    String getSdkName();

    String getCustomSdkName();

    String getSlotId();

    String getLevelTag();

    String getEcpm();

    int getReqBiddingType();

    String getErrorMsg();

    String getRequestId();

    String getRitType();

    String getSegmentId();

    String getChannel();

    String getSubChannel();

    String getAbTestId();

    String getScenarioId();
}
