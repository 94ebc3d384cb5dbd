package app.domain.entry

import app.feed.entry.StoryEntryData

/**
 * productIdList allows null elements and is kept apart from the single nullable product. The
 * mapper never derives one from the other.
 */
data class StoryEntryDomain(
    val storyId: String,
    val user: UserEntryDomain,
    val images: List<String>,
    val product: ProductEntryDomain?,
    val productIdList: List<String?>,
    val likeCount: Int,
    val commentCount: Int,
    val isLike: Boolean,
    val description: String,
    val publishType: String,
    val isAllowComment: Boolean,
    val createdAt: Long,
    val tags: List<String>,
    val reservation: ReservationEntryDomain?,
) {
    object Mapper {
        /**
         * The user is non-null and always mapped. This UserEntryDomain construction repeats the
         * one in ShortsEntryDomain.Mapper, so both must change together when that class gains or
         * loses a field.
         */
        fun toDomain(data: StoryEntryData): StoryEntryDomain {
            return StoryEntryDomain(
                storyId = data.storyId,
                user = UserEntryDomain(
                    userId = data.user.userId,
                    userTag = data.user.userTag,
                    userName = data.user.userName,
                    profileUrl = data.user.profileUrl,
                    isMonthlySeller = data.user.isMonthlySeller,
                    isLive = data.user.isLive,
                    followerCount = data.user.followerCount,
                    categoryName = data.user.categoryName,
                    sellerGrade = data.user.sellerGrade,
                    introduceText = data.user.introduceText,
                    isNewbie = data.user.isNewbie,
                    isFollowed = data.user.isFollowed,
                ),
                images = data.images,
                product = data.product?.let {
                    // A missing product maps to null rather than a placeholder. When a product is
                    // present, its five fields are copied as they are.
                    ProductEntryDomain(
                        productId = it.productId,
                        name = it.name,
                        imageUrl = it.imageUrl,
                        price = it.price,
                        discountRate = it.discountRate,
                    )
                },
                productIdList = data.productIdList,
                likeCount = data.likeCount,
                commentCount = data.commentCount,
                isLike = data.isLike,
                description = data.description,
                publishType = data.publishType,
                isAllowComment = data.isAllowComment,
                createdAt = data.createdAt,
                tags = data.tags,
                reservation = data.reservation?.let {
                    // This duplicates the shorts reservation mapping: null stays null, and both
                    // formatted schedule strings are copied rather than recomputed from
                    // scheduledAt.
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
