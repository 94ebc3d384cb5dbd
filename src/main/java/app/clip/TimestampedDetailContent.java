/*
 * Replays ClipScreenKt.showDurationSlider with a captured long, a TimeRange, two callbacks and a
 * Modifier when it is invoked with a Composer and an Int. The Int is only checked to be an
 * Integer.
 */
package app.clip;

import androidx.compose.ui.Modifier;

import cliptransform.TimeRange;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

public final class TimestampedDetailContent implements Function2 {
    public final int $error;
    public final Modifier $extras;
    public final TimeRange $range;
    public final long $time;
    public final Function1 $trigger;
    public final Function1 $url;

    /**
     * The arguments are forwarded in constructor order; the final int is the change mask.
     */
    public TimestampedDetailContent(long j, TimeRange timeRange, Function1 function1, Function1 function12, Modifier modifier, int i) {
        this.$time = j;
        this.$range = timeRange;
        this.$trigger = function1;
        this.$url = function12;
        this.$extras = modifier;
        this.$error = i;
    }

    @Override // functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The mask gets bit 0 set, so 2 becomes 3, before updateChangedFlags; the Composer is
        // passed just before it.
        ClipScreenKt.showDurationSlider(this.$time, this.$range, this.$trigger, this.$url, this.$extras, composer, RecomposeScopeImplKt.updateChangedFlags(this.$error | 1));
        return Unit.INSTANCE;
    }
}
