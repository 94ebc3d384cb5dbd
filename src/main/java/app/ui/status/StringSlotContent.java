/*
 * Replays a StatusComponentsKt.LabelRow call with a stored label, visibility flag, leading-content
 * provider and modifier each time it is invoked with a Composer and an Integer.
 */
package app.ui.status;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import Cz.b_2;

import Y.l_2;

import androidx.compose.ui.f_2;

import kotlin.Unit;

import w0.Composer;

public final class StringSlotContent implements Function2 {
    public final int changedFlags;

    public l_2 state;

    public final boolean visible;

    public final String label;

    public final Function0 leadingContent;

    public final f_2 modifier;

    /**
     * The constructor takes changedFlags first and visible last, unlike the field order; LabelRow
     * in turn expects the flags first and the Composer just before visible.
     */
    public StringSlotContent(int changedFlags, Function0 provider, f_2 modifier, String label, boolean visible) {
        this.visible = visible;
        this.label = label;
        this.leadingContent = provider;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();

        int changedFlags = b_2.j(this.changedFlags | 1);

        StatusComponentsKt.LabelRow(changedFlags, this.leadingContent, this.modifier, this.label, composer, this.visible);

        return Unit.INSTANCE;
    }
}
