/*
 * Holds one shorts curation entry with its product stored as flat nullable fields, and converts it
 * to the domain ShortsCurationEntry. The product fields are rebuilt into a nested product there.
 */
package show.grip.data.database.entities

import androidx.annotation.Keep
import show.grip.domain.model.ShortsActivatedProduct
import show.grip.domain.model.ShortsCurationEntry

@Keep
data class ShortsCurationEntryEntity(
    val entryId: Long,
    val shortId: String,
    val title: String,
    val userName: String,
    val profileUrl: String?,
    val coverUrl: String,
    val playbackUrl: String,
    val productId: String?,
    val productName: String?,
    val productImageUrl: String?,
    val productPrice: String?,
    val productDiscountRate: String?,
    val userId: String
) {
    /**
     * entryId is not passed to the model.
     */
    fun toModel(): ShortsCurationEntry = ShortsCurationEntry(
        shortId,
        title,
        userName,
        profileUrl,
        coverUrl,
        playbackUrl,
        productId?.let {
            // A product is built only when productId is non-null, and any missing detail becomes
            // an empty string. A row with productId set but productName null still yields a
            // product.
            ShortsActivatedProduct(
                it,
                productName ?: "",
                productImageUrl ?: "",
                productPrice ?: "",
                productDiscountRate ?: "",
            )
        },
        userId
    )
}
