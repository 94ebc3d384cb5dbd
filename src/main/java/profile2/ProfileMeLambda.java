/*
 * Stores two Strings, a GeolocationExposeType, two Function0 values, an f_2 value and an int for
 * one ProfileScreenKt.ProfileStatusBadge call, which invoke replays with the k_2 argument.
 */
package profile2;

import Cz.b_2;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.f_2;
import app.domain.GeolocationExposeType;
import kotlin.Unit;
import w0.k_2;

public final class ProfileMeLambda implements Function2 {
    public final int $$changed;
    public final Function0 $action;
    public final f_2 $modifier;
    public final Function0 $title;
    public final GeolocationExposeType $visual;
    public final String $widget;
    public final String $wrappers;

    public ProfileMeLambda(String str, GeolocationExposeType geolocationExposeType, String str2, Function0 provider, Function0 provider2, f_2 modifier, int i) {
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
        // b_2.j gets $$changed with bit 0 set; a stored 0 is passed as 1.
        int iUpdateChangedFlags = b_2.j(this.$$changed | 1);
        Function0 provider = this.$action;
        f_2 modifier = this.$modifier;
        // The arguments follow constructor order: $widget, $visual, $wrappers, then $title and
        // $action as the two Function0 values, $modifier, the k_2 argument and the converted
        // flags.
        ProfileScreenKt.ProfileStatusBadge(this.$widget, this.$visual, this.$wrappers, this.$title, provider, modifier, composer, iUpdateChangedFlags);
        return Unit.INSTANCE;
    }
}
