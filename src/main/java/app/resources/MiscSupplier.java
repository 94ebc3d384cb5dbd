/*
 * Returns a fixed result chosen by kind. Kinds 0 and 2 give integer ids, kind 1 gives
 * BadgeKind.LIVE, and every other kind falls to the default.
 */
package app.resources;

import kotlin.jvm.functions.Function0;

import app.badge.BadgeKind;

import kotlin.Unit;

/**
 * Any kind above 2 returns Unit.INSTANCE.
 */
public final class MiscSupplier implements Function0 {
    public final int kind;

    public MiscSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Boxed to Integer because invoke returns Object.
                return Integer.valueOf(2132019701);
            case 1:
                return BadgeKind.LIVE;
            case 2:
                return Integer.valueOf(2132019143);
            // Negative kinds land here too, so they also give Unit.INSTANCE.
            default:
                return Unit.INSTANCE;
        }
    }
}
