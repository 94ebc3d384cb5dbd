/*
 * Handles a pointer position given as an Offset. The x coordinate is clamped to the handle limits
 * and stored as the handle position. It is then mapped through lerpInRange, using the track bounds
 * and the range, and the result is sent to onSeek.
 */
package app.jaltetix.view;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.ui.geometry.Offset;
import app.jaltetix.range.Range;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.RangesKt;

public final class SliderChangeHandler implements Function1 {
    public final float minX;
    public final float maxX;
    public final float trackStart;
    public final float trackEnd;
    public final MutableFloatState handleX;
    public final Range range;
    public final Function1 onSeek;

    public SliderChangeHandler(float minX, float maxX, float trackStart, float trackEnd, Range range, Function1 onSeek, MutableFloatState handleX) {
        this.minX = minX;
        this.maxX = maxX;
        this.trackStart = trackStart;
        this.trackEnd = trackEnd;
        this.handleX = handleX;
        this.range = range;
        this.onSeek = onSeek;
    }

    @Override
    public final Object invoke(Object p1) {
        // The y coordinate is dropped: an x of 250 with limits of 0 to 200 places the handle at
        // 200.
        float x = RangesKt.coerceIn(Offset.getX(((Offset) p1).packedValue), this.minX, this.maxX);
        MutableFloatState handleX = this.handleX;
        handleX.setFloatValue(x);
        // The value is read back from state after the write, so onSeek receives the mapped value
        // of the clamped position.
        this.onSeek.invoke(Float.valueOf(JalteTixScreenKt.lerpInRange(handleX.getFloatValue(), this.trackStart, this.trackEnd, this.range)));
        return Unit.INSTANCE;
    }
}
