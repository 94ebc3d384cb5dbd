/*
 * Serves as the end listener of SellerTutorialView, holding a SellerTutorialCallback with a
 * no-argument method that the constructor stores once.
 */
package app.listeners;

import co.dalleno.content.tutorial.ui.gripper.tutorial.SellerTutorialView;

public final class SellerTutorialForwarder implements SellerTutorialView.OnEndListener {
    public final SellerTutorialCallback callback;

    public interface SellerTutorialCallback {
        void onSellerTutorialAction();
    }

    public SellerTutorialForwarder(SellerTutorialCallback sellerTutorialCallback) {
        this.callback = sellerTutorialCallback;
    }
}
