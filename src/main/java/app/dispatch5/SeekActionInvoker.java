/*
 * Holds an owner and a timestamp fixed at construction, and on each invoke asks the owner's
 * viewEventReceiver to seekTo that timestamp, then returns Unit.
 */
package app.dispatch5;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class SeekActionInvoker implements Function0<Object> {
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
