/*
 * Function of a Composer and a changed value that calls ProfileEditComponents.Divider with the
 * captured modifier, int icon value and two flag words.
 */
package app.profile.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class IconComposeLambda implements Function2 {
    public final Modifier modifier;
    public final int icon;
    public final int flags;
    public final int extraFlags;
    public IconComposeLambda(Modifier modifier, int icon, int flags, int extraFlags) {
        this.modifier = modifier;
        this.icon = icon;
        this.flags = flags;
        this.extraFlags = extraFlags;
    }
    @Override
    public final Object invoke(Object composerArg, Object changed) {
        // The changed argument is unboxed and discarded; null makes it throw.
        Composer composer = (Composer)composerArg;
        ((Integer)changed).intValue();
        // Only flags gets bit 0 set; extraFlags goes to Divider as is.
        int updatedFlags = Cz.b_2.j(this.flags | 1);
        ProfileEditComponents.Divider(this.modifier, this.icon, composer, updatedFlags, this.extraFlags);
        return Unit.INSTANCE;
    }
}
