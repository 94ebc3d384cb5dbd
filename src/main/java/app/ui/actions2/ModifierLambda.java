/*
 * Compose restart callback that calls ShimmerPlaceholder again with the captured modifier and
 * changed flags.
 */
package app.ui.actions2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ModifierLambda implements Function2
{
    public final Modifier modifier;
    public final int flags;

    public ModifierLambda(Modifier mod, int changed)
    {
        this.modifier = mod;
        this.flags = changed;
    }

    @Override
    public Object invoke(Object composer, Object changed)
    {
        Composer comp = (Composer) composer;
        ((Integer) changed).intValue();
        Modifier mod = modifier;
        // Bit 0 is set before updateChangedFlags, so stored flags of 2 become 3.
        int bit = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
        GarteToScreenKt.ShimmerPlaceholder(mod, comp, bit);
        return Unit.INSTANCE;
    }
}
