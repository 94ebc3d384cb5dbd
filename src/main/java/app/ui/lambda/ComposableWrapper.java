/*
 * Holds the 21 arguments of one renderAll call and replays them when invoked with a composer. The
 * constructor takes its parameters in the same order that renderAll uses, and renderAll then takes
 * the composer and two flag words. Every field is final, so each invocation passes the same
 * captured values. Only the two flag words are changed on the way.
 */
package app.ui.lambda;

import Cz.b_2;

import Fz.l_2;
import kotlin.jvm.functions.Function2;
import P0.b0_2;

import X.k_2;

import androidx.compose.ui.f_2;

import g0.A0_2;
import g0.z0_2;

import p1.Q_2;

import kotlin.Unit;
import v1.H_2;
import v1.S_2;

public final class ComposableWrapper implements Function2 {
    public final b0_2 $alignment;
    public final boolean $colors;
    public final z0_2 $count;
    public final Function2 $content;
    /**
     * First flag word; bit 0 is set before it is passed on.
     */
    public final int $default1;
    /**
     * Second flag word; it goes through b_2.j without setting any bit.
     */
    public final int $default2;
    public final int $enabled;
    public final S_2 $focused;
    public final H_2 $form;
    public final int $interactionSource;
    public final String $label;
    public final A0_2 $state;
    public final k_2 $style;
    public final l_2 $onTextLayout;
    public final int $limit;
    public final long $tint;
    public final f_2 $modifier;
    public final l_2 $onValueChange;
    public final boolean $editable;
    public final boolean $readOnly;
    public final Q_2 $textStyle;

    /**
     * Keeps the parameter order of renderAll, so a swapped argument of the same type, such as one
     * of the boolean or int pairs, would compile and still pass the wrong value.
     */
    public ComposableWrapper(H_2 form, l_2 onValueChange, f_2 modifier, boolean editable, boolean readOnly, Q_2 textStyle, A0_2 state, z0_2 count, boolean colors, int enabled, int interactionSource, S_2 focused, l_2 onTextLayout, k_2 style, b0_2 alignment, String label, int limit, long tint, Function2 content, int default1, int default2) {
        this.$form = form;
        this.$onValueChange = onValueChange;
        this.$modifier = modifier;
        this.$editable = editable;
        this.$readOnly = readOnly;
        this.$textStyle = textStyle;
        this.$state = state;
        this.$count = count;
        this.$colors = colors;
        this.$enabled = enabled;
        this.$interactionSource = interactionSource;
        this.$focused = focused;
        this.$onTextLayout = onTextLayout;
        this.$style = style;
        this.$alignment = alignment;
        this.$label = label;
        this.$limit = limit;
        this.$tint = tint;
        this.$content = content;
        this.$default1 = default1;
        this.$default2 = default2;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        ((Integer) changedArg).getClass();
        // Sets bit 0 before b_2.j. For example, a stored 6 becomes 7, and a stored 7 stays 7.
        int changedFlags = b_2.j(this.$default1 | 1);
        // Unlike the first word, this one is passed to b_2.j as stored, so a 6 stays 6 going in.
        int changedFlags2 = b_2.j(this.$default2);
        long tint = this.$tint;
        Function2 content = this.$content;
        // composerArg must be a w0.k_2, or the cast throws; the two adjusted flag words come last.
        SetDisplayedFeed.renderAll(this.$form, this.$onValueChange, this.$modifier, this.$editable, this.$readOnly, this.$textStyle, this.$state, this.$count, this.$colors, this.$enabled, this.$interactionSource, this.$focused, this.$onTextLayout, this.$style, this.$alignment, this.$label, this.$limit, tint, content, (w0.k_2) composerArg, changedFlags, changedFlags2);
        return Unit.INSTANCE;
    }
}
