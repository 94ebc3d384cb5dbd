package profile2;

import Fz.l_2;
import Fz.p_2;
import app.domain.ProfileTabType;
import app.domain.ProfileV2TabDomain;
import rz.I_2;
import w0.k_2;

/**
 * Content lambda rendering ProfileTabRow; the leading int is captured from the caller and passed
 * first.
 */
public final class ProfileListLambda implements p_2 {
    public final int $$changed;
    public final ZA.c_2<ProfileV2TabDomain> $onEdit;
    public final l_2<ProfileTabType, I_2> $onTabSelected;

    public ProfileListLambda(int i, ZA.c_2<ProfileV2TabDomain> tabs, l_2<? super ProfileTabType, I_2> function1) {
        this.$$changed = i;
        this.$onEdit = tabs;
        this.$onTabSelected = (l_2<ProfileTabType, I_2>) function1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        k_2 composer = (k_2) obj;
        // When nothing changed and skipping is allowed, the tab row is not recomposed.
        if ((((Number) obj2).intValue() & 3) != 2 || !composer.i()) {
            int i = this.$$changed;
            ZA.c_2<ProfileV2TabDomain> tabs = this.$onEdit;
            l_2<ProfileTabType, I_2> function1 = this.$onTabSelected;
            // The changed flag 0 and a null modifier are passed, so the tab row computes its own
            // change state and uses its default modifier.
            ProfileScreenKt.ProfileTabRow(i, tabs, function1, null, composer, 0);
        } else {
            composer.D();
        }
        return I_2.a;
    }
}
