/*
 * Replays SectionHeaderKt.SectionHeader with a text, an enabled flag, a click callback, a modifier
 * and a nullable count, supplying the Composer given to invoke.
 */
package app.home.reservation;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import androidx.compose.runtime.Composer;

public final class TextRenderer implements Function2 {
    public final String text;
    public final boolean isEnabled;
    public final Function0 onClick;
    public final Modifier modifier;
    /**
     * Boxed, so null is a possible value, and it is forwarded without checks.
     */
    public final Integer count;
    public final int changedFlags;
    /**
     * A second flags word. SectionHeader receives it untouched, while only changedFlags goes
     * through the force bit and updateChangedFlags.
     */
    public final int changedFlags2;

    public TextRenderer(String text, boolean isEnabled, Function0 onClick, Modifier modifier, Integer count, int changedFlags, int changedFlags2) {
        this.text = text;
        this.isEnabled = isEnabled;
        this.onClick = onClick;
        this.modifier = modifier;
        this.count = count;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // For stored flags 6 and 2, SectionHeader is called with updateChangedFlags(7) and 2.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        SectionHeaderKt.SectionHeader(this.text, this.isEnabled, this.onClick, this.modifier, this.count, composer, updatedFlags, this.changedFlags2);
        return Unit.INSTANCE;
    }
}
