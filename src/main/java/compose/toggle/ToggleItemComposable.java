/*
 * Function that calls SliderKt.Slider again with every argument captured at construction. It takes
 * a Composer and a changed integer as its two arguments. The captured changedFlags, not the
 * incoming integer, decide the flags passed on.
 */
package compose.toggle;

import bits.BitMaskUtil;

import composables.ComposableSlot;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

import amf.BooleanOperator;

import androidx.compose.ui.f_2;

import kotlin.Unit;

import runtime.Composer;

public final class ToggleItemComposable implements Function2 {

    public final f_2 modifier;
    public final boolean enabled;
    public final Function1 onValueChange;
    public final long containerColor;
    public final float borderWidth;
    public final Function4 leadingIcon;
    public final long contentColor;
    public final Function3 trailingIcon;
    public final BooleanOperator colors;
    /**
     * Flag bits captured once and reused on every invoke.
     */
    public final int changedFlags;

    public ToggleItemComposable(f_2 modifier, boolean enabled, Function1 onValueChange, long containerColor, float borderWidth,
                                ComposableSlot leadingIcon, long contentColor, ComposableSlot trailingIcon, BooleanOperator toggleMenuColor, int changedFlags) {
        this.modifier = modifier;
        this.enabled = enabled;
        this.onValueChange = onValueChange;
        this.containerColor = containerColor;
        this.borderWidth = borderWidth;
        this.leadingIcon = leadingIcon;
        this.contentColor = contentColor;
        this.trailingIcon = trailingIcon;
        this.colors = toggleMenuColor;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Sets bit 0 of the captured flags before passing them through BitMaskUtil; for example,
        // captured flags of 6 become 7 first.
        int changed = BitMaskUtil.updateChangedFlags(this.changedFlags | 1);
        // The two slot fields are cast back to ComposableSlot, the type the constructor took,
        // because Slider is called with that type.
        ComposableSlot leading = (ComposableSlot) this.leadingIcon;
        ComposableSlot trailing = (ComposableSlot) this.trailingIcon;
        // Arguments are passed in constructor order, so a swapped field would reach the wrong
        // Slider parameter.
        SliderKt.Slider(this.modifier, this.enabled, this.onValueChange, this.containerColor, this.borderWidth, leading, this.contentColor, trailing, this.colors, composer, changed);
        return Unit.INSTANCE;
    }
}
