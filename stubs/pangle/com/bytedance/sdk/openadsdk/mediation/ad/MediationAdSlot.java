// Stand-in for GroMore's MediationAdSlot: mediation settings of an ad request, kept but unused.
package com.bytedance.sdk.openadsdk.mediation.ad;

public class MediationAdSlot {
    public static class Builder {
        public Builder setMuted(boolean muted) { return this; }

        public Builder setVolume(float volume) { return this; }

        public Builder setUseSurfaceView(boolean use) { return this; }

        public Builder setBidNotify(boolean bidNotify) { return this; }

        public Builder setExtraObject(String key, Object value) { return this; }

        public MediationAdSlot build() { return new MediationAdSlot(); }
    }
}
