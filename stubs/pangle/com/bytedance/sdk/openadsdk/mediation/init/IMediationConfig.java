// Stand-in for GroMore's IMediationConfig: the mediation init settings.
package com.bytedance.sdk.openadsdk.mediation.init;

public interface IMediationConfig {
}
