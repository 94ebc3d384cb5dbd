/*
 * Maps a StoryDomain to the StoryItemModel the story tab shows, field for field. Lists become
 * immutable lists, the user's isFollow becomes isFollowed, and a null product or reservation stays
 * null.
 */
package story

import app.story.domain.StoryDomain
import app.story.domain2.StoryReservationDomain
import kotlinx.collections.immutable.toImmutableList

/** The story as the profile's story tab shows it; every field is carried over as it is. */
fun StoryDomain.toModel(): StoryItemModel = StoryItemModel(
    storyId = storyId,
    user = StoryUserModel(
        userId = user.userId,
        userName = user.userName,
        profileUrl = user.profileUrl,
        sellerGrade = user.sellerGrade,
        isFollowed = user.isFollow,
        isLive = user.isLive,
    ),
    imageUrls = imageUrls.toImmutableList(),
    product = product?.let {
        // The arguments are positional, so their order must match StoryProductModel's parameters.
        StoryProductModel(it.productId, it.productName, it.imageUrl, it.price, it.discountRate)
    },
    productIdList = productIdList.toImmutableList(),
    likeCount = likeCount,
    commentCount = commentCount,
    isLike = isLike,
    description = description,
    publishType = publishType,
    isAllowComment = isAllowComment,
    createdAt = createdAt,
    tags = tags.toImmutableList(),
    reservation = reservation?.let {
        // The reservation is rebuilt as a StoryReservationDomain by position, so the argument
        // order must match its constructor.
        StoryReservationDomain(
            it.reservationId, it.hasContent, it.contentId, it.contentType, it.scheduledAt,
            it.formattedScheduledTime, it.formattedScheduledDay,
        )
    },
)
