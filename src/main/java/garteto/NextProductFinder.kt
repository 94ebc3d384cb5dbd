/*
 * Builds a finder that returns the product after the given one in the content's lazily loaded
 * intro list, or null past the end.
 */
package garteto

import app.model7.ContentProductIntroDomain
import app.model7.ProductIntroDomain

internal fun NextProductFinder() =
    fun(
        contentProduct: ContentProductIntroDomain,
        product: ProductIntroDomain
    ): ProductIntroDomain? {
        return contentProduct.lazyIntro.value.run {
            getOrNull(indexOf(product) + 1)
        }
    }
