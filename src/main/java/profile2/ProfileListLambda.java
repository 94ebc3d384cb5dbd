/*
 * Renders ProfileScreenKt.ProfileTabRow from a captured int, a ZA.c_2 of ProfileV2TabDomain and a
 * ProfileTabType callback, passing null for the f_2 argument and 0 as the flag word.
 */
package profile2;

import Fz.l_2;
import kotlin.jvm.functions.Function2;
import app.domain.ProfileTabType;
import app.domain.ProfileV2TabDomain;
import kotlin.Unit;
import w0.k_2;

public final class ProfileListLambda implements Function2 {
    public final int $$changed;
    public final ZA.c_2<ProfileV2TabDomain> $onEdit;
    public final l_2<ProfileTabType, Unit> $onTabSelected;

    public ProfileListLambda(int i, ZA.c_2<ProfileV2TabDomain> tabs, l_2<? super ProfileTabType, Unit> function1) {
        this.$$changed = i;
        this.$onEdit = tabs;
        this.$onTabSelected = (l_2<ProfileTabType, Unit>) function1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        k_2 composer = (k_2) obj;
        // When the int argument's low two bits are 2 and composer.i() returns true, only
        // composer.D() runs and ProfileTabRow is not called.
        if ((((Number) obj2).intValue() & 3) != 2 || !composer.i()) {
            // $$changed is ProfileTabRow's first argument here, passed as is rather than through
            // b_2.j.
            int i = this.$$changed;
            ZA.c_2<ProfileV2TabDomain> tabs = this.$onEdit;
            l_2<ProfileTabType, Unit> function1 = this.$onTabSelected;
            ProfileScreenKt.ProfileTabRow(i, tabs, function1, null, composer, 0);
        } else {
            composer.D();
        }
        return Unit.INSTANCE;
    }
}
