/*
 * Replays PostViewsKt.clickableHashtags when invoked, supplying the Composer passed to invoke. The
 * captured values are a p1.b_2 value, a ZA.c_2 value, an int index and two Function1 handlers.
 * Unlike most composables in this package it carries no Modifier.
 */
package app.profile.ui;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ListComposable implements Function2 {
    public final p1.b_2 listState;
    public final ZA.c_2 items;
    public final int index;
    public final Function1 onSelect;
    public final Function1 onClick;
    public final int changed;

    public ListComposable(p1.b_2 listState, ZA.c_2 items, int index,
                          Function1 onSelect, Function1 onClick, int changed) {
        this.listState = listState;
        this.items = items;
        this.index = index;
        this.onSelect = onSelect;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer $composer = (Composer) composer;
        ((Number) changed).intValue();
        // The flags are the stored value with bit 0 set, so 0 goes on as 1.
        int $changed = Cz.b_2.j(this.changed | 1);
        PostViewsKt.clickableHashtags(listState, items, index, onSelect, onClick, $composer, $changed);
        return Unit.INSTANCE;
    }
}
