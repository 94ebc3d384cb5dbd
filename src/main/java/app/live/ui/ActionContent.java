/*
 * Holds the arguments of one VideoThumbnail call so Compose can run it again. Compose calls invoke
 * with the current Composer, and invoke passes the active flag, content state, both tap callbacks,
 * the modifier and the composer back in the original order.
 */
package app.live.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import profile.live.LiveTabItem;

public final class ActionContent implements Function2 {
    public final boolean isActive;
    public final LiveTabItem.LiveTabContent state;
    public final Function0 onTap;
    public final Function1 onLongTap;
    public final Modifier modifier;
    /**
     * Change mask from the first call, reused on every re-run.
     */
    public final int changed;

    public ActionContent(boolean z, LiveTabItem.LiveTabContent liveTabContent, Function0<Unit> provider, Function1<? super Boolean, Unit> function1, Modifier modifier, int changed) {
        this.isActive = z;
        this.state = liveTabContent;
        this.onTap = provider;
        this.onLongTap = function1;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        ((Number) p1).intValue();
        Function1<Boolean, Unit> function1 = this.onLongTap;
        // The lowest bit is set before updateChangedFlags, which marks the re-run as forced; a
        // saved mask of 6 goes in as 7.
        VideoDetailComposablesKt.VideoThumbnail(this.isActive, this.state, this.onTap, function1, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
