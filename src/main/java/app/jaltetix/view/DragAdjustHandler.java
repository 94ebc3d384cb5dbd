/*
 * Moves a horizontal handle by the x part of each drag event and keeps it inside a fixed pixel
 * interval, writing the result into shared Compose float state that other code can read.
 */
package app.jaltetix.view;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.input.pointer.PointerInputChange;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.RangesKt;

public final class DragAdjustHandler implements Function2 {
    public final float minX;
    public final float maxX;
    public final MutableFloatState handleX;

    public DragAdjustHandler(float minX, float maxX, MutableFloatState handleX) {
        this.minX = minX;
        this.maxX = maxX;
        this.handleX = handleX;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        PointerInputChange change = (PointerInputChange) p1;
        long dragAmount = ((Offset) p2).packedValue;
        // Marks the event as consumed, so other pointer handlers see that it has already been
        // handled.
        change.consume();
        MutableFloatState handleX = this.handleX;
        float position = handleX.getFloatValue();
        // Vertical movement is ignored. For example, a handle at 90 with minX 0 and maxX 100 that
        // is dragged by +20 ends at 100.
        handleX.setFloatValue(RangesKt.coerceIn(Offset.getX(dragAmount) + position, this.minX, this.maxX));
        return Unit.INSTANCE;
    }
}
