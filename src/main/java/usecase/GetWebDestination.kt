package usecase

import show.grip.domain.model.WebDestinationType
import show.grip.presentation.web.fullscreen.v1.WebDestinationSource

/** A web screen's page given by its navigation arguments ([setArgs]). */
class GetWebDestination : WebDestinationSource {
    override lateinit var webDestinationType: WebDestinationType

    fun setArgs(args: WebDestinationType) {
        webDestinationType = args
    }
}
