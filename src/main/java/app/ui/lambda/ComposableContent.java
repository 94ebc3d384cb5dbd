/*
 * Holds the arguments of one render call and replays them whenever it is invoked with a composer.
 * Every field is final and set once, so repeated invocations pass the same values. Only the
 * changed flags are adjusted before the call.
 */
package app.ui.lambda;

import Cz.b_2;

import holder.LayoutHolder;
import holder.StateHolder;
import holder.StyleHolder;

import Fz.l_2;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.f_2;

import kotlin.Unit;
import w0.k_2;

public final class ComposableContent implements Function2 {
    public final l_2 $content;
    public final boolean $enabled;
    public final boolean $focused;
    public final LayoutHolder $layout;
    public final Function2 $onClick;
    public final boolean $readOnly;
    public final StateHolder $state;
    public final StyleHolder $style;
    /**
     * Raw changed flags from the original call; they are adjusted before they are passed on.
     */
    public final int $$changed;
    public final int $$default;
    public final f_2 $modifier;

    public ComposableContent(f_2 modifier, StateHolder state, LayoutHolder layout, StyleHolder style, boolean enabled, boolean focused, boolean readOnly, l_2 content, Function2 onClick, int changed, int defaults) {
        this.$modifier = modifier;
        this.$state = state;
        this.$layout = layout;
        this.$style = style;
        this.$enabled = enabled;
        this.$focused = focused;
        this.$readOnly = readOnly;
        this.$content = content;
        this.$onClick = onClick;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        ((Integer) changedArg).intValue();
        // Sets bit 0 before b_2.j. For example, a stored 4 becomes 5, and a stored 5 stays 5.
        int changedFlags = b_2.j(this.$$changed | 1);
        // composerArg must be a w0.k_2, or the cast throws; $$default is forwarded unchanged.
        SetDisplayedFeed.render(this.$modifier, this.$state, this.$layout, this.$style, this.$enabled, this.$focused, this.$readOnly, this.$content, this.$onClick, (k_2) composerArg, changedFlags, this.$$default);
        return Unit.INSTANCE;
    }
}
