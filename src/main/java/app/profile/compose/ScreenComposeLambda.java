/*
 * Function of a Composer and a changed value that calls ProfileEditComponents.StatusText for the
 * captured validation result and modifier.
 */
package app.profile.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.profile.edit.ProfileEditState;

public final class ScreenComposeLambda implements Function2 {
    public final Modifier modifier;
    /**
     * Validation result shown by StatusText, fixed for the life of this function.
     */
    public final ProfileEditState.ProfileEditLoaded.ValidationResult state;
    public final int flags;
    public ScreenComposeLambda(Modifier modifier, ProfileEditState.ProfileEditLoaded.ValidationResult state, int flags) {
        this.modifier = modifier;
        this.state = state;
        this.flags = flags;
    }
    @Override
    public final Object invoke(Object composerArg, Object changed) {
        // The changed argument is only cast and dereferenced; null or a non-Integer throws.
        Composer composer = (Composer)composerArg;
        ((Integer)changed).getClass();
        // Bit 0 is set before Cz.b_2.j, turning flags 12 into 13.
        int updatedFlags = Cz.b_2.j(this.flags | 1);
        ProfileEditComponents.StatusText(this.modifier, this.state, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
