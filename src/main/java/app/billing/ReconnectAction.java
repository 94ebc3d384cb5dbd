package app.billing;

import app.core.UnitValue;
import app.function.Callback;
import app.function.Provider;
import app.params.ProductParams;

/**
 * Re-runs a purchase query with the attempt count advanced.
 */
public final class ReconnectAction implements Provider {
    public final int attempt;
    public final PurchaseQuerier owner;
    public final ProductParams request;
    public final Callback onSuccess;
    public final Callback onError;

    public ReconnectAction(int i, Callback callback, Callback callback2, PurchaseQuerier purchaseQuerier, ProductParams productParams) {
        this.owner = purchaseQuerier;
        this.request = productParams;
        this.onSuccess = callback;
        this.onError = callback2;
        this.attempt = i;
    }

    @Override // app.function.Provider
    public final Object invoke() {
        // Each rerun passes attempt + 1; any stop limit belongs to the querier.
        int i = this.attempt + 1;
        this.owner.queryPurchases(this.request, this.onSuccess, this.onError, i);
        return UnitValue.INSTANCE;
    }
}
