/*
 * Builds the cart destination on each read from whichever referrer was set last; if none was set,
 * it carries Referrer.None.
 */
package webdestination

import show.grip.domain.model.Referrer
import show.grip.domain.model.WebDestinationType
import show.grip.presentation.web.fullscreen.v1.WebDestinationSource

/** The full-screen cart page, opened from [referrer]. */
class GetFullscreenCartWebDestination : WebDestinationSource {
    var referrer: Referrer = Referrer.None

    override val webDestinationType: WebDestinationType
        get() = WebDestinationType.Cart(referrer)
}
