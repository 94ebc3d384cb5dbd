/*
 * Captures the arguments of VideoListItems.ContentSection (a content state, an enabled flag,
 * callbacks of differing arity, a modifier and change flags) and replays that call each time it is
 * invoked with a Composer. Nothing is computed here. invoke forwards the fields in the order the
 * constructor received them, so reordering either side changes which callback ContentSection
 * receives.
 */
package app.home.reservation;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import androidx.compose.ui.Modifier;
import app.home2.HomeContentUiState;
import kotlin.Unit;
import androidx.compose.runtime.Composer;

public final class CalnoFenBarRenderer implements Function2 {
    public final HomeContentUiState state;
    public final boolean isEnabled;
    public final Function0 onMediaToggle;
    /**
     * A two-argument callback, unlike the no-argument toggles beside it; its argument types are
     * not fixed here because the raw Function2 type is used.
     */
    public final Function2 onAction;
    public final Function0 onSaveToggle;
    public final Function1 onDismiss;
    public final Modifier modifier;
    public final int changedFlags;

    public CalnoFenBarRenderer(HomeContentUiState state, boolean isEnabled, Function0 onMediaToggle, Function2 onAction, Function0 onSaveToggle, Function1 onDismiss, Modifier modifier, int changedFlags) {
        this.state = state;
        this.isEnabled = isEnabled;
        this.onMediaToggle = onMediaToggle;
        this.onAction = onAction;
        this.onSaveToggle = onSaveToggle;
        this.onDismiss = onDismiss;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        VideoListItems.ContentSection(this.state, this.isEnabled, this.onMediaToggle, this.onAction, this.onSaveToggle, this.onDismiss, this.modifier, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
