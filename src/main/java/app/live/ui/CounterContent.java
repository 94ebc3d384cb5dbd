/*
 * Stores the arguments of a ViewerInfo call and replays them in the same order with the current
 * composer, with the lowest bit of the saved mask set.
 */
package app.live.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CounterContent implements Function2 {
    public final boolean isEnabled;
    /**
     * Goes out in the second position and total in the fourth. Both are long, so swapping them
     * would still compile.
     */
    public final long count;
    public final String text;
    public final long total;
    public final Modifier modifier;
    public final int changed;

    public CounterContent(boolean z, long j, String str, long j2, Modifier modifier, int changed) {
        this.isEnabled = z;
        this.count = j;
        this.text = str;
        this.total = j2;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        ((Number) p1).intValue();
        long j = this.total;
        Modifier modifier = this.modifier;
        VideoDetailComposablesKt.ViewerInfo(this.isEnabled, this.count, this.text, j, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
