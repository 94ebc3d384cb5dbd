package app.billing;

import app.core.UnitValue;
import app.function.Callback;
import app.function.Provider;

/**
 * Re-runs a product details query with the attempt count advanced.
 */
public final class PollAction implements Provider {
    public final int attempt;
    public final ProductDetailsFetcher owner;
    public final com.android.billingclient.api.e_2 billingParams;
    public final Callback onSuccess;
    public final Callback onError;

    public PollAction(int i, Callback callback, Callback callback2, ProductDetailsFetcher productDetailsFetcher, com.android.billingclient.api.e_2 params) {
        this.owner = productDetailsFetcher;
        this.billingParams = params;
        this.onSuccess = callback;
        this.onError = callback2;
        this.attempt = i;
    }

    @Override // app.function.Provider
    public final Object invoke() {
        // Each rerun passes attempt + 1; any stop limit belongs to the fetcher.
        int i = this.attempt + 1;
        this.owner.queryProductDetails(this.billingParams, this.onSuccess, this.onError, i);
        return UnitValue.INSTANCE;
    }
}
