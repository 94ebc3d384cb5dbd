package app.jaltetix.view;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import util.BitMaskUtil;

/**
 * Recomposition callback for LoadingIndicator. It captures only the changed flags.
 */
public final class ThemeAdapter implements Function2 {
    public final int changed;

    public ThemeAdapter(int changed) {
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        // In this call the flags come first and the composer second.
        JalteTixScreenKt.LoadingIndicator(BitMaskUtil.updateChangedFlags(this.changed | 1), composer);
        return Unit.INSTANCE;
    }
}
