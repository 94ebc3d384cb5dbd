package show.grip.presentation.timedeal

/** A product's code (its product id), as the product detail page takes it. */
data class ProductCode(val code: String)
