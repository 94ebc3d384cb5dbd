/*
 * Captures a String, a Function0, an ImageSource, an f_2 value and an int. On invoke it calls
 * ProfileScreenKt.ProfileTitle with them in that order, followed by the k_2 argument and the
 * converted flags.
 */
package profile2;

import Cz.b_2;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.f_2;
import game.type.ImageSource;
import kotlin.Unit;
import w0.k_2;

public final class ProfileStringLambda implements Function2 {
    public final int $$changed;
    public final Function0 $content;
    public final f_2 $modifier;
    public final ImageSource $painter;
    public final String $title;

    public ProfileStringLambda(String str, Function0 provider, ImageSource imageSource, f_2 modifier, int i) {
        this.$title = str;
        this.$content = provider;
        this.$painter = imageSource;
        this.$modifier = modifier;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        k_2 composer = (k_2) obj;
        ((Integer) obj2).getClass();
        // $$changed gets bit 0 set before b_2.j; a stored 6 is passed as 7.
        int iUpdateChangedFlags = b_2.j(this.$$changed | 1);
        ImageSource imageSource = this.$painter;
        f_2 modifier = this.$modifier;
        ProfileScreenKt.ProfileTitle(this.$title, this.$content, imageSource, modifier, composer, iUpdateChangedFlags);
        return Unit.INSTANCE;
    }
}
