/*
 * Replays a stored RangeTrack call with the composer it is given. The captured range, track width,
 * start and end offsets, and the range and seek callbacks are all passed back in their original
 * order.
 */
package app.jaltetix.view;

import androidx.compose.runtime.Composer;
import app.jaltetix.range.Range;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import util.BitMaskUtil;

public final class ProgressBarAdapter implements Function2 {
    public final int changed;
    public final Range range;
    public final int trackWidth;
    public final float startOffset;
    public final float endOffset;
    public final Function1 onRangeChange;
    public final Function1 onSeek;

    public ProgressBarAdapter(Range range, int trackWidth, float startOffset, float endOffset, Function1 onRangeChange, Function1 onSeek, int changed) {
        this.range = range;
        this.trackWidth = trackWidth;
        this.startOffset = startOffset;
        this.endOffset = endOffset;
        this.onRangeChange = onRangeChange;
        this.onSeek = onSeek;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        // changed | 1 sets the lowest bit before updateChangedFlags adjusts the mask. With changed
        // at 6, the value handed over is 7 before that adjustment. The incoming flags above are
        // unboxed and then ignored.
        JalteTixScreenKt.RangeTrack(this.range, this.trackWidth, this.startOffset, this.endOffset, this.onRangeChange, this.onSeek, composer, BitMaskUtil.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
