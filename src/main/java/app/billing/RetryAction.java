/*
 * Deferred retry step for consuming a purchase: when invoked, it calls consumeWithRetry on the
 * captured consumer with the same ConsumeParams and callbacks and the attempt number raised by
 * one.
 */
package app.billing;

import app.priority.Priority;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;
import com.android.billingclient.api.ConsumeParams;

public final class RetryAction implements Function0<Unit> {
    public final int attempt;
    public final PurchaseConsumer owner;
    public final Function0<Unit> onSuccess;
    public final Function1<Priority, Unit> onError;
    public final ConsumeParams request;

    /**
     * Parameter order differs from the other retry actions: the params come second and the
     * consumer comes last.
     */
    public RetryAction(int i, ConsumeParams consumeRequest, Function0<Unit> provider, Function1<Priority, Unit> callback, PurchaseConsumer purchaseConsumer) {
        this.owner = purchaseConsumer;
        this.request = consumeRequest;
        this.onSuccess = provider;
        this.onError = callback;
        this.attempt = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        int i = this.attempt + 1;
        this.owner.consumeWithRetry(this.request, this.onSuccess, this.onError, i);
        return Unit.INSTANCE;
    }
}
