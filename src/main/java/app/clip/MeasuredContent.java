/*
 * Replays SettingsControlsKt.LabeledPairSliders with two floats, a Boolean, three callbacks and a
 * Modifier that were captured at construction. Each call comes with a Composer and an Int.
 */
package app.clip;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

public final class MeasuredContent implements Function2 {
    public final float $address;
    public final float $comment;
    public final Function1 $count;
    public final boolean $label;
    public final Function1 $onPress;
    public final Function1 $onPressStart;
    public final Modifier $start;
    public final int $unread;
    public final int $unread1;

    /**
     * i and i2 are the two change masks; the first seven values go to the slider call in this
     * order.
     */
    public MeasuredContent(float f, float f2, boolean z, Function1 function1, Function1 function12, Function1 function13, Modifier modifier, int i, int i2) {
        this.$address = f;
        this.$comment = f2;
        this.$label = z;
        this.$count = function1;
        this.$onPressStart = function12;
        this.$onPress = function13;
        this.$start = modifier;
        this.$unread = i;
        this.$unread1 = i2;
    }

    @Override // functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Only $unread gets bit 0 set; for example, 2 becomes 3. Both masks then pass through
        // updateChangedFlags.
        SettingsControlsKt.LabeledPairSliders(this.$address, this.$comment, this.$label, this.$count, this.$onPressStart, this.$onPress, this.$start, composer, RecomposeScopeImplKt.updateChangedFlags(this.$unread | 1), RecomposeScopeImplKt.updateChangedFlags(this.$unread1));
        return Unit.INSTANCE;
    }
}
