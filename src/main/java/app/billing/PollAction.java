/*
 * Deferred retry step for a product-details query. It captures the fetcher, the query params, both
 * result callbacks and the current attempt number. When invoked, it calls queryProductDetails
 * again with the same params and callbacks and the attempt raised by one. The class itself sets no
 * limit on how many times this can repeat.
 */
package app.billing;

import app.priority.InAppBillingProduct;
import app.priority.Priority;

import com.android.billingclient.api.QueryProductDetailsParams;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;

public final class PollAction implements Function0<Unit> {
    public final int attempt;
    public final ProductDetailsFetcher owner;
    public final QueryProductDetailsParams billingParams;
    public final Function1<List<InAppBillingProduct>, Unit> onSuccess;
    public final Function1<Priority, Unit> onError;

    public PollAction(int i, Function1<List<InAppBillingProduct>, Unit> callback, Function1<Priority, Unit> callback2, ProductDetailsFetcher productDetailsFetcher, QueryProductDetailsParams params) {
        this.owner = productDetailsFetcher;
        this.billingParams = params;
        this.onSuccess = callback;
        this.onError = callback2;
        this.attempt = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        // Example: an action built with attempt 2 re-queries with attempt 3.
        int i = this.attempt + 1;
        this.owner.queryProductDetails(this.billingParams, this.onSuccess, this.onError, i);
        return Unit.INSTANCE;
    }
}
