/*
 * Drags the start of the selected range, mirroring the end-handle drag. The x drag is scaled from
 * pixels to milliseconds of a 60000 ms track, added to start and clamped between 0 and 5000 ms
 * before the current end. The resulting pair is sent to onRangeChange. End is only read here.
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

public final class DragSeekHandler implements Function2 {
    public final MutableFloatState start;
    public final MutableFloatState end;
    public final MutableIntState trackWidth;
    public final Function1 onRangeChange;

    public DragSeekHandler(Function1 onRangeChange, MutableIntState trackWidth, MutableFloatState start, MutableFloatState end) {
        this.start = start;
        this.end = end;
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
        MutableFloatState start = this.start;
        float position = start.getFloatValue() + deltaMs;
        MutableFloatState end = this.end;
        // Keeps the start handle at least 5000 ms before the end handle.
        start.setFloatValue(RangesKt.coerceIn(position, 0.0f, end.getFloatValue() - 5000.0f));
        this.onRangeChange.invoke(new Range(Float.valueOf(start.getFloatValue()), Float.valueOf(end.getFloatValue())));
        return Unit.INSTANCE;
    }
}
