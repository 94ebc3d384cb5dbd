/*
 * Handles a banner tap by passing its scheme, if any, to selneNo.handleUriString and then
 * reporting a click for its bannerId.
 */
package show.grip.presentation.main.discover.experiment

import usecase.BannerEvents
import show.grip.domain.model.BandBanner

class HandleBannerClick : (BandBanner) -> Unit {

    lateinit var model: ExperimentDiscoverViewModel

    constructor(model: ExperimentDiscoverViewModel) : super() {
        this.model = model
    }

    override fun invoke(p0: BandBanner) {
        p0.scheme?.let { scheme ->
            model.selneNo.handleUriString(scheme)
        }
        // The click event is sent even when scheme is null.
        model.bannerEventUseCase.execute(BannerEvents.Click(p0.bannerId)).s()
    }
}
