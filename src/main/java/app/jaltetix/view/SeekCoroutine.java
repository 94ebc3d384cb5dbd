/*
 * Keeps playback inside a selected range. When run, it compares the player's current position with
 * the range ends shifted by an offset. If the position is at or past the shifted end, or at or
 * before the shifted start, it seeks to the shifted start. Nothing happens when the player state
 * holds null. The coroutine never suspends, so each run is a single check.
 */
package app.jaltetix.view;

import androidx.compose.runtime.MutableLongState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;
import app.jaltetix.range.Range;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "co.dalleno.media.ui.jaltetix.view.JalteTixScreenKt$JalteTix$1$1$1", f = "JalteTixScreen.kt", l = {}, m = "invokeSuspend")
public final class SeekCoroutine extends SuspendLambda implements Function2 {
    public final MutableLongState currentPosition;
    // Range ends are compared directly with currentPosition and passed to seekTo, so they share
    // its unit.
    public final Range<Float> range;
    public final float offset;
    public final MutableState<ExoPlayer> player;

    public SeekCoroutine(Range<Float> range, float offset, MutableLongState currentPosition, MutableState<ExoPlayer> player, Continuation<? super SeekCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.range = range;
        this.offset = offset;
        this.currentPosition = currentPosition;
        this.player = player;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        MutableLongState currentPosition = this.currentPosition;
        MutableState<ExoPlayer> player = this.player;
        // Each launch gets a copy with the same captured values; the incoming scope value is not
        // stored.
        return (Continuation<Unit>) (Continuation) new SeekCoroutine(this.range, this.offset, currentPosition, player, (Continuation) completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        Range<Float> range = this.range;
        float endValue = ((Number) range.end).floatValue();
        float offset = this.offset;
        float startTarget = ((Number) range.start).floatValue() + offset;
        MutableLongState currentPosition = this.currentPosition;
        // The long position is widened to float so it can be compared with the float targets.
        float position = currentPosition.getLongValue();
        float endTarget = endValue + offset;
        State<ExoPlayer> playerState = this.player;
        // Jump back to the range start once playback leaves the selected range.
        if (position >= endTarget) {
            Player value = playerState.getValue();
            if (value != null) {
                // The long cast truncates the float target toward zero.
                value.seekTo((long) startTarget);
            }
        } else if (currentPosition.getLongValue() <= startTarget) {
            Player value2 = playerState.getValue();
            if (value2 != null) {
                value2.seekTo((long) startTarget);
            }
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((SeekCoroutine) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }
}
