/*
 * Function of a Composer and a changed value that calls ProfileEditComponents.CharacterCounter
 * with the captured modifier, two ints and enabled flag.
 */
package app.profile.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SwitchComposeLambda implements Function2 {
    public final Modifier modifier;
    /**
     * Passed to CharacterCounter as a plain value, not as the restart flags.
     */
    public final int flags;
    public final int index;
    public final boolean enabled;
    public final int extraFlags;

    public SwitchComposeLambda(Modifier modifier, int flags, int index, boolean enabled, int extraFlags) {
        this.modifier = modifier;
        this.flags = flags;
        this.index = index;
        this.enabled = enabled;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        // changed is only cast and dereferenced; null throws.
        Composer composer = (Composer)composerArg;
        ((Integer)changed).getClass();
        // Here extraFlags, not flags, gets bit 0 set and becomes the last argument; extraFlags 2
        // becomes 3.
        int updatedFlags = Cz.b_2.j(this.extraFlags | 1);
        int index = this.index;
        boolean enabled = this.enabled;
        ProfileEditComponents.CharacterCounter(this.modifier, this.flags, index, enabled, composer, updatedFlags);
        return Unit.INSTANCE;
    }

}
