/*
 * Replays a stored composable call with the composer it is given. Variant 0 draws the skeleton
 * placeholders, and any other value draws the reservation hint, both with the stored modifier. The
 * saved changed mask is passed on with bit 0 set, through updateChangedFlags.
 */
package app.jaltetix.view;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import app.home.reservation.ReservationHintKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import util.BitMaskUtil;

public final class ModifierAdapter implements Function2 {
    public final int changed;
    public final Modifier modifier;
    public final int variant;

    public ModifierAdapter(Modifier modifier, int changed, int variant) {
        this.variant = variant;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).getClass();
        switch (this.variant) {
            case 0:
                JalteTixScreenKt.SkeletonPlaceholders(this.modifier, composer, BitMaskUtil.updateChangedFlags(this.changed | 1));
                break;
            default:
                ReservationHintKt.ReservationHint(this.modifier, composer, BitMaskUtil.updateChangedFlags(this.changed | 1));
                break;
        }
        return Unit.INSTANCE;
    }
}
