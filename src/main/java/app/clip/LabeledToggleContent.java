/*
 * Serves two composable call sites with one Function2. $variant 0 calls
 * SettingsControlsKt.DescribedSwitch, and any other value calls ProfileEditComponents.ToggleRow.
 * Both branches read the same five captured values but pass them in different orders. In each
 * branch, the Int argument is only type-checked.
 */
package app.clip;

import androidx.compose.ui.Modifier;

import app.profile.compose.ProfileEditComponents;

import androidx.compose.runtime.RecomposeScopeImplKt;

import core.Function;
import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.Composer;

/**
 * One class backs two composable lambdas; $label is cast to Function1 or Function0 depending on
 * $variant, so the caller must pass the matching type.
 */
public final class LabeledToggleContent implements Function2 {
    /**
     * Set from the last constructor parameter; it is read only by the switch in invoke.
     */
    public final int $variant;
    public final String $modifier2;
    public final boolean $enabled;
    public final Function $label;
    public final Modifier $modifier;
    public final int $$changed;

    /**
     * The label is typed as core.Function and is not cast until invoke runs, so a wrong type
     * surfaces only when the lambda executes.
     */
    public LabeledToggleContent(String str, boolean z, Function function, Modifier modifier, int i, int i2) {
        this.$variant = i2;
        this.$modifier2 = str;
        this.$enabled = z;
        this.$label = function;
        this.$modifier = modifier;
        this.$$changed = i;
    }

    @Override // functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // $variant selects which of the shared lambda bodies runs
        switch (this.$variant) {
            // The string, flag, label, modifier and Composer go in that order, followed by the
            // mask.
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                String str = this.$modifier2;
                boolean z = this.$enabled;
                // Throws ClassCastException here if the label is not a Function1.
                Function1 function1 = (Function1) this.$label;
                Modifier modifier = this.$modifier;
                int $$changed = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                SettingsControlsKt.DescribedSwitch(str, z, function1, modifier, composer, $$changed);
                return Unit.INSTANCE;
            // Every nonzero variant lands here, not only 1.
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                // ToggleRow receives the mask first and the Boolean last, with the string after
                // the modifier. This is the reverse of the first branch's layout.
                ProfileEditComponents.ToggleRow(RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), (Function0) this.$label, this.$modifier, this.$modifier2, composer2, this.$enabled);
                return Unit.INSTANCE;
        }
    }
}
