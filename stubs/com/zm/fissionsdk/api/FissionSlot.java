// Stand-in for the Fission ad SDK's ad request.
package com.zm.fissionsdk.api;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public final class FissionSlot {
    Context context;
    String requestId;
    int slotType;
    String slotId;
    int count;
    int expressType;
    final Map<String, String> requestParams = new HashMap<>();

    public static final class Builder {
        private final FissionSlot slot = new FissionSlot();

        public Builder setContext(Context context) {
            slot.context = context;
            return this;
        }

        public Builder setRequestId(String requestId) {
            slot.requestId = requestId;
            return this;
        }

        public Builder setSlotType(int slotType) {
            slot.slotType = slotType;
            return this;
        }

        public Builder setSlotId(String slotId) {
            slot.slotId = slotId;
            return this;
        }

        public Builder setCount(int count) {
            slot.count = count;
            return this;
        }

        public Builder setExpressType(int expressType) {
            slot.expressType = expressType;
            return this;
        }

        public Builder addRequestParam(String key, String value) {
            slot.requestParams.put(key, value);
            return this;
        }

        public FissionSlot build() {
            return slot;
        }
    }
}
