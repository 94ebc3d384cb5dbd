/*
 * Compose restart callback that calls ContentColumn again with an enabled flag, five content
 * callbacks and a modifier, all captured at construction. cont1 through cont5 become first through
 * fifth and are passed in that order, after enabled and before the modifier.
 */
package app.ui.actions2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SixContentLambda implements Function2
{
    public final Function0 fifth;
    public final Function0 fourth;
    public final Function0 third;
    public final Function0 second;
    public final Function0 first;
    public final Modifier modifier;
    public final int flags;
    public final boolean enabled;

    public SixContentLambda(
            boolean enabled,
            Function0 cont1,
            Function0 cont2,
            Function0 cont3,
            Function0 cont4,
            Function0 cont5,
            Modifier mod,
            int changed)
    {
        this.enabled = enabled;
        this.first = cont1;
        this.second = cont2;
        this.third = cont3;
        this.fourth = cont4;
        this.fifth = cont5;
        this.modifier = mod;
        this.flags = changed;
    }

    @Override
    public Object invoke(Object p1, Object p2)
    {
        Composer comp = (Composer) p1;
        ((Integer) p2).intValue();
        Function0 c5 = fifth;
        Modifier mod = modifier;
        // Bit 0 is forced on before updateChangedFlags, so stored flags of 2 become 3. The result
        // goes in as the last argument.
        int bit = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
        GarteToScreenKt.ContentColumn(
                enabled, first, second, third, fourth, c5, mod, comp, bit);
        return Unit.INSTANCE;
    }
}
