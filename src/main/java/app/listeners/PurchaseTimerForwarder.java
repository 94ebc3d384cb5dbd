/*
 * Serves as the switcher tab callback of TabLayoutBindings, holding a PurchaseTimerCallback that
 * takes a position and a long value.
 */
package app.listeners;

import app.binding6.TabLayoutBindings;

public final class PurchaseTimerForwarder implements TabLayoutBindings.SwitcherTabCallback {
    public final PurchaseTimerCallback callback;

    public interface PurchaseTimerCallback {
        void onPurchaseTimerTick(int position, long j);
    }

    public PurchaseTimerForwarder(PurchaseTimerCallback purchaseTimerCallback, int id) {
        this.callback = purchaseTimerCallback;
    }
}
