// Stand-in for the Google Play Billing library (not served by Maven Central).
package com.android.billingclient.api;

public final class PendingPurchasesParams {
    public static final class Builder {
        Builder() {}

        public Builder enableOneTimeProducts() {
            return this;
        }

        public PendingPurchasesParams build() {
            return new PendingPurchasesParams();
        }
    }

    PendingPurchasesParams() {}

    public static Builder newBuilder() {
        return new Builder();
    }
}
