package show.grip.domain.model

import androidx.annotation.Keep

/**
 * The values the server suggests for a new flash product.
 */
@Keep
data class PrepareBelteFen(
    val productName: String?,
    val endAtType: String,
    val stockCount: Int?,
    val price: Long?,
    val imageUrl: String?,
    val detailImageUrlList: List<String>?,
    val categoryName: String?,
)
