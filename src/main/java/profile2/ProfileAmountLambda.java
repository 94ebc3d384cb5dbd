/*
 * Holds the arguments for one ProfileScreenKt.ProfileStatsRow call and replays that call with the
 * k_2 argument each time invoke runs, returning Unit.
 */
package profile2;

import Cz.b_2;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.f_2;
import kotlin.Unit;
import w0.k_2;

public final class ProfileAmountLambda implements Function2 {
    public final long $count;
    public final int $$changed;
    public final f_2 $modifier;
    public final Function0 $top;

    public ProfileAmountLambda(long j, Function0 provider, f_2 modifier, int i) {
        this.$count = j;
        this.$top = provider;
        this.$modifier = modifier;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        k_2 composer = (k_2) obj;
        ((Integer) obj2).getClass();
        // b_2.j receives $$changed with bit 0 set, so a stored 4 reaches it as 5. Its result is
        // ProfileStatsRow's last argument, after the k_2 argument.
        int iUpdateChangedFlags = b_2.j(this.$$changed | 1);
        Function0 provider = this.$top;
        f_2 modifier = this.$modifier;
        ProfileScreenKt.ProfileStatsRow(this.$count, provider, modifier, composer, iUpdateChangedFlags);
        return Unit.INSTANCE;
    }
}
