/*
 * Compose restart callback that re-renders ProductDetails with the stored ProductIntro, two
 * content callbacks and a modifier. Constructor argument cont1 becomes first and cont2 becomes
 * second, and they reach ProductDetails in that order.
 */
package app.ui.actions2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import app.live.product.ProductIntro;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ContentPairLambda implements Function2
{
    public final Function0 second;
    public final ProductIntro config;
    public final Function0 first;
    public final Modifier modifier;
    public final int flags;

    public ContentPairLambda(ProductIntro config, Function0 cont1,
                             Function0 cont2, Modifier modifier, int changed)
    {
        this.config = config;
        this.first = cont1;
        this.second = cont2;
        this.modifier = modifier;
        this.flags = changed;
    }

    @Override
    public Object invoke(Object p1, Object p2)
    {
        Composer comp = (Composer) p1;
        ((Integer) p2).intValue();
        Function0 cont2 = second;
        Modifier mod = modifier;
        // flags | 1 sets the lowest bit, so 4 becomes 5. updateChangedFlags processes the result,
        // which is then passed as the last argument.
        int bit = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
        GarteToScreenKt.ProductDetails(config, first, cont2, mod, comp, bit);
        return Unit.INSTANCE;
    }
}
