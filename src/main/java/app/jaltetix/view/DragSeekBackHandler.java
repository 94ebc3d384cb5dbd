/*
 * Drags the end of a selected time range on a 60000 ms track. The x drag in pixels is scaled to
 * milliseconds, added to the end value and clamped so the range stays at least 5000 ms long. The
 * start and end pair is then reported through onRangeChange. The start state is only read here,
 * never written.
 */
package app.jaltetix.view;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.input.pointer.PointerInputChange;
import app.jaltetix.range.Range;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.RangesKt;

public final class DragSeekBackHandler implements Function2 {
    public final MutableFloatState end;
    public final MutableFloatState start;
    public final MutableIntState trackWidth;
    public final Function1 onRangeChange;

    public DragSeekBackHandler(Function1 onRangeChange, MutableIntState trackWidth, MutableFloatState end, MutableFloatState start) {
        this.end = end;
        this.start = start;
        this.trackWidth = trackWidth;
        this.onRangeChange = onRangeChange;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        PointerInputChange change = (PointerInputChange) p1;
        long dragAmount = ((Offset) p2).packedValue;
        change.consume();
        // Horizontal drag in pixels converted to milliseconds of a 60000 ms track.
        float deltaMs = Offset.getX(dragAmount) / this.trackWidth.getIntValue() * 60000.0f;
        MutableFloatState end = this.end;
        float position = end.getFloatValue() + deltaMs;
        MutableFloatState start = this.start;
        // Keeps the end handle at least 5000 ms after the start handle.
        float minEnd = start.getFloatValue() + 5000.0f;
        // coerceIn throws if minEnd is above 60000, so start must not pass 55000. With start at
        // 20000, an end dragged to 22000 is pulled back to 25000.
        end.setFloatValue(RangesKt.coerceIn(position, minEnd, 60000.0f));
        // The Range is built from both states after the write, so listeners receive the clamped
        // end.
        this.onRangeChange.invoke(new Range(Float.valueOf(start.getFloatValue()), Float.valueOf(end.getFloatValue())));
        return Unit.INSTANCE;
    }
}
