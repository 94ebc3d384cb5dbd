/*
 * Stores both click callbacks, the modifier and the change mask of an ActionPanel call, so that
 * Compose can re-invoke the panel with the same inputs and the composer it supplies at that
 * moment.
 */
package app.live.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ClickableContent implements Function2 {
    public final Function0 onClick;
    public final Function0 onLongClick;
    public final Modifier modifier;
    public final int changed;

    public ClickableContent(Function0<Unit> provider, Function0<Unit> provider2, Modifier modifier, int changed) {
        this.onClick = provider;
        this.onLongClick = provider2;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        ((Number) p1).intValue();
        Function0<Unit> provider = this.onLongClick;
        Modifier modifier = this.modifier;
        // Callbacks are passed in stored order, click before long click; the saved mask gets its
        // low bit set, so a mask of 0 goes in as 1.
        VideoDetailComposablesKt.ActionPanel(this.onClick, provider, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
