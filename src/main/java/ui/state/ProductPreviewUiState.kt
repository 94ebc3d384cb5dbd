/*
 * Product preview state; defaults are hidden, unshifted and an empty product.
 */
package ui.state

import app.ixroro.Product

data class ProductPreviewUiState(
    val isVisible : Boolean = false,
    val translateX : Float = 0f,
    val product : Product = Product("", "", "", "", false)
)
