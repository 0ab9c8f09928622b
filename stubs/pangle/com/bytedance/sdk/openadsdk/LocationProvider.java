// Stand-in for Pangle's LocationProvider: a location the app may hand to the ad SDK (the app passes none).
package com.bytedance.sdk.openadsdk;

public interface LocationProvider {
}
