package app.resources;

import Fz.a_2;

import badge.BadgeKind;

import rz.I_2;

/**
 * Any kind above 2 returns I_2.a.
 */
public final class MiscSupplier implements a_2 {
    public final int kind;

    public MiscSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return Integer.valueOf(2132019701);
            case 1:
                return BadgeKind.LIVE;
            case 2:
                return Integer.valueOf(2132019143);
            default:
                return I_2.a;
        }
    }
}
