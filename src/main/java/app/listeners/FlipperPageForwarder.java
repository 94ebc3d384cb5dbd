/*
 * Relays image flipper page changes to a FlipperPageCallback.
 */
package app.listeners;

import co.dalleno.common.flipper.image.ImageFlipper;

public final class FlipperPageForwarder implements ImageFlipper.OnImageFlippedListener {
    public final FlipperPageCallback callback;

    public interface FlipperPageCallback {
        void onFlipperPageChanged(int page);
    }

    public FlipperPageForwarder(FlipperPageCallback flipperPageCallback, int id) {
        this.callback = flipperPageCallback;
    }

    @Override
    public final void onImageFlipped(int page) {
        // Passes the page number straight on, so the callback sees every page the flipper reports,
        // in the order it reports them.
        this.callback.onFlipperPageChanged(page);
    }
}
