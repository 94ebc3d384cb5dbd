/*
 * Compose restart callback that calls ActionButtons again with the enabled flag, three content
 * callbacks in constructor order and the modifier, all captured at construction.
 */
package app.ui.actions2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class FourContentLambda implements Function2
{
    public final Function0 third;
    public final Function0 second;
    public final Function0 first;
    public final Modifier modifier;
    public final int flags;
    /**
     * Passed unchanged as the first argument of ActionButtons.
     */
    public final boolean enabled;

    public FourContentLambda(boolean enabled, Function0 cont1, Function0 cont2, Function0 cont3,
                             Modifier mod, int changed)
    {
        this.enabled = enabled;
        this.first = cont1;
        this.second = cont2;
        this.third = cont3;
        this.modifier = mod;
        this.flags = changed;
    }

    @Override
    public Object invoke(Object p1, Object p2)
    {
        Composer comp = (Composer) p1;
        ((Integer) p2).intValue();
        Function0 c3 = third;
        Modifier mod = modifier;
        // Bit 0 is set before updateChangedFlags, so stored flags of 2 become 3 and are passed
        // last, after the composer.
        int bit = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
        GarteToScreenKt.ActionButtons(enabled, first, second, c3, mod, comp, bit);
        return Unit.INSTANCE;
    }
}
