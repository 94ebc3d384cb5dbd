/*
 * Replays VideoListItems.SettingsRow with three strings, two booleans and a modifier fixed at
 * construction, each time it is invoked with a Composer.
 */
package app.home.reservation;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import androidx.compose.runtime.Composer;

public final class SettingsRowRenderer implements Function2 {
    public final String title;
    public final String subtitle;
    /**
     * The three strings are positional and share a type, so invoke must pass them in title,
     * subtitle, value order.
     */
    public final String value;
    public final boolean isEnabled;
    public final boolean isChecked;
    public final Modifier modifier;
    public final int changedFlags;

    public SettingsRowRenderer(String title, String subtitle, String value, boolean isEnabled, boolean isChecked, Modifier modifier, int changedFlags) {
        this.title = title;
        this.subtitle = subtitle;
        this.value = value;
        this.isEnabled = isEnabled;
        this.isChecked = isChecked;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The Integer argument is unboxed with intValue and the result is dropped. A null second
        // argument therefore throws NullPointerException, and a non-Integer one throws
        // ClassCastException, before SettingsRow runs.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        VideoListItems.SettingsRow(this.title, this.subtitle, this.value, this.isEnabled, this.isChecked, this.modifier, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
