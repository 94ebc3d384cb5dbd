/*
 * Wraps BoosterBannerDomain.fromModel as a function object that turns one banner data model into
 * its domain form.
 */
package booster.usecases

import booster.domain.BoosterBannerDomain
import co.dalleno.booster.data.model.BoosterBannerData

class BoosterSummaryMapper : Function1<BoosterBannerData, BoosterBannerDomain> {

    override fun invoke(banner: BoosterBannerData): BoosterBannerDomain {
        return BoosterBannerDomain.fromModel(banner)
    }
}
