/*
 * Replays a StatusComponentsKt.StatusIcon call with a stored Integer index, which may be null, a
 * count and a modifier each time it is invoked with a Composer.
 */
package app.ui.status;

import kotlin.jvm.functions.Function2;

import Cz.b_2;

import androidx.compose.ui.f_2;

import kotlin.Unit;

import w0.Composer;

public final class IndexedSlotContent implements Function2 {
    public final Integer index;

    public final int count;

    public final f_2 modifier;

    public final int changedFlags;

    public IndexedSlotContent(Integer index, int count, f_2 modifier, int changedFlags) {
        this.index = index;
        this.count = count;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();

        // The flags pass through b_2.j with bit 0 set; the second invoke argument is only unboxed.
        int changedFlags = b_2.j(this.changedFlags | 1);

        StatusComponentsKt.StatusIcon(this.index, this.count, this.modifier, composer, changedFlags);

        return Unit.INSTANCE;
    }
}
