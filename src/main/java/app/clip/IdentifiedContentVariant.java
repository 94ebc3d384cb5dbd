/*
 * Re-issues ClipScreenKt.showTimeRangeSlider with a captured id, two longs, two callbacks, a
 * Modifier and a TimeRange whenever it is called with a Composer and an Int. The Int is never
 * read.
 */
package app.clip;

import androidx.compose.ui.Modifier;

import cliptransform.TimeRange;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

public final class IdentifiedContentVariant implements Function2 {
    public final int $day;
    public final long $data;
    public final String $id;
    public final Function1 $initial;
    public final Function1 $onCancel;
    public final Modifier $productId;
    public final long $range;
    public final TimeRange $result;
    public final int $unread;

    /**
     * Fields keep constructor order, and invoke reads them back in that order. i and i2 are the
     * two masks.
     */
    public IdentifiedContentVariant(String str, long j, long j2, Function1 function1, Modifier modifier, TimeRange timeRange, Function1 function12, int i, int i2) {
        this.$id = str;
        this.$data = j;
        this.$range = j2;
        this.$initial = function1;
        this.$productId = modifier;
        this.$result = timeRange;
        this.$onCancel = function12;
        this.$day = i;
        this.$unread = i2;
    }

    @Override // functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // $day is turned into 1 | $day before updateChangedFlags, so 0 becomes 1. $unread is
        // handed over as stored.
        ClipScreenKt.showTimeRangeSlider(this.$id, this.$data, this.$range, this.$initial, this.$productId, this.$result, this.$onCancel, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.$day | 1), this.$unread);
        return Unit.INSTANCE;
    }
}
