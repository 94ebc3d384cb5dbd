/*
 * Maps a StoryData model into an immutable StoryDomain by copying each field and building nested
 * user, product and reservation domain objects. The mapper is a named companion object, so callers
 * can write StoryDomain.fromData(data) or StoryDomainMapper.fromData(data). A missing product or
 * reservation stays null instead of failing.
 */
package app.story.domain

import app.story.model.StoryData

data class StoryDomain(
    val storyId: String,
    val user: StoryUserDomain,
    val imageUrls: List<String>,
    val product: StoryProductDomain?,
    val productIdList: List<String>,
    val likeCount: Int,
    val commentCount: Int,
    val isLike: Boolean,
    val description: String,
    val publishType: String,
    val isAllowComment: Boolean,
    val createdAt: Long,
    val tags: List<String>,
    val reservation: StoryReservationDomain?,
) {
    /**
     * Naming the companion StoryDomainMapper does not change call sites; StoryDomain.fromData
     * still resolves to it.
     */
    companion object StoryDomainMapper {
        /**
         * Pure field-by-field mapping with no validation or formatting. List fields such as
         * imageUrls, productIdList and tags are passed as the same references, so the domain
         * object shares them with data. The user is always built, because data.user is read
         * directly.
         */
        fun fromData(data: StoryData): StoryDomain =
            StoryDomain(
                storyId = data.storyId,
                user =
                    StoryUserDomain(
                        userId = data.user.userId,
                        userName = data.user.userName,
                        profileUrl = data.user.profileUrl,
                        sellerGrade = data.user.sellerGrade,
                        isFollow = data.user.isFollow,
                        isLive = data.user.isLive,
                    ),
                imageUrls = data.imageUrls,
                product =
                    data.product?.let {
                        // Built only when data.product is non-null; the safe-call let otherwise
                        // yields null for product.
                        StoryProductDomain(
                            productId = it.productId,
                            productName = it.productName,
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
                reservation =
                    data.reservation?.let {
                        // Same null rule as product; the formatted day and time strings are copied
                        // exactly as received.
                        StoryReservationDomain(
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
