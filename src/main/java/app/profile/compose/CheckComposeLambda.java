/*
 * Function of a Composer and a changed value that calls ProfileEditComponents.ActionButton with
 * the modifier, click handler, checked state and flags captured at construction.
 */
package app.profile.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class CheckComposeLambda implements Function2 {
    public final Modifier modifier;
    public final Function0 onClick;
    public final boolean checked;
    public final int flags;
    public CheckComposeLambda(Modifier modifier, Function0 onClick, boolean checked, int flags) {
        this.modifier = modifier;
        this.onClick = onClick;
        this.checked = checked;
        this.flags = flags;
    }
    @Override
    public final Object invoke(Object composerArg, Object changed) {
        // The changed argument is only cast and dereferenced, so null or a non-Integer throws; its
        // value is otherwise unused.
        Composer composer = (Composer)composerArg;
        ((Integer)changed).getClass();
        // Bit 0 is set before the flags go through Cz.b_2.j, so 6 becomes 7.
        int updatedFlags = Cz.b_2.j(this.flags | 1);
        Function0 onClick = this.onClick;
        boolean checked = this.checked;
        ProfileEditComponents.ActionButton(this.modifier, onClick, checked, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
