/*
 * Function of a Composer and a changed value that calls ProfileEditComponents.LoadingPlaceholder
 * with the captured modifier, checked flag and flags.
 */
package app.profile.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ToggleComposeLambda implements Function2 {
    public final Modifier modifier;
    public final boolean checked;
    public final int flags;
    public ToggleComposeLambda(Modifier modifier, boolean checked, int flags) {
        this.modifier = modifier;
        this.checked = checked;
        this.flags = flags;
    }
    @Override
    public final Object invoke(Object composerArg, Object changed) {
        // The changed argument is only cast and dereferenced; null or a non-Integer throws.
        Composer composer = (Composer)composerArg;
        ((Integer)changed).getClass();
        // Bit 0 is set, so flags 0 becomes 1, before Cz.b_2.j.
        int updatedFlags = Cz.b_2.j(this.flags | 1);
        ProfileEditComponents.LoadingPlaceholder(this.modifier, this.checked, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
