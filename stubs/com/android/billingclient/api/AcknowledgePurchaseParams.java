// Stand-in for Google Play Billing (com.android.billingclient:billing), which no registry here serves.
// Only the members this app calls. The stand-in store never sells: it answers unpaid.
package com.android.billingclient.api;

public final class AcknowledgePurchaseParams {
    private AcknowledgePurchaseParams() {
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private Builder() {
        }

        /** The stand-in store owns no purchase, so the token is not kept. */
        public Builder setPurchaseToken(String purchaseToken) {
            return this;
        }

        public AcknowledgePurchaseParams build() {
            return new AcknowledgePurchaseParams();
        }
    }
}
