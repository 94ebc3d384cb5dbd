/*
 * Replays a ProfileScreenKt.ProfileTabRow call with a captured int, ZA.c_2 tabs, an l_2 callback
 * and an f_2 value, plus the k_2 argument.
 */
package profile2;

import Cz.b_2;
import Fz.l_2;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.f_2;
import kotlin.Unit;
import w0.k_2;

public final class ProfileSheetLambda implements Function2 {
    public final int $$changed;
    public final int $$changed1;
    public final f_2 $modifier;
    public final ZA.c_2 $onEdit;
    public final l_2 $onTabSelected;

    public ProfileSheetLambda(int i, ZA.c_2 tabs, l_2 function1, f_2 modifier, int i2) {
        this.$$changed = i;
        this.$onEdit = tabs;
        this.$onTabSelected = function1;
        this.$modifier = modifier;
        this.$$changed1 = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        k_2 composer = (k_2) obj;
        ((Integer) obj2).getClass();
        // The flag word here is the separate $$changed1 with bit 0 set. $$changed goes to
        // ProfileTabRow unchanged as its first argument, as in ProfileListLambda.
        int iUpdateChangedFlags = b_2.j(this.$$changed1 | 1);
        l_2 function1 = this.$onTabSelected;
        f_2 modifier = this.$modifier;
        ProfileScreenKt.ProfileTabRow(this.$$changed, this.$onEdit, function1, modifier, composer, iUpdateChangedFlags);
        return Unit.INSTANCE;
    }
}
