/*
 * Bundles a BillingClient with a product-details fetcher, a purchase querier and a purchase
 * consumer into one immutable holder, so callers reach all four billing parts through one
 * reference.
 */
package app.billing;

import com.android.billingclient.api.BillingClient;

import org.jetbrains.annotations.NotNull;

public final class BillingHolder {
    @NotNull
    public final BillingClient connection;
    @NotNull
    public final ProductDetailsFetcher store;
    @NotNull
    public final PurchaseQuerier session;
    @NotNull
    public final PurchaseConsumer handler;

    /**
     * Each argument is stored unchanged and unchecked, in the same order as the fields: client,
     * fetcher, querier, consumer.
     */
    public BillingHolder(BillingClient billingClient, ProductDetailsFetcher productDetailsFetcher, PurchaseQuerier purchaseQuerier, PurchaseConsumer purchaseConsumer) {
        this.connection = billingClient;
        this.store = productDetailsFetcher;
        this.session = purchaseQuerier;
        this.handler = purchaseConsumer;
    }
}
