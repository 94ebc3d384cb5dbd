/*
 * Function of a Composer and a changed value that calls ProfileEditComponents.ProfileEditPreview,
 * which takes only the composer and flags.
 */
package app.profile.compose;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PreviewComposeLambda implements Function2 {
    public final int flags;
    public PreviewComposeLambda(int flags) {
        this.flags = flags;
    }
    @Override
    public final Object invoke(Object composerArg, Object changed) {
        // changed is unused beyond the unboxing.
        Composer composer = (Composer)composerArg;
        ((Integer)changed).intValue();
        // Flags get bit 0 set first; 0 becomes 1.
        ProfileEditComponents.ProfileEditPreview(Cz.b_2.j(this.flags | 1), composer);
        return Unit.INSTANCE;
    }
}
