// Stand-in for the FunLink ad SDK's native ad request.
package com.fl.saas.api;

public final class AdParams {
    public final String posId;
    int expressWidth;
    int expressHeight;
    boolean expressAutoHeight;

    private AdParams(String posId) {
        this.posId = posId;
    }

    public static final class Builder {
        private final AdParams params;

        public Builder(String posId) {
            params = new AdParams(posId);
        }

        public Builder setExpressWidth(int width) {
            params.expressWidth = width;
            return this;
        }

        public Builder setExpressHeight(int height) {
            params.expressHeight = height;
            return this;
        }

        public Builder setExpressAutoHeight() {
            params.expressAutoHeight = true;
            return this;
        }

        public AdParams build() {
            return params;
        }
    }
}
