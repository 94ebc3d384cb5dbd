package productnavigation

import app.model7.ContentProductIntroDomain
import app.model7.ProductIntroDomain

/**
 * The product before [product] in the content's product order, or null for the first one.
 */
internal fun PrevProductFinder() =
    fun(
        contentProduct: ContentProductIntroDomain,
        product: ProductIntroDomain
    ): ProductIntroDomain? {
        return contentProduct.lazyIntro.value.run {
            getOrNull(indexOf(product) - 1)
        }
    }
