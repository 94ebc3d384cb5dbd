/*
 * Carries a chosen category's sequence number and name as callback data for
 * PRODUCT_CATEGORY_FILTER; each no-argument constructor builds it from the shared INVALID
 * placeholder.
 */
package show.grip.domain.model

import androidx.annotation.Keep

@Keep
data class ProductCategoryFilterWebCallbackData(val param: Param) :
    WebCallbackData(
        method = WebCallbackMethod.PRODUCT_CATEGORY_FILTER
    ) {
    @Keep
    data class Param(
        val categorySeq: Long,
        val categoryName: String
    ) {
        constructor() : this(0L, "")

        companion object {
            val INVALID = Param()
        }
    }

    constructor() : this(Param.INVALID)
}
