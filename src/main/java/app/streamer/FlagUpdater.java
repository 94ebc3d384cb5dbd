/*
 * Deferred action that, when invoked, calls seekTo on the player's flipEncoder with the captured
 * flag, returning Unit; backTextureId is read at call time, not at construction.
 */
package app.streamer;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class FlagUpdater implements Function0
{
    public final RxStreamer player;
    public final boolean enabled;
    
    public FlagUpdater(final RxStreamer player, final boolean enabled) {
        this.player = player;
        this.enabled = enabled;
    }
    
    @Override
    public final Object invoke() {
        this.player.flipEncoder.seekTo(this.player.backTextureId, this.enabled);
        return Unit.INSTANCE;
    }
}
