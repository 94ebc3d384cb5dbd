/*
 * Replays a stored VideoPreviewSection call with the composer it is given. It holds every argument
 * of that call: the URL, duration, item list, position, range, three callbacks and modifier. Only
 * the composer and the recomputed flags differ from one replay to the next.
 */
package app.jaltetix.view;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import app.jaltetix.range.Range;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import list.ListSource;
import util.BitMaskUtil;

public final class ScreenContentAdapter implements Function2 {
    public final int changed;
    public final String videoUrl;
    public final long durationMs;
    public final ListSource items;
    public final float position;
    public final Range range;
    public final Function1 onRangeChange;
    public final Function1 onPositionChange;
    public final Function1 onItemChange;
    public final Modifier modifier;

    public ScreenContentAdapter(String videoUrl, long durationMs, ListSource items, float position, Range range, Function1 onRangeChange, Function1 onPositionChange, Function1 onItemChange, Modifier modifier, int changed) {
        this.videoUrl = videoUrl;
        this.durationMs = durationMs;
        this.items = items;
        this.position = position;
        this.range = range;
        this.onRangeChange = onRangeChange;
        this.onPositionChange = onPositionChange;
        this.onItemChange = onItemChange;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).getClass();
        // Arguments follow the order of the stored fields. A new parameter on VideoPreviewSection
        // therefore needs a matching field and constructor argument here as well.
        JalteTixScreenKt.VideoPreviewSection(this.videoUrl, this.durationMs, this.items, this.position, this.range, this.onRangeChange, this.onPositionChange, this.onItemChange, this.modifier, composer, BitMaskUtil.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
