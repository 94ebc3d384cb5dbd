/*
 * Turns one joined local row for a story into a plain feed value. The companion's from reads the
 * story entity, its joined user entity and an optional joined product entity, and copies their
 * fields into StoryEntryData with fresh UserEntryData, ProductEntryData and ReservationEntryData
 * values. List fields such as images, productIdList and tags are passed over from the story entity
 * as they are.
 */
package app.feed.entry

import co.dalleno.feed.data.source.local.model.view.StoryEntryView

/**
 * product holds at most one joined product, while productIdList carries the story's linked ids as
 * stored, where any item may be null; a story with several ids still yields a single product.
 */
data class StoryEntryData(
    val storyId: String,
    val user: UserEntryData,
    val images: List<String>,
    val product: ProductEntryData?,
    val productIdList: List<String?>,
    val likeCount: Int,
    val commentCount: Int,
    val isLike: Boolean,
    val description: String,
    val publishType: String,
    val isAllowComment: Boolean,
    val createdAt: Long,
    val tags: List<String>,
    val reservation: ReservationEntryData?,
) {
    companion object {
        // Builds the entry from the joined local database view
        fun from(entryView: StoryEntryView): StoryEntryData {
            return StoryEntryData(
                storyId = entryView.storyEntryEntity.storyId,
                user = entryView.userEntryEntity.let {
                    // The user mapping repeats the one in ShortsEntryData positionally, so a
                    // change to UserEntryData's parameters must be mirrored in both places.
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
                images = entryView.storyEntryEntity.images,
                product = entryView.productEntryEntity?.let {
                    // product is null when the view has no joined product entity, even if
                    // productIdList is not empty; arguments follow ProductEntryData's parameter
                    // order.
                    ProductEntryData(
                        it.productId,
                        it.name,
                        it.imageUrl,
                        it.price,
                        it.discountRate,
                    )
                },
                productIdList = entryView.storyEntryEntity.productIdList,
                likeCount = entryView.storyEntryEntity.likeCount,
                commentCount = entryView.storyEntryEntity.commentCount,
                isLike = entryView.storyEntryEntity.isLike,
                description = entryView.storyEntryEntity.description,
                publishType = entryView.storyEntryEntity.publishType,
                isAllowComment = entryView.storyEntryEntity.isAllowComment,
                createdAt = entryView.storyEntryEntity.createdAt,
                tags = entryView.storyEntryEntity.tags,
                reservation = entryView.storyEntryEntity.reservation?.let {
                    // The reservation is nested inside the story entity, stays null when absent,
                    // and maps field for field in ReservationEntryData's declaration order.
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
