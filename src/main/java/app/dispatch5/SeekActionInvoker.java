package app.dispatch5;

import functions.Provider;

import lang.Unit;

/**
 * Seeks the owner's receiver to the timestamp captured at construction, every time it is invoked.
 */
public final class SeekActionInvoker implements Provider {
    public SeekActionInvoker(BoosterRankingLauncher owner, long timestamp) {
        this.owner = owner;
        this.timestamp = timestamp;
    }

    @Override
    public final Object invoke() {
        this.owner.viewEventReceiver.seekTo(this.timestamp);
        return Unit.INSTANCE;
    }

    public final BoosterRankingLauncher owner;

    public final long timestamp;
}
