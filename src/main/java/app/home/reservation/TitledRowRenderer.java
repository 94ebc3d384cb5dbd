/*
 * Replays ItemViewsKt.TitledRow with a title, a subtitle, a timestamp and a modifier, all fixed at
 * construction, whenever invoked with a Composer.
 */
package app.home.reservation;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import androidx.compose.runtime.Composer;

public final class TitledRowRenderer implements Function2 {
    public final String title;
    public final String subtitle;
    public final long timestampMillis;
    public final Modifier modifier;
    public final int changedFlags;

    /**
     * Title and subtitle are both positional Strings, so swapping them at a call site would
     * compile and they would reach TitledRow reversed.
     */
    public TitledRowRenderer(String title, String subtitle, long timestampMillis, Modifier modifier, int changedFlags) {
        this.title = title;
        this.subtitle = subtitle;
        this.timestampMillis = timestampMillis;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Stored flags 0 become updateChangedFlags(1).
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        ItemViewsKt.TitledRow(this.title, this.subtitle, this.timestampMillis, this.modifier, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
