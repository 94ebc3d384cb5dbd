/*
 * Serves two different calls from one class, chosen by $default, which each constructor fixes. The
 * SellerReviewStats constructor sets mode 0, so invoke calls ProfileScreenKt.ProfileSections. The
 * HomeLiveReservationItemModel constructor sets mode 1, so invoke calls
 * BenefitComposables.BenefitActionIcon. $popover and $complianceState are typed Object so they can
 * hold either mode's values, and invoke casts them back to match the mode.
 */
package profile2;

import Cz.b_2;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.f_2;
import app.domain.SellerReviewStats;
import app.domain.ServiceQualityInfo;
import app.home.reservation.BenefitComposables;
import app.home2.HomeLiveReservationItemModel;
import kotlin.Unit;
import w0.k_2;

public final class ProfileDispatchLambda implements Function2 {
    /**
     * Holds a ServiceQualityInfo in mode 0 and a second Function0 in mode 1. A value that does not
     * match $default fails at the cast in invoke.
     */
    public final Object $complianceState;
    /**
     * Is 0 or 1, set only by the constructors. The switch in invoke sends any value other than 0
     * to the BenefitActionIcon branch.
     */
    public final int $default;
    public final int $$changed;
    public final f_2 $modifier;
    public final Function0 $onMoreClick;
    /**
     * Holds a SellerReviewStats in mode 0 and a HomeLiveReservationItemModel in mode 1.
     */
    public final Object $popover;

    public ProfileDispatchLambda(SellerReviewStats sellerReviewStats, ServiceQualityInfo serviceQualityInfo, Function0 provider, f_2 modifier, int i) {
        this.$default = 0;
        this.$popover = sellerReviewStats;
        this.$complianceState = serviceQualityInfo;
        this.$onMoreClick = provider;
        this.$modifier = modifier;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$default) {
            case 0:
                k_2 composer = (k_2) obj;
                ((Integer) obj2).getClass();
                // Both branches give b_2.j the stored $$changed with bit 0 set and pass the result
                // as the final argument.
                int iUpdateChangedFlags = b_2.j(this.$$changed | 1);
                Function0 provider = this.$onMoreClick;
                f_2 modifier = this.$modifier;
                ProfileScreenKt.ProfileSections((SellerReviewStats) this.$popover, (ServiceQualityInfo) this.$complianceState, provider, modifier, composer, iUpdateChangedFlags);
                break;
            default:
                k_2 composer2 = (k_2) obj;
                ((Integer) obj2).getClass();
                int iUpdateChangedFlags2 = b_2.j(this.$$changed | 1);
                // In mode 1, $onMoreClick is the first Function0 argument and the provider held in
                // $complianceState is the second, matching the provider and provider2 order of the
                // constructor.
                Function0 provider2 = (Function0) this.$complianceState;
                f_2 modifier2 = this.$modifier;
                BenefitComposables.BenefitActionIcon((HomeLiveReservationItemModel) this.$popover, this.$onMoreClick, provider2, modifier2, composer2, iUpdateChangedFlags2);
                break;
        }
        return Unit.INSTANCE;
    }

    public ProfileDispatchLambda(HomeLiveReservationItemModel homeLiveReservationItemModel, Function0 provider, Function0 provider2, f_2 modifier, int i) {
        this.$default = 1;
        this.$popover = homeLiveReservationItemModel;
        this.$onMoreClick = provider;
        this.$complianceState = provider2;
        this.$modifier = modifier;
        this.$$changed = i;
    }
}
