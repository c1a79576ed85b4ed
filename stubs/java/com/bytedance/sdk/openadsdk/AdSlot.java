// Stand-in for the Pangolin (CSJ) ad SDK: what one ad request asks for.
package com.bytedance.sdk.openadsdk;

public class AdSlot {
    private final String codeId;
    private final float expressWidth;
    private final float expressHeight;
    private final int adCount;

    private AdSlot(Builder b) {
        codeId = b.codeId;
        expressWidth = b.expressWidth;
        expressHeight = b.expressHeight;
        adCount = b.adCount;
    }

    public static class Builder {
        private String codeId;
        private float expressWidth;
        private float expressHeight;
        private int adCount = 1;

        public Builder setCodeId(String codeId) {
            this.codeId = codeId;
            return this;
        }

        /** Size of an express (template) ad in dp; height 0 lets the SDK choose. */
        public Builder setExpressViewAcceptedSize(float width, float height) {
            this.expressWidth = width;
            this.expressHeight = height;
            return this;
        }

        public Builder setAdCount(int adCount) {
            this.adCount = adCount;
            return this;
        }

        public AdSlot build() {
            return new AdSlot(this);
        }
    }
}
