package product

import show.grip.domain.model.Referrer

/** A request to open a product's detail, with the page it was opened from. */
data class ProductEvent(val productId: String, val referrer: Referrer)
