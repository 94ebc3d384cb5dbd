/*
 * Function2 that redraws ContentBinding.PhoneRow with the enabled flag, title, subtitle, colors,
 * click handler, icon supplier and modifier captured at construction, passing its first argument
 * on as the composer.
 */
package app.compose.ui;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import t0.p1_2;

public final class PhoneRowUpdater implements kotlin.jvm.functions.Function2 {
    public final int changedFlags;
    public final boolean enabled;
    public final String title;
    public final String subtitle;
    public final Fz.l_2 onClick;
    public final kotlin.jvm.functions.Function0 icon;
    public final p1_2 colors;
    public final Modifier modifier;

    /**
     * Parameters arrive with colors before onClick, the same order PhoneRow receives them in
     * invoke.
     */
    public PhoneRowUpdater(boolean enabled, String title, String subtitle, p1_2 colors, Fz.l_2 onClick, kotlin.jvm.functions.Function0 icon, Modifier modifier, int changedFlags) {
        this.enabled = enabled;
        this.title = title;
        this.subtitle = subtitle;
        this.colors = colors;
        this.onClick = onClick;
        this.icon = icon;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Modifier modifier;

        w0.k_2 composer = (w0.k_2) p1;
        ((Integer) p2).intValue();
        int i = Cz.b_2.j(changedFlags | 1);
        modifier = this.modifier;
        ContentBinding.PhoneRow(enabled, title, subtitle, colors, onClick, icon, modifier, composer, i);
        return Unit.INSTANCE;
    }
}
