/*
 * Replays a LoadingIndicator call, which takes no arguments of its own. Only the saved changed
 * mask is stored, and it is passed back with bit 0 set.
 */
package app.jaltetix.view;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import util.BitMaskUtil;

public final class ThemeAdapter implements Function2 {
    public final int changed;

    public ThemeAdapter(int changed) {
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        // In this call the composer comes first and the flags second.
        JalteTixScreenKt.LoadingIndicator(composer, BitMaskUtil.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
