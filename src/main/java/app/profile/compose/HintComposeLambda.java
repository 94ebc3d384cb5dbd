/*
 * Function of a Composer and a changed value that calls ProfileEditComponents.ProfileImage with
 * the captured hint string, click handler, modifier and flags.
 */
package app.profile.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class HintComposeLambda implements Function2 {
    public final Modifier modifier;
    public final String hint;
    public final Function0 onClick;
    public final int flags;
    /**
     * Takes flags, onClick, modifier and hint in the order ProfileImage later receives them.
     */
    public HintComposeLambda(int flags, Function0 onClick, Modifier modifier, String hint) {
        this.modifier = modifier;
        this.hint = hint;
        this.onClick = onClick;
        this.flags = flags;
    }
    @Override
    public final Object invoke(Object composerArg, Object changed) {
        Composer composer = (Composer)composerArg;
        ((Integer)changed).getClass();
        // Bit 0 of flags is set before Cz.b_2.j; flags 0 becomes 1.
        int updatedFlags = Cz.b_2.j(this.flags | 1);
        String hint = this.hint;
        ProfileEditComponents.ProfileImage(updatedFlags, this.onClick, this.modifier, hint, composer);
        return Unit.INSTANCE;
    }
}
