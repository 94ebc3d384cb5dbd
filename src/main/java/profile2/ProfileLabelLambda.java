/*
 * Captures a String, a Function0, an f_2 value and an int, and on invoke passes them with the k_2
 * argument to ProfileScreenKt.ProfileTagChip.
 */
package profile2;

import Cz.b_2;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.f_2;
import kotlin.Unit;
import w0.k_2;

public final class ProfileLabelLambda implements Function2 {
    public final Function0 $contentAlignment;
    public final String $sections;
    public final int $$changed;
    public final f_2 $modifier;

    public ProfileLabelLambda(int i, Function0 provider, f_2 modifier, String str) {
        this.$sections = str;
        this.$contentAlignment = provider;
        this.$modifier = modifier;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        k_2 composer = (k_2) obj;
        ((Integer) obj2).getClass();
        // The call order differs from the constructor's: the converted flags, $contentAlignment,
        // $modifier, then the String $sections, then the k_2 argument.
        ProfileScreenKt.ProfileTagChip(b_2.j(this.$$changed | 1), this.$contentAlignment, this.$modifier, this.$sections, composer);
        return Unit.INSTANCE;
    }
}
