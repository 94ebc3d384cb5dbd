/*
 * Function2 that calls ContentBinding.Button again with the colors and modifier captured at
 * construction, using its first argument as the composer.
 */
package app.compose.ui;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import t0.p1_2;

public final class ButtonUpdater implements kotlin.jvm.functions.Function2 {

    public final int changedFlags;
    public final p1_2 colors;
    public final Modifier modifier;

    public ButtonUpdater(p1_2 colors, Modifier modifier, int changedFlags) {
        this.colors = colors;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        w0.k_2 composer = (w0.k_2) p1;
        ((Integer) p2).getClass();

        // Bit 1 is always set in changedFlags before Cz.b_2.j; the Integer argument is only
        // type-checked and its value is unused.
        ContentBinding.Button(this.colors, this.modifier, composer, Cz.b_2.j(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
