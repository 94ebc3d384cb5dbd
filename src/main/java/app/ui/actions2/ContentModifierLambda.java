/*
 * Compose restart callback that calls TipBanner again with the content callback and modifier it
 * captured. The changed flags come from the constructor's first argument.
 */
package app.ui.actions2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ContentModifierLambda implements Function2
{
    public final Function0 content;
    public final Modifier modifier;
    public final int flags;

    public ContentModifierLambda(int changed, Function0 cont, Modifier mod)
    {
        this.content = cont;
        this.modifier = mod;
        this.flags = changed;
    }

    @Override
    public Object invoke(Object p1, Object p2)
    {
        Composer comp = (Composer) p1;
        ((Integer) p2).intValue();
        // Bit 0 is forced on before updateChangedFlags, so captured flags of 0 become 1. TipBanner
        // takes these flags first, before content and modifier.
        int bit = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
        GarteToScreenKt.TipBanner(bit, content, modifier, comp);
        return Unit.INSTANCE;
    }
}
