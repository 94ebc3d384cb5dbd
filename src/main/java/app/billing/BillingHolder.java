package app.billing;

import app.audio.AudioProcessor;

import org.jetbrains.annotations.NotNull;

/**
 * Groups the billing connection with the fetch, query and consume helpers.
 */
public final class BillingHolder {
    @NotNull
    public final AudioProcessor connection;
    @NotNull
    public final ProductDetailsFetcher store;
    @NotNull
    public final PurchaseQuerier session;
    @NotNull
    public final PurchaseConsumer handler;

    /**
     * The client is stored as an AudioProcessor, so the client type must implement it.
     */
    public BillingHolder(com.android.billingclient.api.a_2 billingClient, ProductDetailsFetcher productDetailsFetcher, PurchaseQuerier purchaseQuerier, PurchaseConsumer purchaseConsumer) {
        this.connection = billingClient;
        this.store = productDetailsFetcher;
        this.session = purchaseQuerier;
        this.handler = purchaseConsumer;
    }
}
