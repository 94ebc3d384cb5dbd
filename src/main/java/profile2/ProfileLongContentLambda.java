/*
 * Holds a long, a Function0, an f_2 value and an int, and on invoke calls
 * ProfileScreenKt.ProfileLikesCount with them and the k_2 argument.
 */
package profile2;

import Cz.b_2;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.f_2;
import kotlin.Unit;
import w0.k_2;

public final class ProfileLongContentLambda implements Function2 {
    public final long $count;
    public final int $$changed;
    public final f_2 $modifier;
    public final Function0 $text;

    public ProfileLongContentLambda(long j, Function0 provider, f_2 modifier, int i) {
        this.$count = j;
        this.$text = provider;
        this.$modifier = modifier;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        k_2 composer = (k_2) obj;
        ((Integer) obj2).getClass();
        // $$changed gets bit 0 set before b_2.j, so a stored 2 reaches it as 3. The result is the
        // last argument, after the k_2 argument.
        int iUpdateChangedFlags = b_2.j(this.$$changed | 1);
        Function0 provider = this.$text;
        f_2 modifier = this.$modifier;
        ProfileScreenKt.ProfileLikesCount(this.$count, provider, modifier, composer, iUpdateChangedFlags);
        return Unit.INSTANCE;
    }
}
