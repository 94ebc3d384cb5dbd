/*
 * Replays ItemViewsKt.FloatLabel with a modifier, an alpha value and a label string fixed at
 * construction, each time it is called with a Composer.
 */
package app.home.reservation;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import androidx.compose.runtime.Composer;

public final class FloatLabelRenderer implements Function2 {
    public final Modifier modifier;
    /**
     * Stored and forwarded unchanged. No range is checked here, so any float, including values
     * outside 0 to 1, reaches FloatLabel.
     */
    public final float alpha;
    public final String label;
    public final int changedFlags;

    public FloatLabelRenderer(Modifier modifier, float alpha, String label, int changedFlags) {
        this.modifier = modifier;
        this.alpha = alpha;
        this.label = label;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Only changedFlags is adjusted; alpha and label pass through untouched.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        ItemViewsKt.FloatLabel(this.modifier, this.alpha, this.label, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
