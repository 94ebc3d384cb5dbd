/*
 * Deferred action that, when invoked, calls seekTo on the controller's flipEncoder with its
 * audioTrackIndex and the captured flag; both are read at call time, and Unit is returned.
 */
package app.streamer;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class VisibilityUpdater implements Function0
{
    public final StreamController state;
    public final boolean enabled;
    
    public VisibilityUpdater(final StreamController state, final boolean enabled) {
        this.state = state;
        this.enabled = enabled;
    }
    
    @Override
    public final Object invoke() {
        this.state.flipEncoder.seekTo(this.state.audioTrackIndex, this.enabled);
        return Unit.INSTANCE;
    }
}
