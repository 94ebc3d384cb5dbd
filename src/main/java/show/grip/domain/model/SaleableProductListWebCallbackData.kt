/*
 * Carries the data of a SALEABLE_PRODUCT_LIST web callback, a Param that wraps a list of item
 * strings. It passes that method and a null second argument to the WebCallbackData base.
 */
package show.grip.domain.model

import androidx.annotation.Keep

@Keep
data class SaleableProductListWebCallbackData(val param: Param = Param.INVALID) : WebCallbackData(WebCallbackMethod.SALEABLE_PRODUCT_LIST, null) {
    @Keep
    data class Param(val items: List<String> = emptyList()) {

        companion object {

            /**
             * This is the shared default with no items. Because Param is a data class, any Param
             * with an empty list equals INVALID.
             */
            val INVALID = Param()
        }
    }

    /**
     * Equality and hash look only at param, so state held in WebCallbackData plays no part.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is SaleableProductListWebCallbackData) {
            return false
        }
        val saleableProductListWebCallbackData = other
        return this.param == saleableProductListWebCallbackData.param
    }

    override fun hashCode(): Int {
        return this.param.hashCode()
    }

    override fun toString(): String {
        return "SaleableProductListWebCallbackData(param=" + this.param + ")"
    }
}
