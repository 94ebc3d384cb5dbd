/*
 * Replays ShortsSectionKt.TimestampLabel with a millisecond timestamp and a modifier captured at
 * construction, each time it is invoked with a Composer.
 */
package app.home.reservation;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import androidx.compose.runtime.Composer;

public final class TimestampRenderer implements Function2 {
    public final long timestampMillis;
    public final Modifier modifier;
    public final int changedFlags;

    public TimestampRenderer(long timestampMillis, Modifier modifier, int changedFlags) {
        this.timestampMillis = timestampMillis;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Setting bit 0 forces the replayed label to recompose. The Integer argument plays no part
        // in the flags computed here, and the timestamp is only forwarded, never read.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        ShortsSectionKt.TimestampLabel(this.timestampMillis, this.modifier, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
