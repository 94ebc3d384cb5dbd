/*
 * Compose restart callback that re-renders ProductLabel with a title, a subtitle, a boxed count
 * and a modifier. The constructor takes subtitle before count, matching the ProductLabel argument
 * order.
 */
package app.ui.actions2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TitleSubtitleLambda implements Function2
{
    public final String title;
    /**
     * A boxed Integer, so it may be null. It is passed to ProductLabel as is.
     */
    public final Integer count;
    public final String subtitle;
    public final Modifier modifier;
    public final int flags;

    public TitleSubtitleLambda(String title, String subtitle, Integer count,
                               Modifier mod, int changed)
    {
        this.title = title;
        this.subtitle = subtitle;
        this.count = count;
        this.modifier = mod;
        this.flags = changed;
    }

    @Override
    public Object invoke(Object p1, Object p2)
    {
        Composer comp = (Composer) p1;
        ((Integer) p2).intValue();
        Integer cnt = count;
        Modifier mod = modifier;
        // flags | 1 sets the lowest bit, so 4 becomes 5 before updateChangedFlags.
        int bit = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
        GarteToScreenKt.ProductLabel(title, subtitle, cnt, mod, comp, bit);
        return Unit.INSTANCE;
    }
}
