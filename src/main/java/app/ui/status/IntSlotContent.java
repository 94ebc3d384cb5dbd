/*
 * Replays a StatusComponentsKt.ShimmerBackground call; the only captured value is the flags int,
 * which is sent through b_2.j with bit 0 set on every invoke.
 */
package app.ui.status;

import kotlin.jvm.functions.Function2;

import Cz.b_2;

import kotlin.Unit;

import w0.Composer;

public final class IntSlotContent implements Function2 {
    public final int changedFlags;

    public IntSlotContent(int changedFlags) {
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();

        int changedFlags = b_2.j(this.changedFlags | 1);

        StatusComponentsKt.ShimmerBackground(composer, changedFlags);

        return Unit.INSTANCE;
    }
}
