/*
 * Captures a String, a Function0, an f_2 value and an int, and on invoke calls
 * ProfileScreenKt.ProfileSubtitle with them and the k_2 argument.
 */
package profile2;

import Cz.b_2;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.f_2;
import kotlin.Unit;
import w0.k_2;

public final class ProfileTextLambda implements Function2 {
    public final Function0 $header;
    public final String $places;
    public final int $$changed;
    public final f_2 $modifier;

    public ProfileTextLambda(int i, Function0 provider, f_2 modifier, String str) {
        this.$places = str;
        this.$header = provider;
        this.$modifier = modifier;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        k_2 composer = (k_2) obj;
        ((Integer) obj2).getClass();
        // The order here is the converted flags, $header, $modifier, the String $places, then the
        // k_2 argument. A stored 2 in $$changed reaches b_2.j as 3.
        ProfileScreenKt.ProfileSubtitle(b_2.j(this.$$changed | 1), this.$header, this.$modifier, this.$places, composer);
        return Unit.INSTANCE;
    }
}
