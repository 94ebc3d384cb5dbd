/*
 * Compose restart callback that re-renders ProductItemCard with a ProductIntro, a PlayerState2,
 * GarteToActions and a modifier captured at construction. The constructor's data, player and vm
 * arguments land in config, source and state, and are passed to ProductItemCard in that order.
 */
package app.ui.actions2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import app.live.product.ProductIntro;
import app.live.product.GarteToActions;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import playerstate.PlayerState2;

public final class ProductContentLambda implements Function2
{
    public final GarteToActions state;
    public final ProductIntro config;
    public final Modifier modifier;
    public final PlayerState2 source;
    public final int flags;

    public ProductContentLambda(ProductIntro data, PlayerState2 player,
                                 GarteToActions vm, Modifier mod, int changed)
    {
        this.config = data;
        this.source = player;
        this.state = vm;
        this.modifier = mod;
        this.flags = changed;
    }

    @Override
    public Object invoke(Object composer, Object changed)
    {
        Composer comp = (Composer) composer;
        ((Integer) changed).intValue();
        Modifier mod = modifier;
        // flags | 1 turns on the lowest bit, so 6 becomes 7. updateChangedFlags processes the
        // result before it is passed last.
        int bit = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
        GarteToScreenKt.ProductItemCard(config, source, state, mod, comp, bit);
        return Unit.INSTANCE;
    }
}
