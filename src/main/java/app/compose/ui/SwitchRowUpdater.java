/*
 * Function2 that redraws ContentBinding.SwitchRow with the enabled flag, text and modifier
 * captured at construction, using its first argument as the composer.
 */
package app.compose.ui;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
public final class SwitchRowUpdater implements kotlin.jvm.functions.Function2 {
    public final boolean enabled;
    public final int changedFlags;
    public final String text;
    public final Modifier modifier;

    public SwitchRowUpdater(boolean enabled, String text, Modifier modifier, int changedFlags) {
        this.enabled = enabled;
        this.text = text;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        String text;
        Modifier modifier;
        w0.k_2 composer = (w0.k_2) p1;
        ((Integer) p2).getClass();
        // Bit 1 is forced on in changedFlags before Cz.b_2.j, so a stored 6 becomes 7; the Integer
        // argument only gets a type check.
        int i = Cz.b_2.j(changedFlags | 1);
        text = this.text;
        modifier = this.modifier;
        ContentBinding.SwitchRow(enabled, text, modifier, composer, i);
        return Unit.INSTANCE;
    }
}
