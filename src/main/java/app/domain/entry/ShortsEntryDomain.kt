package app.domain.entry

import app.feed.entry.ShortsEntryData

/**
 * As a data class, its equality and hashCode compare all nine constructor properties.
 */
data class ShortsEntryDomain(
    val shortsId: String,
    val description: String,
    val playbackUrl: String,
    val coverUrl: String,
    val createdAt: Long,
    val viewCount: Long,
    val activatedProduct: ProductEntryDomain?,
    val owner: UserEntryDomain,
    val reservation: ReservationEntryDomain?,
) {
    object Mapper {
        /**
         * The owner is non-null and always mapped. Its twelve fields are copied with the same
         * construction that StoryEntryDomain.Mapper uses, so a field added to UserEntryDomain must
         * be set in both mappers.
         */
        fun toDomain(data: ShortsEntryData): ShortsEntryDomain {
            return ShortsEntryDomain(
                shortsId = data.shortsId,
                description = data.description,
                playbackUrl = data.playbackUrl,
                coverUrl = data.coverUrl,
                createdAt = data.createdAt,
                viewCount = data.viewCount,
                activatedProduct = data.activatedProduct?.let {
                    // A null activatedProduct stays null through ?.let. Otherwise its five fields
                    // are copied into a new ProductEntryDomain.
                    ProductEntryDomain(
                        productId = it.productId,
                        name = it.name,
                        imageUrl = it.imageUrl,
                        price = it.price,
                        discountRate = it.discountRate,
                    )
                },
                owner = UserEntryDomain(
                    userId = data.owner.userId,
                    userTag = data.owner.userTag,
                    userName = data.owner.userName,
                    profileUrl = data.owner.profileUrl,
                    isMonthlySeller = data.owner.isMonthlySeller,
                    isLive = data.owner.isLive,
                    followerCount = data.owner.followerCount,
                    categoryName = data.owner.categoryName,
                    sellerGrade = data.owner.sellerGrade,
                    introduceText = data.owner.introduceText,
                    isNewbie = data.owner.isNewbie,
                    isFollowed = data.owner.isFollowed,
                ),
                reservation = data.reservation?.let {
                    // Reservation follows the same null rule: absent data gives a null
                    // reservation, never an empty ReservationEntryDomain.
                    ReservationEntryDomain(
                        reservationId = it.reservationId,
                        hasContent = it.hasContent,
                        contentId = it.contentId,
                        contentType = it.contentType,
                        scheduledAt = it.scheduledAt,
                        formattedScheduledTime = it.formattedScheduledTime,
                        formattedScheduledDay = it.formattedScheduledDay,
                    )
                },
            )
        }
    }
}
