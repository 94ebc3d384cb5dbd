/*
 * Holds one curated shorts entry as the API returns it and turns it into the database entity, with
 * the caller supplying the entryId, which the response itself does not carry.
 */
package show.grip.data.api.responses

import androidx.annotation.Keep
import show.grip.data.database.entities.ShortsCurationEntryEntity

@Keep
data class ShortsCurationEntryResponse(
    val shortsId: String = "",
    val title: String = "",
    val userId: String = "",
    val userName: String = "",
    val profileUrl: String? = null,
    val coverUrl: String = "",
    val playbackUrl: String = "",
    val activatedProduct: ShortsActivatedProductResponse? = null
) {
    /**
     * Fields keep their names, except shortsId, which is stored as shortId. With no
     * activatedProduct, all five product columns are null.
     */
    fun toEntity(entryId: Long): ShortsCurationEntryEntity =
        ShortsCurationEntryEntity(
            entryId = entryId,
            shortId = shortsId,
            title = title,
            userName = userName,
            profileUrl = profileUrl,
            coverUrl = coverUrl,
            playbackUrl = playbackUrl,
            productId = activatedProduct?.productId,
            productName = activatedProduct?.name,
            productImageUrl = activatedProduct?.imageUrl,
            productPrice = activatedProduct?.price,
            productDiscountRate = activatedProduct?.discountRate,
            userId = userId
        )
}
