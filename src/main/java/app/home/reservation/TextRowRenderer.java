/*
 * Replays HomeSectionsKt.TextRow with a text and a modifier, passing the arguments in that
 * function's own order: flags first, Composer last.
 */
package app.home.reservation;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import androidx.compose.runtime.Composer;

public final class TextRowRenderer implements Function2 {
    public final String text;
    public final Modifier modifier;
    public final int changedFlags;

    /**
     * The constructor takes flags, modifier and text in that order, not in the order the fields
     * are declared; callers must follow this signature.
     */
    public TextRowRenderer(int changedFlags, Modifier modifier, String text) {
        this.text = text;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        HomeSectionsKt.TextRow(updatedFlags, this.modifier, this.text, composer);
        return Unit.INSTANCE;
    }
}
