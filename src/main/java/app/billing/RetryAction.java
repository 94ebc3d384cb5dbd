package app.billing;

import app.core.UnitValue;
import app.function.Callback;
import app.function.Provider;
import app.request.ConsumeRequest;

/**
 * Retries a consume with the attempt count advanced.
 */
public final class RetryAction implements Provider {
    public final int attempt;
    public final PurchaseConsumer owner;
    public final Provider onSuccess;
    public final Callback onError;
    public final ConsumeRequest request;

    public RetryAction(int i, ConsumeRequest consumeRequest, Provider provider, Callback callback, PurchaseConsumer purchaseConsumer) {
        this.owner = purchaseConsumer;
        this.request = consumeRequest;
        this.onSuccess = provider;
        this.onError = callback;
        this.attempt = i;
    }

    @Override // app.function.Provider
    public final Object invoke() {
        // Attempt is incremented here, so the consumer sees the next attempt number.
        int i = this.attempt + 1;
        this.owner.consumeWithRetry(this.request, this.onSuccess, this.onError, i);
        return UnitValue.INSTANCE;
    }
}
