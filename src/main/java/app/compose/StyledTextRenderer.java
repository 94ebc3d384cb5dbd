/*
 * Restart lambda that replays FormattedNumberText with a stored string, minimum and maximum digit
 * counts, a NumberFormat2, a modifier and two masks.
 */
package app.compose;

import androidx.compose.ui.Modifier;
import app.format.NumberFormat2;
import app.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StyledTextRenderer implements Function2 {
    public final String text;
    public final int minDigits;
    public final int maxDigits;
    public final NumberFormat2 numberFormat;
    public final Modifier modifier;
    public final int changedFlags;
    public final int changedFlags2;

    public StyledTextRenderer(String text, int minDigits, int maxDigits, NumberFormat2 numberFormat, Modifier modifier, int changedFlags, int changedFlags2) {
        this.text = text;
        this.minDigits = minDigits;
        this.maxDigits = maxDigits;
        this.numberFormat = numberFormat;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Only changedFlags gets its lowest bit set and is updated; changedFlags2 is passed as
        // captured. The incoming Integer is only unboxed, which throws on null.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        FormattedNumberText.FormattedNumberText(this.text, this.minDigits, this.maxDigits, this.numberFormat, this.modifier, composer, updatedFlags, this.changedFlags2);
        return Unit.INSTANCE;
    }
}
