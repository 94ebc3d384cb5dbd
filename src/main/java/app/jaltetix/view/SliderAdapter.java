/*
 * Replays a stored ShortsRangeEditor call with the composer it is given. It captures the range,
 * duration, playhead position, the callbacks for range change, seek, drag start and drag end, and
 * the modifier. These are passed back in the same order on every call.
 */
package app.jaltetix.view;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import app.jaltetix.range.Range;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import util.BitMaskUtil;

public final class SliderAdapter implements Function2 {
    public final int changed;
    public final Range range;
    public final long durationMs;
    public final float position;
    public final Function1 onRangeChange;
    public final Function1 onSeek;
    public final Function1 onDragStart;
    public final Function1 onDragEnd;
    public final Modifier modifier;

    public SliderAdapter(Range range, long durationMs, float position, Function1 onRangeChange, Function1 onSeek, Function1 onDragStart, Function1 onDragEnd, Modifier modifier, int changed) {
        this.range = range;
        this.durationMs = durationMs;
        this.position = position;
        this.onRangeChange = onRangeChange;
        this.onSeek = onSeek;
        this.onDragStart = onDragStart;
        this.onDragEnd = onDragEnd;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).getClass();
        // The stored mask gets bit 0 set before updateChangedFlags, as in the other adapters that
        // replay composable calls here.
        JalteTixScreenKt.ShortsRangeEditor(this.range, this.durationMs, this.position, this.onRangeChange, this.onSeek, this.onDragStart, this.onDragEnd, this.modifier, composer, BitMaskUtil.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
