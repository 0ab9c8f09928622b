// Stand-in for GroMore's MediationPrivacyConfig: privacy switches the app can override.
package com.bytedance.sdk.openadsdk.mediation.init;

import java.util.List;

public abstract class MediationPrivacyConfig {
    public List<String> getCustomAppList() { return null; }

    public List<String> getCustomDevImeis() { return null; }

    public boolean isCanUseOaid() { return true; }

    public boolean isLimitPersonalAds() { return false; }

    public boolean isProgrammaticRecommend() { return true; }
}
