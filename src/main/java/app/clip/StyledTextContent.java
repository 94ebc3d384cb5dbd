/*
 * Replays SettingsControlsKt.LabeledSlider with three floats, a caption, a flag, two callbacks and
 * a Modifier captured at construction. Each call supplies a Composer and an Int that is only
 * type-checked.
 */
package app.clip;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

public final class StyledTextContent implements Function2 {
    public final String $caption;
    public final boolean $comment;
    public final float $count;
    public final Function1 $label;
    public final Function1 $phone;
    public final float $price;
    public final float $product;
    public final Modifier $score;
    public final int $unread;
    public final int $unread1;

    /**
     * The floats keep their constructor order in the slider call, and i and i2 are masks.
     */
    public StyledTextContent(float f, float f2, float f3, String str, boolean z, Function1 function1, Function1 function12, Modifier modifier, int i, int i2) {
        this.$count = f;
        this.$product = f2;
        this.$price = f3;
        this.$caption = str;
        this.$comment = z;
        this.$label = function1;
        this.$phone = function12;
        this.$score = modifier;
        this.$unread = i;
        this.$unread1 = i2;
    }

    @Override // functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // $unread is OR-ed with 1, so 0 becomes 1, then passed through updateChangedFlags.
        // $unread1 is sent unchanged as the last argument.
        SettingsControlsKt.LabeledSlider(this.$count, this.$product, this.$price, this.$caption, this.$comment, this.$label, this.$phone, this.$score, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.$unread | 1), this.$unread1);
        return Unit.INSTANCE;
    }
}
