package app.listeners;

import show.grip.presentation.shared.view.HandsUpRankView;

public final class HandsUpRankForwarder implements HandsUpRankView.AnimationEndListener {
    public final HandsUpRankCallback callback;
    public final int id;

    public interface HandsUpRankCallback {
    }

    public HandsUpRankForwarder(HandsUpRankCallback handsUpRankCallback, int id) {
        this.callback = handsUpRankCallback;
        this.id = id;
    }
}
