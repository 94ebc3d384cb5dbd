/*
 * Stores a Function0, an f_2 value and an int, and on invoke calls
 * ProfileScreenKt.ProfileEmptyMessage with them and the k_2 argument.
 */
package profile2;

import Cz.b_2;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.f_2;
import kotlin.Unit;
import w0.k_2;

public final class ProfileContentLambda implements Function2 {
    public final int $$changed;
    public final f_2 $modifier;
    public final Function0 $text;

    public ProfileContentLambda(int i, Function0 provider, f_2 modifier) {
        this.$text = provider;
        this.$modifier = modifier;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        k_2 composer = (k_2) obj;
        ((Integer) obj2).getClass();
        // Here the converted flag word comes first, ahead of $text and $modifier, and the k_2
        // argument comes last.
        ProfileScreenKt.ProfileEmptyMessage(b_2.j(this.$$changed | 1), this.$text, this.$modifier, composer);
        return Unit.INSTANCE;
    }
}
