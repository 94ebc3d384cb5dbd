/*
 * Starts a playhead animation when invoked. It launches a new PlayheadAnimateEffect coroutine in
 * the captured scope and passes along the position and seek callbacks, the value bounds, the
 * range, and the shared handle and player state. Each call launches a separate coroutine, and this
 * class does not cancel earlier ones.
 */
package app.jaltetix.view;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;
import app.jaltetix.range.Range;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.internal.ContextScope;

public final class LaunchCoroutineAction implements Function0 {
    public final CoroutineScope scope;
    public final float minValue;
    public final float maxValue;
    public final Function1 onPositionChange;
    public final Range range;
    public final MutableFloatState handleX;
    public final MutableState playerState;
    public final Function1 onSeek;

    public LaunchCoroutineAction(ContextScope contextScope, Function1 onPositionChange, float minValue, float maxValue, Range range, Function1 onSeek, MutableFloatState handleX, MutableState playerState) {
        this.scope = contextScope;
        this.onPositionChange = onPositionChange;
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.range = range;
        this.onSeek = onSeek;
        this.handleX = handleX;
        this.playerState = playerState;
    }

    @Override
    public final Object invoke() {
        final MutableFloatState handleX = this.handleX;
        final MutableState playerState = this.playerState;
        // The mask 3 marks the context and start arguments as defaulted. The coroutine therefore
        // runs in the scope's own context with the default start mode. The trailing null is the
        // lambda's completion continuation.
        BuildersKt.launch$default(this.scope, null, null, new PlayheadAnimateEffect(this.onPositionChange, this.minValue, this.maxValue, this.range, this.onSeek, handleX, playerState, null), 3);
        return Unit.INSTANCE;
    }
}
