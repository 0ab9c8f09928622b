// Stand-in for Pangle's AdSlot: what ad to ask for.
package com.bytedance.sdk.openadsdk;

import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;

public class AdSlot {
    private String codeId;

    public static class Builder {
        private final AdSlot slot = new AdSlot();

        public Builder setCodeId(String codeId) { slot.codeId = codeId; return this; }

        /**
         * Drops its argument, as do setMediationAdSlot and setUserID.
         */
        public Builder setOrientation(int orientation) { return this; }

        public Builder setMediationAdSlot(MediationAdSlot mediationAdSlot) { return this; }

        public Builder setUserID(String userId) { return this; }

        public AdSlot build() { return slot; }
    }
}
