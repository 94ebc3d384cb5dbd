/*
 * Stores the arguments of a MoreButton call, which are a click callback, a shaped header, an
 * elevation and a modifier, and replays them with the current composer and a forced change mask.
 */
package app.live.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import header.HeaderView2;
import header.ShapedHeaderView;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ElevatedButtonContent implements Function2 {
    public final Function0 onClick;
    /**
     * Declared with the wider HeaderView2 type, but it is only set from a ShapedHeaderView
     * constructor argument, so the downcast in invoke holds for every instance.
     */
    public final HeaderView2 shape;
    public final float elevation;
    public final Modifier modifier;
    public final int changed;

    public ElevatedButtonContent(Function0<Unit> provider, ShapedHeaderView headerView2, float f, Modifier modifier, int changed) {
        this.onClick = provider;
        this.shape = headerView2;
        this.elevation = f;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        ((Number) p1).intValue();
        Modifier modifier = this.modifier;
        HeaderView2 headerView2 = this.shape;
        VideoDetailComposablesKt.MoreButton(this.onClick, (ShapedHeaderView) headerView2, this.elevation, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
