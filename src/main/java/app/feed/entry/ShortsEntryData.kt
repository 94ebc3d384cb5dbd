/*
 * Turns one joined local row for a shorts entry into a plain feed value. The companion's from
 * reads the shorts entity, its joined user entity and an optional joined product entity, and
 * copies their fields into ShortsEntryData, UserEntryData, ProductEntryData and
 * ReservationEntryData. Every nested value is constructed here from entity fields, so the result
 * holds no entity type.
 */
package app.feed.entry

import co.dalleno.feed.data.source.local.model.view.ShortsEntryView

/**
 * activatedProduct is null when the view has no joined product entity, and reservation is null
 * when the shorts entity carries none; owner is always built, since userEntryEntity is read
 * without a null check.
 */
data class ShortsEntryData(
    val shortsId: String,
    val description: String,
    val playbackUrl: String,
    val coverUrl: String,
    val createdAt: Long,
    val viewCount: Long,
    val activatedProduct: ProductEntryData?,
    val owner: UserEntryData,
    val reservation: ReservationEntryData?,
) {
    companion object {
        // Builds the entry from the joined local database view
        fun from(entryView: ShortsEntryView): ShortsEntryData {
            return ShortsEntryData(
                shortsId = entryView.shortsEntryEntity.shortsId,
                description = entryView.shortsEntryEntity.description,
                playbackUrl = entryView.shortsEntryEntity.playbackUrl,
                coverUrl = entryView.shortsEntryEntity.coverUrl,
                createdAt = entryView.shortsEntryEntity.createdAt,
                viewCount = entryView.shortsEntryEntity.viewCount,
                activatedProduct = entryView.productEntryEntity?.let {
                    // Arguments are positional, so they must follow ProductEntryData's parameter
                    // order; reordering that class could silently swap values of the same type.
                    ProductEntryData(
                        it.productId,
                        it.name,
                        it.imageUrl,
                        it.price,
                        it.discountRate,
                    )
                },
                owner = entryView.userEntryEntity.let {
                    // let only scopes the user entity here; the twelve positional arguments match
                    // UserEntryData's declaration order, where swapping same-typed pairs such as
                    // isMonthlySeller and isLive would still compile but mislabel data.
                    UserEntryData(
                        it.userId,
                        it.userTag,
                        it.userName,
                        it.profileUrl,
                        it.isMonthlySeller,
                        it.isLive,
                        it.followerCount,
                        it.categoryName,
                        it.sellerGrade,
                        it.introduceText,
                        it.isNewbie,
                        it.isFollowed,
                    )
                },
                reservation = entryView.shortsEntryEntity.reservation?.let {
                    // The reservation is nested inside the shorts entity rather than joined by the
                    // view, and maps field for field in ReservationEntryData's declaration order.
                    ReservationEntryData(
                        it.reservationId,
                        it.hasContent,
                        it.contentId,
                        it.contentType,
                        it.scheduledAt,
                        it.formattedScheduledTime,
                        it.formattedScheduledDay,
                    )
                }
            )
        }
    }
}
