package profile2;

import Cz.b_2;
import Fz.a_2;
import Fz.p_2;
import androidx.compose.ui.f_2;
import rz.I_2;
import w0.k_2;

/**
 * Restart lambda for ProfileMessage, capturing the string, boolean, provider and modifier.
 */
public final class ProfileFlagLambda implements p_2 {
    public final int $$changed;
    public final boolean $flags;
    public final a_2 $message;
    public final f_2 $modifier;
    public final String $state;

    public ProfileFlagLambda(int i, a_2 provider, f_2 modifier, String str, boolean z) {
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
        a_2 provider = this.$message;
        f_2 modifier = this.$modifier;
        // ProfileMessage takes the flags first and the boolean last, after the composer.
        ProfileScreenKt.ProfileMessage(iUpdateChangedFlags, provider, modifier, this.$state, composer, this.$flags);
        return I_2.a;
    }
}
