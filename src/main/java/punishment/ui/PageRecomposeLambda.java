/*
 * Replays a showClickableCard call with a stored modifier, content provider, flags value and slot,
 * using the composer handed to invoke.
 */
package punishment.ui;

import kotlin.jvm.functions.Function2;
import functions.Provider;

import slots.ComposableSlot;

import recompose.BitMaskUtil;

import runtime.Composer;

import core.Unit;

import androidx.compose.ui.Modifier;

public final class PageRecomposeLambda implements Function2 {
    public final Modifier modifier;
    public final Function2 block;
    public final int changed;
    public final int flags;
    public final Provider content;

    public PageRecomposeLambda(Modifier modifier, Provider content, int flags, ComposableSlot composableSlot, int changed) {
        this.modifier = modifier;
        this.content = content;
        this.flags = flags;
        this.block = composableSlot;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Only changed gets bit 0 set and passes through updateChangedFlags, so 4 becomes 5; flags
        // reaches showClickableCard untouched.
        int changedFlags = BitMaskUtil.updateChangedFlags(this.changed | 1);
        // block is typed Function2, but the constructor only accepts a ComposableSlot, so this
        // cast back cannot fail.
        ComposableSlot composableSlot = (ComposableSlot) this.block;
        PunishmentUiKt.showClickableCard(this.modifier, this.content, this.flags, composableSlot, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
