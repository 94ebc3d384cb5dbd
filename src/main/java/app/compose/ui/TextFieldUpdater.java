/*
 * Function2 that redraws ContentBinding.TextField with the stored click handler, modifier and
 * label, taking the composer from its first argument.
 */
package app.compose.ui;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
public final class TextFieldUpdater implements kotlin.jvm.functions.Function2{
    public final int changedFlags;
    public final kotlin.jvm.functions.Function0 onClick;
    public final Modifier modifier;
    public final String label;

    public TextFieldUpdater(int changedFlags, kotlin.jvm.functions.Function0 onClick, Modifier modifier, String label) {
        this.label = label;
        this.onClick = onClick;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        w0.k_2 composer = (w0.k_2) p1;
        ((Integer) p2).getClass();

        // Unlike the other updaters, TextField takes the processed flags first and the composer
        // last; changedFlags has bit 1 set (0 becomes 1) before Cz.b_2.j.
        ContentBinding.TextField(Cz.b_2.j(changedFlags | 1), onClick, modifier, label, composer);
        return Unit.INSTANCE;
    }

}
