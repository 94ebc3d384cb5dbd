/*
 * Serves as the start listener of SellerTutorialView, holding a SellerTutorialDismissCallback with
 * a no-argument method that the constructor stores once.
 */
package app.listeners;

import co.dalleno.content.tutorial.ui.gripper.tutorial.SellerTutorialView;

public final class SellerTutorialDismissForwarder implements SellerTutorialView.OnStartListener {
    public final SellerTutorialDismissCallback callback;

    public interface SellerTutorialDismissCallback {
        void onTutorialDismissed();
    }

    public SellerTutorialDismissForwarder(SellerTutorialDismissCallback sellerTutorialDismissCallback) {
        this.callback = sellerTutorialDismissCallback;
    }
}
