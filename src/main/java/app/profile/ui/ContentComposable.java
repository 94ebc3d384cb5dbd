/*
 * Captures the arguments of a PostViewsKt.mediaCarousel call and replays that call when invoked
 * with a Composer. The arguments are two ZA.c_2 values, a StoryProductModel, three callbacks, a
 * content lambda and a Modifier. Nothing is computed here: each field is handed back in
 * constructor order, so this class must follow any change to mediaCarousel's parameter order.
 */
package app.profile.ui;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import story.StoryProductModel;

import androidx.compose.ui.Modifier;

public final class ContentComposable implements Function2 {
    public final ZA.c_2 primaryState;
    public final ZA.c_2 secondaryState;
    public final StoryProductModel item;
    public final Function1 onSelect;
    public final Function0 onClick;
    public final Function0 onDismiss;
    public final Function2 content;
    public final Modifier modifier;
    public final int changed;

    public ContentComposable(ZA.c_2 primaryState, ZA.c_2 secondaryState, StoryProductModel item,
                             Function1 onSelect, Function0 onClick, Function0 onDismiss,
                             Function2 content, Modifier modifier, int changed) {
        this.primaryState = primaryState;
        this.secondaryState = secondaryState;
        this.item = item;
        this.onSelect = onSelect;
        this.onClick = onClick;
        this.onDismiss = onDismiss;
        this.content = content;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer $composer = (Composer) composer;
        ((Number) changed).intValue();
        // Bit 0 of the stored flags is set before they pass through Cz.b_2.j, so a stored 0 is
        // sent on as j(1); the second invoke argument is unboxed but does not feed these flags.
        int $changed = Cz.b_2.j(this.changed | 1);
        Function2 localcontent = this.content;
        Modifier localModifier = this.modifier;
        PostViewsKt.mediaCarousel(primaryState, secondaryState, item, onSelect, onClick, onDismiss, localcontent, localModifier, $composer, $changed);
        return Unit.INSTANCE;
    }
}
