/*
 * Passes the dueDateOrderRate of a captured ServiceQualityInfo to D3_2.b with fixed values from
 * l1.b_2.a, B1.i_2 and u1.n_2.h, unless the invocation's int and composer.i() select composer.D().
 */
package profile2;

import kotlin.jvm.functions.Function2;
import app.domain.ServiceQualityInfo;
import o0.D3_2;
import kotlin.Unit;
import w0.k_2;

public final class ProfileNameLambda implements Function2 {
    public final ServiceQualityInfo $profile;

    public ProfileNameLambda(ServiceQualityInfo serviceQualityInfo) {
        this.$profile = serviceQualityInfo;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        k_2 composer = (k_2) obj;
        // With low two bits of 2 and composer.i() true, D3_2.b is skipped. ProfileTitleLambda's
        // mode 0 makes the same D3_2.b call with inquiryReplyRate instead.
        if ((((Number) obj2).intValue() & 3) != 2 || !composer.i()) {
            D3_2.b(this.$profile.dueDateOrderRate, null, l1.b_2.a(2131100443, composer), B1.i_2.g(16), null, u1.n_2.h, null, 0L, null, null, B1.i_2.f(18.75), 0, false, 0, 0, null, null, composer, 199680, 6, 130002);
        } else {
            composer.D();
        }
        return Unit.INSTANCE;
    }
}
