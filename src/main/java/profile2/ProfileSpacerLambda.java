/*
 * Holds one int and, on invoke, calls ProfileScreenKt.ProfileLoadingIndicator with b_2.j of that
 * int with bit 0 set, followed by the k_2 argument.
 */
package profile2;

import Cz.b_2;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import w0.k_2;

public final class ProfileSpacerLambda implements Function2 {
    public final int $$changed;

    public ProfileSpacerLambda(int i) {
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        ProfileScreenKt.ProfileLoadingIndicator(b_2.j(this.$$changed | 1), (k_2) obj);
        return Unit.INSTANCE;
    }
}
