/*
 * Replays ShortsSectionKt.ShortsSection with a shorts state, an enabled flag, four callbacks, a
 * modifier and change flags captured at construction. Each invoke casts the first argument to
 * Composer and null-checks the Integer second argument without using its value. It then forwards
 * the captured values in constructor order with adjusted change flags.
 */
package app.home.reservation;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function0;
import androidx.compose.ui.Modifier;
import app.home2.HomeShortsUiState;
import kotlin.Unit;
import androidx.compose.runtime.Composer;

public final class CalnoFenRenderer implements Function2 {
    public final HomeShortsUiState state;
    public final boolean isEnabled;
    public final Function0 onMediaToggle;
    /**
     * Held as a three-argument function, unlike the other toggle callbacks, which take no
     * arguments; ShortsSection receives it as is.
     */
    public final Function3 onSaveToggle;
    public final Function0 onShortsToggle;
    public final Function1 onDismiss;
    public final Modifier modifier;
    public final int changedFlags;

    public CalnoFenRenderer(HomeShortsUiState state, boolean isEnabled, Function0 onMediaToggle, Function3 onSaveToggle, Function0 onShortsToggle, Function1 onDismiss, Modifier modifier, int changedFlags) {
        this.state = state;
        this.isEnabled = isEnabled;
        this.onMediaToggle = onMediaToggle;
        this.onSaveToggle = onSaveToggle;
        this.onShortsToggle = onShortsToggle;
        this.onDismiss = onDismiss;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Setting bit 0 before updateChangedFlags marks the replayed call as forced; stored flags
        // of 0 become 1.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        ShortsSectionKt.ShortsSection(this.state, this.isEnabled, this.onMediaToggle, this.onSaveToggle, this.onShortsToggle, this.onDismiss, this.modifier, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
