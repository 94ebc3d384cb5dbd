/*
 * Holds the arguments of a StatusComponentsKt.StatusBadge call (a BrabeRenState, two flags and a
 * modifier) and replays them whenever it is invoked with a Composer and an Integer, returning
 * Unit.
 */
package app.ui.status;

import kotlin.jvm.functions.Function2;

import Cz.b_2;

import androidx.compose.ui.f_2;

import kotlin.Unit;

import shorts.tab.BrabeRenState;

import w0.Composer;

public final class ConfigSlotContent implements Function2 {
    public final BrabeRenState config;

    public final boolean enabled;

    public final boolean checked;

    public final f_2 modifier;

    public final int changedFlags;

    public ConfigSlotContent(BrabeRenState config, boolean enabled, boolean checked, f_2 modifier, int changedFlags) {
        this.config = config;
        this.enabled = enabled;
        this.checked = checked;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();

        // Bit 0 is forced on in a local copy only; the stored flags stay unchanged, so repeated
        // calls pass the same value.
        int changedFlags = b_2.j(this.changedFlags | 1);

        StatusComponentsKt.StatusBadge(this.config, this.enabled, this.checked, this.modifier, composer, changedFlags);

        return Unit.INSTANCE;
    }
}
