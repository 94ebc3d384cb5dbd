/*
 * Captures two strings, a ListState, a callback and a Modifier for a
 * SettingsControlsKt.DropdownSelector call. It repeats that call each time it is invoked with a
 * Composer and an Int.
 */
package app.clip;

import androidx.compose.ui.Modifier;

import collect.immutable.ListState;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

public final class TitledSectionContent implements Function2 {
    public final ListState $comment;
    public final int $unread;
    public final String $unread1;
    public final String $unread2;
    public final Function1 $unread3;
    public final Modifier $unread4;

    /**
     * $unread1 and $unread2 take the two strings in order; $unread is the mask.
     */
    public TitledSectionContent(String str, String str2, ListState listState, Function1 function1, Modifier modifier, int i) {
        this.$unread1 = str;
        this.$unread2 = str2;
        this.$comment = listState;
        this.$unread3 = function1;
        this.$unread4 = modifier;
        this.$unread = i;
    }

    @Override // functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The strings keep constructor order. The mask is OR-ed with 1 and passed through
        // updateChangedFlags, and the Composer comes just before it.
        SettingsControlsKt.DropdownSelector(this.$unread1, this.$unread2, this.$comment, this.$unread3, this.$unread4, composer, RecomposeScopeImplKt.updateChangedFlags(this.$unread | 1));
        return Unit.INSTANCE;
    }
}
