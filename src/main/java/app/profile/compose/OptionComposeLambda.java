/*
 * Function of a Composer and a changed value that calls ProfileEditComponents.TitledActionItem
 * with the captured modifier, title, subtitle, click handler and flags.
 */
package app.profile.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class OptionComposeLambda implements Function2 {
    public final Modifier modifier;
    public final String title;
    public final String subtitle;
    public final Function0 onClick;
    public final int flags;
    public OptionComposeLambda(Modifier modifier, String title, String subtitle, Function0 onClick, int flags) {
        this.modifier = modifier;
        this.title = title;
        this.subtitle = subtitle;
        this.onClick = onClick;
        this.flags = flags;
    }
    @Override
    public final Object invoke(Object composerArg, Object changed) {
        // The changed argument is only cast and dereferenced, so null or a non-Integer throws and
        // any other value is ignored.
        Composer composer = (Composer)composerArg;
        ((Integer)changed).getClass();
        // Bit 0 is set before Cz.b_2.j, so flags 10 becomes 11.
        int updatedFlags = Cz.b_2.j(this.flags | 1);
        String subtitle = this.subtitle;
        Function0 onClick = this.onClick;
        ProfileEditComponents.TitledActionItem(this.modifier, this.title, subtitle, onClick, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
