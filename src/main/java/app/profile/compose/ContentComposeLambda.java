/*
 * Function of a Composer and a changed value that calls ProfileEditComponents.SelectableOption
 * with the captured modifier, EditInput state, content lambda and both flag words.
 */
package app.profile.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.profile.edit.EditInput;

public final class ContentComposeLambda implements Function2 {
    public final Modifier modifier;
    public final EditInput state;
    public final Function2 content;
    public final int flags;
    public final int extraFlags;
    public ContentComposeLambda(Modifier modifier, EditInput state, Function2 content, int flags, int extraFlags) {
        this.modifier = modifier;
        this.state = state;
        this.content = content;
        this.flags = flags;
        this.extraFlags = extraFlags;
    }
    @Override
    public final Object invoke(Object composerArg, Object changed) {
        // Only the composer is used; the changed argument is unboxed and dropped, which throws on
        // null.
        Composer composer = (Composer)composerArg;
        ((Integer)changed).intValue();
        // Only flags gets bit 0 set, for example 4 becomes 5; extraFlags is passed through
        // unchanged.
        int updatedFlags = Cz.b_2.j(this.flags | 1);
        ProfileEditComponents.SelectableOption(this.modifier, this.state, this.content, composer, updatedFlags, this.extraFlags);
        return Unit.INSTANCE;
    }
}
