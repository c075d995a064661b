/*
 * The builder's other setters return without storing anything, unlike the SDK's AdSlot.Builder.
 */
package com.bytedance.sdk.openadsdk;

/**
 * Stand-in: one ad request; only the code id matters here.
 */
public class AdSlot {
    final String codeId;

    private AdSlot(String codeId) {
        this.codeId = codeId;
    }

    public static class Builder {
        private String codeId = "";

        public Builder setCodeId(String codeId) {
            this.codeId = codeId;
            return this;
        }

        public Builder setAdCount(int count) { return this; }
        public Builder setExpressViewAcceptedSize(float width, float height) { return this; }
        public Builder setSupportDeepLink(boolean support) { return this; }
        public Builder setOrientation(int orientation) { return this; }
        public Builder setAdLoadType(TTAdLoadType type) { return this; }

        public AdSlot build() {
            return new AdSlot(codeId);
        }
    }
}
