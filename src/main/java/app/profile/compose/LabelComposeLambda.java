/*
 * Function of a Composer and a changed value that calls ProfileEditComponents.ClickableLocation
 * from the captured text, click handler and flags, with no modifier argument.
 */
package app.profile.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class LabelComposeLambda implements Function2 {
    public Modifier modifier;
    public final String text;
    public final Function0 onClick;
    public final int flags;
    public LabelComposeLambda(String text, Function0 onClick, int flags) {
        this.text = text;
        this.onClick = onClick;
        this.flags = flags;
    }
    @Override
    public final Object invoke(Object composerArg, Object changed) {
        // The changed argument is only cast and dereferenced, throwing on null or a non-Integer.
        Composer composer = (Composer)composerArg;
        ((Integer)changed).getClass();
        // Bit 0 is set first, so flags 8 becomes 9.
        int updatedFlags = Cz.b_2.j(this.flags | 1);
        ProfileEditComponents.ClickableLocation(this.text, this.onClick, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
