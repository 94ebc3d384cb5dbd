package profile2;

import Cz.b_2;
import Fz.a_2;
import Fz.p_2;
import androidx.compose.ui.f_2;
import rz.I_2;
import w0.k_2;

/**
 * Restart lambda for ProfileLikesCount; the long count is captured so the replay uses the value of
 * the original call.
 */
public final class ProfileLongContentLambda implements p_2 {
    public final long $count;
    public final int $$changed;
    public final f_2 $modifier;
    public final a_2 $text;

    public ProfileLongContentLambda(long j, a_2 provider, f_2 modifier, int i) {
        this.$count = j;
        this.$text = provider;
        this.$modifier = modifier;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        k_2 composer = (k_2) obj;
        ((Integer) obj2).getClass();
        // The captured flags are ORed with 1 so the re-run is treated as forced; b_2.j normalises
        // them before passing on.
        int iUpdateChangedFlags = b_2.j(this.$$changed | 1);
        a_2 provider = this.$text;
        f_2 modifier = this.$modifier;
        ProfileScreenKt.ProfileLikesCount(this.$count, provider, modifier, composer, iUpdateChangedFlags);
        return I_2.a;
    }
}
