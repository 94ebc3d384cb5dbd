/*
 * Serves as the click listener for the live roulette view, keeping the supplied callback in a
 * public final field that the constructor sets once.
 */
package app.listeners;

import show.grip.presentation.shared.view.LiveRouletteView;

public final class LiveRouletteSecondForwarder implements LiveRouletteView.LiveRouletteClickListener {
    public final LiveRouletteSecondCallback callback;

    public interface LiveRouletteSecondCallback {
    }

    public LiveRouletteSecondForwarder(LiveRouletteSecondCallback liveRouletteSecondCallback) {
        this.callback = liveRouletteSecondCallback;
    }
}
