/*
 * Serves as the tab attach callback of TabLayoutBindings, holding a PurchaseLongTickCallback that
 * takes a position and a long value.
 */
package app.listeners;

import app.binding6.TabLayoutBindings;

public final class PurchaseLongTickForwarder implements TabLayoutBindings.TabAttachCallback {
    public final PurchaseLongTickCallback callback;

    public interface PurchaseLongTickCallback {
        void onPurchaseLongTick(int position, long j);
    }

    public PurchaseLongTickForwarder(PurchaseLongTickCallback purchaseLongTickCallback, int id) {
        this.callback = purchaseLongTickCallback;
    }
}
