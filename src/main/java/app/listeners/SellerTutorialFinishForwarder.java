/*
 * Serves as the join button click listener of SellerTutorialView, holding a
 * SellerTutorialFinishCallback with a no-argument onTutorialFinished method that the constructor
 * sets.
 */
package app.listeners;

import co.dalleno.content.tutorial.ui.gripper.tutorial.SellerTutorialView;

public final class SellerTutorialFinishForwarder implements SellerTutorialView.OnJoinButtonClickListener {
    public final SellerTutorialFinishCallback callback;

    public interface SellerTutorialFinishCallback {
        void onTutorialFinished();
    }

    public SellerTutorialFinishForwarder(SellerTutorialFinishCallback sellerTutorialFinishCallback) {
        this.callback = sellerTutorialFinishCallback;
    }
}
