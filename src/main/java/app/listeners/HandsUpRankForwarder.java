/*
 * Serves as the animation-end listener for the hands-up rank view, holding a callback and an
 * integer id fixed at construction.
 */
package app.listeners;

import show.grip.presentation.shared.view.HandsUpRankView;

public final class HandsUpRankForwarder implements HandsUpRankView.AnimationEndListener {
    public final Listener callback;
    public final int id;

    public interface Listener {
    }

    public HandsUpRankForwarder(Listener handsUpRankCallback, int id) {
        this.callback = handsUpRankCallback;
        this.id = id;
    }
}
