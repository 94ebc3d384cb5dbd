/*
 * Both modes skip their call and run composer.D() when the int argument's low two bits are 2 and
 * composer.i() returns true. Mode 0 uses the same fixed D3_2.b styling values as
 * ProfileNameLambda.
 */
package profile2;

import kotlin.jvm.functions.Function2;
import app.domain.ServiceQualityInfo;
import o0.D3_2;
import kotlin.Unit;
import w0.k_2;

/**
 * Mode 0 renders a ServiceQualityInfo rate; any other mode forwards to a wrapped Function2 stored in
 * $content.
 */
public final class ProfileTitleLambda implements Function2 {
    public final Object $content;
    public final int $default;

    /**
     * The constructor does not check obj against the mode. A ServiceQualityInfo with a nonzero
     * mode, or a Function2 with mode 0, fails at the cast in invoke.
     */
    public ProfileTitleLambda(Object obj, int i) {
        this.$default = i;
        this.$content = obj;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$default) {
            case 0:
                k_2 composer = (k_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.i()) {
                    ServiceQualityInfo serviceQualityInfo = (ServiceQualityInfo) this.$content;
                    // inquiryReplyRate is the first argument, and the remaining arguments are
                    // fixed values.
                    D3_2.b(serviceQualityInfo.inquiryReplyRate, null, l1.b_2.a(2131100443, composer), B1.i_2.g(16), null, u1.n_2.h, null, 0L, null, null, B1.i_2.f(18.75), 0, false, 0, 0, null, null, composer, 199680, 6, 130002);
                } else {
                    composer.D();
                }
                return Unit.INSTANCE;
            default:
                k_2 composer2 = (k_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer2.i()) {
                    // The wrapped Function2 receives the k_2 argument and 0 as its int, not this
                    // invocation's int.
                    Integer flags = 0;
                    ((Function2) this.$content).invoke(composer2, flags);
                } else {
                    composer2.D();
                }
                return Unit.INSTANCE;
        }
    }
}
