/*
 * Runs as a reactive action that clears one boolean flag on the object it was built with, and the
 * variant picks which flag.
 */
package app.callbacks4;

import reactive.RxAction;

import show.grip.presentation.main.discover.experiment.DiscoverViewModel;
import show.grip.presentation.productwish.ProductWishViewModel;

public final class FlagResetRunnable implements RxAction {
    public final int variant;
    public final Object target;

    public FlagResetRunnable(Object obj, int i) {
        this.variant = i;
        this.target = obj;
    }

    @Override // reactive.RxAction
    public final void run() {
        switch (this.variant) {
            case 0:
                ((ProductWishViewModel) this.target).refreshEvent.set(false);
                return;
            // Every variant other than 0 lands here, so the target must then be a DiscoverStreams
            // or the cast throws ClassCastException.
            default:
                ((DiscoverViewModel.DiscoverStreams) this.target).loginEvents.set(false);
                return;
        }
    }
}
