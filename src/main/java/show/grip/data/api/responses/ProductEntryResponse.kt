/*
 * Holds one product entry's fields as received from an API, with prices kept as text and times as
 * Long values. Every field has a default, so an entry can be built from partial data, and an
 * absent nullable field stays null.
 */
package show.grip.data.api.responses

import androidx.annotation.Keep

/**
 * Keep stops code shrinking from removing or renaming the class and its members. JvmOverloads
 * gives Java callers constructors that omit trailing defaulted parameters, including a no-argument
 * one.
 */
@Keep
data class ProductEntryResponse @JvmOverloads constructor(
    val productId: String = "",
    val name: String = "",
    val imageUrl: String = "",
    val price: String = "",
    val discountRate: String? = null,
    val livePrice: Boolean = false,
    val live: Boolean = false,
    val costPrice: String = "",
    val freeDelivery: Boolean = false,
    val soldout: Boolean = false,
    val reviewScore: Float = 0.0f,
    val reviewCount: Int = 0,
    val introduction: String? = null,
    val startAt: Long = 0,
    val endAt: Long = 0,
    val couponPrice: String? = null,
    val reviewSeq: Long? = null,
    val review: String? = null,
    val userName: String? = null,
    val liveSellingEndAt: Long = 0,
    val overseasDirect: Boolean = false,
    val flash: Boolean = false,
    val salesCount: String? = null,
    val couponInfo: String? = null,
    val profileUrl: String? = null,
    val userId: String? = null
)
