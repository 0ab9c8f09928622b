// Stand-in for GroMore's MediationConfigUserInfoForSegment: user traits for ad targeting, kept but unused.
package com.bytedance.sdk.openadsdk.mediation.init;

import java.util.Map;

public class MediationConfigUserInfoForSegment {
    private String userId;
    private String gender;
    private int age;
    private String channel;
    private Map<String, String> customInfos;

    public void setUserId(String userId) { this.userId = userId; }

    public void setGender(String gender) { this.gender = gender; }

    public void setAge(int age) { this.age = age; }

    public void setChannel(String channel) { this.channel = channel; }

    public void setCustomInfos(Map<String, String> customInfos) { this.customInfos = customInfos; }
}
