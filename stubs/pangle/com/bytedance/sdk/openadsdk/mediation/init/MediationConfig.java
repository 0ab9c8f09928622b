// Stand-in for GroMore's MediationConfig: mediation init settings, kept but unused.
package com.bytedance.sdk.openadsdk.mediation.init;

public class MediationConfig implements IMediationConfig {
    public static class Builder {
        public Builder setOpenAdnTest(boolean open) { return this; }

        public Builder setMediationConfigUserInfoForSegment(MediationConfigUserInfoForSegment userInfo) { return this; }

        public Builder setWxInstalled(boolean installed) { return this; }

        public MediationConfig build() { return new MediationConfig(); }
    }
}
