package profile2;

import Cz.b_2;
import Fz.a_2;
import Fz.p_2;
import androidx.compose.ui.f_2;
import app.domain.GeolocationExposeType;
import rz.I_2;
import w0.k_2;

/**
 * Restart lambda for ProfileStatusBadge; the argument order in the call must match the callee's
 * parameter order, not the field order.
 */
public final class ProfileMeLambda implements p_2 {
    public final int $$changed;
    public final a_2 $action;
    public final f_2 $modifier;
    public final a_2 $title;
    public final GeolocationExposeType $visual;
    public final String $widget;
    public final String $wrappers;

    public ProfileMeLambda(String str, GeolocationExposeType geolocationExposeType, String str2, a_2 provider, a_2 provider2, f_2 modifier, int i) {
        this.$widget = str;
        this.$visual = geolocationExposeType;
        this.$wrappers = str2;
        this.$title = provider;
        this.$action = provider2;
        this.$modifier = modifier;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        k_2 composer = (k_2) obj;
        ((Integer) obj2).getClass();
        // Bit 0 forces the replay; only the first changed word exists here, so a single flags
        // value is passed.
        int iUpdateChangedFlags = b_2.j(this.$$changed | 1);
        a_2 provider = this.$action;
        f_2 modifier = this.$modifier;
        ProfileScreenKt.ProfileStatusBadge(this.$widget, this.$visual, this.$wrappers, this.$title, provider, modifier, composer, iUpdateChangedFlags);
        return I_2.a;
    }
}
