/*
 * Holds two bodies in one class, chosen by $default. Mode 0 passes a SellerReviewStats'
 * roundedAverage and reviewCount to ProfileScreenKt.FollowerCount. Other modes build a
 * DeferredAction around a Function0 and hand it to t0.C_2.b with the secondTextButton style. Both
 * bodies call composer.D() instead when the int argument's low two bits are 2 and composer.i()
 * returns true.
 */
package profile2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import app.domain.SellerReviewStats;
import app.viewmodel.factory2.DeferredAction;
import kotlin.Unit;
import w0.k_2;

public final class ProfileSwitchLambda implements Function2 {
    public final Object $content;
    public final int $default;

    public ProfileSwitchLambda(Object obj, int i) {
        this.$default = i;
        this.$content = obj;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // $default selects which body runs: 0 treats $content as SellerReviewStats, any other
        // value treats it as an Function0 provider.
        switch (this.$default) {
            case 0:
                k_2 composer = (k_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.i()) {
                    SellerReviewStats sellerReviewStats = (SellerReviewStats) this.$content;
                    double average = sellerReviewStats.roundedAverage;
                    // Null is passed for the third argument and 0 as the final int.
                    ProfileScreenKt.FollowerCount(average, sellerReviewStats.reviewCount, null, composer, 0);
                } else {
                    composer.D();
                }
                return Unit.INSTANCE;
            default:
                k_2 composer2 = (k_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer2.i()) {
                    // The L call with a fixed int comes before the K, v and o steps, and F comes
                    // after them; the branch keeps the two paired around the cache steps.
                    composer2.L(-1659856306);
                    Function0 provider = (Function0) this.$content;
                    boolean changed = composer2.K(provider);
                    Object cached = composer2.v();
                    // A new DeferredAction(provider, 12) is built and stored through o only when K
                    // reports true or v returns k_2.a_2.a. Otherwise the value from v is reused.
                    if (changed || cached == k_2.a_2.a) {
                        cached = new DeferredAction(provider, 12);
                        composer2.o(cached);
                    }
                    Function0 provider2 = (Function0) cached;
                    composer2.F();
                    // The cached DeferredAction is the first argument; the remaining arguments are
                    // fixed values.
                    t0.C_2.b(provider2, null, false, null, null, null, null, null, null, app.compose.ui.TextButtonStyles.secondTextButton, composer2, 805306368, 510);
                } else {
                    composer2.D();
                }
                return Unit.INSTANCE;
        }
    }
}
