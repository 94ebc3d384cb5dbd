/*
 * Captures the arguments of one SettingsControlsKt.OverlayTextField call and replays it whenever
 * Compose invokes it with a Composer and an Int. The Int is only checked to be an Integer.
 */
package app.clip;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

import v1.ProfileEditForm;

public final class FlagLambdaContent implements Function2 {
    public final int $$changed;
    public final Modifier $capacity;
    public final boolean $enabled;
    public final Function1 $onClick;
    public final Function1 $onLongClick;
    public final ProfileEditForm $style;

    /**
     * The last parameter is a change mask; the first five reach OverlayTextField in this same
     * order.
     */
    public FlagLambdaContent(boolean z, Function1 function1, ProfileEditForm profileEditForm, Function1 function12, Modifier modifier, int i) {
        this.$enabled = z;
        this.$onClick = function1;
        this.$style = profileEditForm;
        this.$onLongClick = function12;
        this.$capacity = modifier;
        this.$$changed = i;
    }

    @Override // functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        boolean z = this.$enabled;
        Function1 function1 = this.$onClick;
        ProfileEditForm profileEditForm = this.$style;
        Function1 function12 = this.$onLongClick;
        Modifier modifier = this.$capacity;
        // Sets bit 0 of the stored mask, so a stored 4 becomes 5 before updateChangedFlags.
        int $$changed = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        // The Composer goes between the modifier and the mask, the position OverlayTextField
        // expects.
        SettingsControlsKt.OverlayTextField(z, function1, profileEditForm, function12, modifier, composer, $$changed);
        return Unit.INSTANCE;
    }
}
