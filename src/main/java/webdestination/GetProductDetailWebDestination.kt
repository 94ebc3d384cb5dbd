package webdestination

import show.grip.domain.model.Referrer
import show.grip.domain.model.WebDestinationType
import show.grip.presentation.web.fullscreen.v1.WebDestinationSource

/** The full-screen product detail page of [productId], opened from [referrer]. */
class GetProductDetailWebDestination : WebDestinationSource {
    lateinit var productId: String
    var referrer: Referrer = Referrer.None

    override val webDestinationType: WebDestinationType
        get() = WebDestinationType.ProductDetail(productId, referrer)
}
