/*
 * Compose restart callback whose three untyped slots serve two composables. Kind 0 re-renders
 * ProductContentLayout from a ProductIntro, a PlayerState2 and GarteToActions. Any other kind
 * re-renders ActionIconRow from three Function0 callbacks. Kind is the last constructor argument,
 * after the modifier and flags.
 */
package app.ui.actions2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import app.live.product.ProductIntro;
import app.live.product.GarteToActions;
import app.rx.adapter.WebComposablesKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import playerstate.PlayerState2;

public final class TripleContentLambda implements Function2
{
    public final int kind;
    public final Modifier modifier;
    public final int flags;
    public final Object first;
    public final Object second;
    public final Object third;

    public TripleContentLambda(Object cont1, Object cont2, Object cont3,
                               Modifier mod, int changed, int kind)
    {
        this.kind = kind;
        this.first = cont1;
        this.second = cont2;
        this.third = cont3;
        this.modifier = mod;
        this.flags = changed;
    }

    @Override
    public Object invoke(Object p1, Object p2)
    {
        // Slots are cast by kind. Building kind 0 with callbacks, or any other kind with product
        // objects, throws ClassCastException.
        switch (kind)
        {
            case 0:
                Composer comp = (Composer) p1;
                ((Integer) p2).intValue();
                // Bit 0 is set before updateChangedFlags, so stored flags of 0 become 1.
                int bit = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                GarteToActions cont3 = (GarteToActions) third;
                Modifier mod = modifier;
                GarteToScreenKt.ProductContentLayout(
                        (ProductIntro) first, (PlayerState2) second, cont3, mod, comp, bit);
                return Unit.INSTANCE;
            default:
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                int result = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                Function0 sub = (Function0) third;
                Modifier mod1 = modifier;
                WebComposablesKt.ActionIconRow(
                        (Function0) first,
                        (Function0) second,
                        sub,
                        mod1,
                        composer,
                        result);
                return Unit.INSTANCE;
        }
    }
}
