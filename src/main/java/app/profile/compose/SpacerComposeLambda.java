/*
 * Function of a Composer and a changed value that calls ProfileEditComponents.ActionIcon with only
 * the captured modifier and flags.
 */
package app.profile.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SpacerComposeLambda implements Function2 {
    public final Modifier modifier;
    public final int flags;
    public SpacerComposeLambda(Modifier modifier, int flags) {
        this.modifier = modifier;
        this.flags = flags;
    }
    @Override
    public final Object invoke(Object composerArg, Object changed) {
        // changed is unboxed and dropped, throwing on null.
        Composer composer = (Composer)composerArg;
        ((Integer)changed).intValue();
        // Bit 0 is set first; flags 14 becomes 15 before Cz.b_2.j.
        int updatedFlags = Cz.b_2.j(this.flags | 1);
        ProfileEditComponents.ActionIcon(this.modifier, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
