/*
 * Holds the arguments of one PostViewsKt.likeCountRow call and, when invoked with a Composer,
 * calls it again with those same values. The Composer is the only invoke argument that reaches the
 * call.
 */
package app.profile.ui;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

public final class ButtonComposable implements Function2 {
    public final boolean enabled;
    public final int index;
    public final Function0 onClick;
    public final Function0 onDismiss;
    public final Modifier modifier;
    /**
     * changed is the flags int from the original call, kept so invoke can rebuild the flags it
     * passes on.
     */
    public final int changed;

    public ButtonComposable(boolean enabled, int index, Function0 onClick, Function0 onDismiss,
                            Modifier modifier, int changed) {
        this.enabled = enabled;
        this.index = index;
        this.onClick = onClick;
        this.onDismiss = onDismiss;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer $composer = (Composer) composer;
        ((Number) changed).intValue();
        // The flags come from the stored field with bit 0 set, not from the invoke argument; a
        // stored 6 goes through Cz.b_2.j as 7.
        int $changed = Cz.b_2.j(this.changed | 1);
        Modifier localModifier = this.modifier;
        PostViewsKt.likeCountRow(enabled, index, onClick, onDismiss, localModifier, $composer, $changed);
        return Unit.INSTANCE;
    }
}
