/*
 * Replays one of two stored composable calls through untyped fields. Variant 0 treats the three
 * objects as a list source, a two-argument callback and a modifier for EmptyState. Any other
 * variant treats them as a player manager, a player state and a no-argument callback for
 * PlayerScreen. The creator must supply objects of the matching types, or the casts throw
 * ClassCastException.
 */
package app.jaltetix.view;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import app.video.player2.PlayerScreenKt;
import playerstate.PlayerState2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import list.ListSource;
import player2.PlayerManager;
import util.BitMaskUtil;

public final class SwitchingScreenAdapter implements Function2 {
    public final Object first;
    public final Object second;
    public final Object third;
    public final int changed;
    public final int variant;

    public SwitchingScreenAdapter(Object first, Object second, Object third, int changed, int variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.third = third;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        Integer flags = (Integer) p2;
        switch (this.variant) {
            case 0:
                // Both branches only check the flags for null before discarding them.
                flags.getClass();
                JalteTixScreenKt.EmptyState((ListSource) this.first, (Function2) this.second, (Modifier) this.third, composer, BitMaskUtil.updateChangedFlags(this.changed | 1));
                break;
            default:
                flags.intValue();
                // Here too, the stored changed mask has bit 0 set before updateChangedFlags
                // adjusts it.
                PlayerScreenKt.PlayerScreen((PlayerManager) this.first, (PlayerState2) this.second, (Function0) this.third, composer, BitMaskUtil.updateChangedFlags(this.changed | 1));
                break;
        }
        return Unit.INSTANCE;
    }
}
