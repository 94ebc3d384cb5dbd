/*
 * Re-runs ClipScreenKt.showTimestampLabels with two captured longs, a callback and a Modifier
 * whenever it is invoked with a Composer and an Int.
 */
package app.clip;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

public final class TimestampedContent implements Function2 {
    public final int $they;
    public final long $time;
    public final long $transform;
    public final Function1 $trigger;
    public final Modifier $visible$delegate;

    /**
     * The two longs go to the call in the order given here, and i is the change mask.
     */
    public TimestampedContent(long j, long j2, Function1 function1, Modifier modifier, int i) {
        this.$time = j;
        this.$transform = j2;
        this.$trigger = function1;
        this.$visible$delegate = modifier;
        this.$they = i;
    }

    @Override // functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The stored mask is OR-ed with 1 and adjusted by updateChangedFlags before the call.
        ClipScreenKt.showTimestampLabels(this.$time, this.$transform, this.$trigger, this.$visible$delegate, composer, RecomposeScopeImplKt.updateChangedFlags(this.$they | 1));
        return Unit.INSTANCE;
    }
}
