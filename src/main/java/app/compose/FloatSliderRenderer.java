/*
 * Restart lambda that replays BannerKt.ImageBanner with a stored enabled flag, label, float value
 * and click callback, plus two masks.
 */
package app.compose;

import app.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class FloatSliderRenderer implements Function2 {
    public final boolean enabled;
    public final String label;
    public final float value;
    public final Function0 onClick;
    public final int changedFlags;
    public final int changedFlags2;

    public FloatSliderRenderer(boolean enabled, String label, float value, Function0 onClick, int changedFlags, int changedFlags2) {
        this.enabled = enabled;
        this.label = label;
        this.value = value;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Only changedFlags gets its lowest bit set and is updated. changedFlags2 is passed as
        // captured, so the two masks must stay in the order ImageBanner declares them.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        Function0 onClick = this.onClick;
        BannerKt.ImageBanner(this.enabled, this.label, this.value, onClick, composer, updatedFlags, this.changedFlags2);
        return Unit.INSTANCE;
    }
}
