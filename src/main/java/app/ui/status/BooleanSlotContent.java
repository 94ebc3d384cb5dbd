/*
 * Captures the arguments of a StatusComponentsKt.ToggleSwitch call so it can run later as a
 * two-argument function taking a Composer and an Integer. Each invoke replays the same five stored
 * values, so every run draws the toggle with the state fixed at construction.
 */
package app.ui.status;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import Cz.b_2;

import androidx.compose.ui.f_2;

import kotlin.Unit;

import w0.Composer;

public final class BooleanSlotContent implements Function2 {
    public final boolean enabled;

    public final Function0 leadingContent;

    public final Function0 trailingContent;

    public final f_2 modifier;

    public final int changedFlags;

    public BooleanSlotContent(boolean enabled, Function0 provider, Function0 provider2, f_2 modifier, int changedFlags) {
        this.enabled = enabled;
        this.leadingContent = provider;
        this.trailingContent = provider2;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override // Fz.Function2
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();

        // The stored flags get their lowest bit set before going through b_2.j; the Integer
        // argument is not forwarded.
        int changedFlags = b_2.j(this.changedFlags | 1);

        StatusComponentsKt.ToggleSwitch(this.enabled, this.leadingContent, this.trailingContent, this.modifier, composer, changedFlags);

        return Unit.INSTANCE;
    }
}
