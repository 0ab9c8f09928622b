// Stand-in for Pangle's TTAdConfig: the init settings, kept but unused.
package com.bytedance.sdk.openadsdk;

import com.bytedance.sdk.openadsdk.mediation.init.IMediationConfig;

public class TTAdConfig {
    private String appId;
    private String appName;

    public static class Builder {
        private final TTAdConfig config = new TTAdConfig();

        public Builder appId(String appId) { config.appId = appId; return this; }

        public Builder appName(String appName) { config.appName = appName; return this; }

        /**
         * This and each setter below it drop their argument. Only appId and appName are stored.
         */
        public Builder allowShowNotify(boolean allow) { return this; }

        public Builder debug(boolean debug) { return this; }

        public Builder directDownloadNetworkType(int... types) { return this; }

        public Builder useTextureView(boolean use) { return this; }

        public Builder setAgeGroup(int ageGroup) { return this; }

        public Builder customController(TTCustomController controller) { return this; }

        public Builder useMediation(boolean use) { return this; }

        public Builder setMediationConfig(IMediationConfig mediationConfig) { return this; }

        public TTAdConfig build() { return config; }
    }
}
