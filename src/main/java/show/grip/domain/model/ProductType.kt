/*
 * Product kinds with integer codes; each is-helper tests for exactly one kind, so NORMAL gives
 * false from all three.
 */
package show.grip.domain.model

import androidx.annotation.Keep

@Keep
enum class ProductType(val code: Int) {
    NORMAL(0),
    FLASH_PRODUCT(1),
    GROUP_BUYING(2),
    STORE_FIRST_PURCHASE(3),
    ;

    fun isFlash(): Boolean {
        return this == FLASH_PRODUCT
    }

    fun isGroupBuying(): Boolean {
        return this == GROUP_BUYING
    }

    fun isStoreFirstPurchase(): Boolean {
        return this == STORE_FIRST_PURCHASE
    }

    companion object
}
