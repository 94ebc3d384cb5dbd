/*
 * Deferred retry step for a purchase query. It captures the querier, the purchase params, both
 * result callbacks and the current attempt number. When invoked, it calls queryPurchases again
 * with the same params and callbacks and the attempt raised by one. The class itself sets no limit
 * on repeats.
 */
package app.billing;

import app.priority.InAppBillingPurchase;
import app.priority.Priority;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;
import com.android.billingclient.api.QueryPurchasesParams;

public final class ReconnectAction implements Function0<Unit> {
    public final int attempt;
    public final PurchaseQuerier owner;
    public final QueryPurchasesParams request;
    public final Function1<List<InAppBillingPurchase>, Unit> onSuccess;
    public final Function1<Priority, Unit> onError;

    public ReconnectAction(int i, Function1<List<InAppBillingPurchase>, Unit> callback, Function1<Priority, Unit> callback2, PurchaseQuerier purchaseQuerier, QueryPurchasesParams productParams) {
        this.owner = purchaseQuerier;
        this.request = productParams;
        this.onSuccess = callback;
        this.onError = callback2;
        this.attempt = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        // Example: an action built with attempt 0 re-queries with attempt 1.
        int i = this.attempt + 1;
        this.owner.queryPurchases(this.request, this.onSuccess, this.onError, i);
        return Unit.INSTANCE;
    }
}
