/*
 * Replays PostViewsKt.actionBar when invoked, adding the Composer given to invoke. The captured
 * values are the enabled flag, index, count, three Function0 handlers, a Function0 content and a
 * Modifier. Arguments are passed in constructor order, so any reorder in actionBar's parameter
 * list must be mirrored in both the constructor and invoke.
 */
package app.profile.ui;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

public final class FlagComposable implements Function2 {
    public final boolean enabled;
    public final int index;
    public final int count;
    public final Function0 onClick;
    public final Function0 onSelect;
    public final Function0 onDismiss;
    /**
     * content is a Function0 here, unlike the Function2 content of ContentComposable and
     * ScreenComposable, and it is passed on as is.
     */
    public final Function0 content;
    public final Modifier modifier;
    public final int changed;

    public FlagComposable(boolean enabled, int index, int count, Function0 onClick, Function0 onSelect,
                          Function0 onDismiss, Function0 content, Modifier modifier, int changed) {
        this.enabled = enabled;
        this.index = index;
        this.count = count;
        this.onClick = onClick;
        this.onSelect = onSelect;
        this.onDismiss = onDismiss;
        this.content = content;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer $composer = (Composer) composer;
        ((Number) changed).intValue();
        // Bit 0 is forced on in the stored flags before Cz.b_2.j, so 0 becomes 1.
        int $changed = Cz.b_2.j(this.changed | 1);
        Function0 localcontent = this.content;
        Modifier localModifier = this.modifier;
        PostViewsKt.actionBar(enabled, index, count, onClick, onSelect, onDismiss, localcontent, localModifier, $composer, $changed);
        return Unit.INSTANCE;
    }
}
