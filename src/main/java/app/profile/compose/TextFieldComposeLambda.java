/*
 * Function of a Composer and a changed value that calls ProfileEditComponents.FieldHeader with the
 * captured modifier, text, hint, enabled flag and two flag words.
 */
package app.profile.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextFieldComposeLambda implements Function2 {
    public final Modifier modifier;
    public final String text;
    public final String hint;
    public final boolean enabled;
    public final int flags;
    /**
     * Forwarded as the final FieldHeader argument without change.
     */
    public final int extraFlags;
    public TextFieldComposeLambda(Modifier modifier, String text, String hint, boolean enabled, int flags, int extraFlags) {
        this.modifier = modifier;
        this.text = text;
        this.hint = hint;
        this.enabled = enabled;
        this.flags = flags;
        this.extraFlags = extraFlags;
    }
    @Override
    public final Object invoke(Object composerArg, Object changed) {
        // The changed argument is unboxed and dropped, so null throws.
        Composer composer = (Composer)composerArg;
        ((Integer)changed).intValue();
        // Only flags gets bit 0 set, 6 becoming 7; extraFlags follows it to FieldHeader unchanged.
        int updatedFlags = Cz.b_2.j(this.flags | 1);
        ProfileEditComponents.FieldHeader(this.modifier, this.text, this.hint, this.enabled, composer, updatedFlags, this.extraFlags);
        return Unit.INSTANCE;
    }
}
