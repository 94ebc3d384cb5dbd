/*
 * Keeps a String, a boolean, a Function0, an f_2 value and an int, and replays them into
 * ProfileScreenKt.ProfileMessage with the k_2 argument on each invoke.
 */
package profile2;

import Cz.b_2;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.f_2;
import kotlin.Unit;
import w0.k_2;

public final class ProfileFlagLambda implements Function2 {
    public final int $$changed;
    public final boolean $flags;
    public final Function0 $message;
    public final f_2 $modifier;
    public final String $state;

    public ProfileFlagLambda(int i, Function0 provider, f_2 modifier, String str, boolean z) {
        this.$state = str;
        this.$flags = z;
        this.$message = provider;
        this.$modifier = modifier;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        k_2 composer = (k_2) obj;
        ((Integer) obj2).getClass();
        int iUpdateChangedFlags = b_2.j(this.$$changed | 1);
        Function0 provider = this.$message;
        f_2 modifier = this.$modifier;
        // ProfileMessage takes its arguments in a different order from this constructor: the
        // converted flags first, then $message, $modifier and $state, then the k_2 argument, with
        // the boolean $flags last.
        ProfileScreenKt.ProfileMessage(iUpdateChangedFlags, provider, modifier, this.$state, composer, this.$flags);
        return Unit.INSTANCE;
    }
}
