/*
 * Holds the arguments of a VideoCard call for a schedule entry so Compose can re-run it: two
 * flags, the entry, a retry callback, open and close callbacks, a select callback and the
 * modifier.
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

public final class SectionContent implements Function2 {
    public final boolean isLoading;
    public final boolean isVisible;
    public final LiveTabItem.LiveTabSchedule section;
    public final Function1 onRetry;
    public final Function0 onOpen;
    public final Function0 onClose;
    public final Function1 onSelect;
    public final Modifier modifier;
    public final int changed;

    /**
     * The values map by position: z is isVisible, z2 is isLoading, function1 is onRetry and
     * function12 is onSelect.
     */
    public SectionContent(boolean z, boolean z2, LiveTabItem.LiveTabSchedule liveTabSchedule, Function1<? super Boolean, Unit> function1, Function0<Unit> provider, Function0<Unit> provider2, Function1<? super Boolean, Unit> function12, Modifier modifier, int changed) {
        this.isVisible = z;
        this.isLoading = z2;
        this.section = liveTabSchedule;
        this.onRetry = function1;
        this.onOpen = provider;
        this.onClose = provider2;
        this.onSelect = function12;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        ((Number) p1).intValue();
        Function1<Boolean, Unit> function1 = this.onSelect;
        // Arguments go out as visible, loading, entry, retry, open, close, select, modifier and
        // composer, followed by the saved mask with its low bit set.
        VideoDetailComposablesKt.VideoCard(this.isVisible, this.isLoading, this.section, this.onRetry, this.onOpen, this.onClose, function1, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
