/*
 * Converts the story entries that StoryRepository.getEntry returns for a user into lists of
 * StoryDomain. getEntry is called when invoke runs, but the conversion runs only as the returned
 * flow is collected. Each emitted list becomes a new list of the same size and order. Each entry
 * is copied field by field, and its nested user, product and reservation are copied into their
 * domain types.
 */
package profile4

import app.story.domain2.StoryDomain
import app.story.domain2.StoryProductDomain
import app.story.domain2.StoryReservationDomain
import app.story.domain2.StoryUserDomain
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import app.story.repository.StoryRepository

class GetProfileStoriesUseCase(private val repository: StoryRepository) {
    /**
     * userId is passed unchanged to getEntry; an empty list emitted upstream becomes an empty list
     * downstream.
     */
    suspend operator fun invoke(userId: String): Flow<List<StoryDomain>> {
        // The outer map is Flow.map, applied once per emission; the inner it.map is the List map
        // over that emission's entries.
        return repository.getEntry(userId).map {
            // user is converted without a null check, but product and reservation use ?.let, so a
            // missing one stays null. For example, an emission of 3 entries where one has no
            // product yields 3 StoryDomain objects, and only that one has product set to null.
            it.map { data ->
                StoryDomain(
                    storyId = data.storyId,
                    user = data.user.let { user ->
                        StoryUserDomain(
                            userId = user.userId,
                            userName = user.userName,
                            profileUrl = user.profileUrl,
                            sellerGrade = user.sellerGrade,
                            isLive = user.isLive,
                            isFollow = user.isFollow,
                        )
                    },
                    imageUrls = data.imageUrls,
                    product = data.product?.let { product ->
                        StoryProductDomain(
                            productId = product.productId,
                            productName = product.productName,
                            imageUrl = product.imageUrl,
                            price = product.price,
                            discountRate = product.discountRate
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
                    reservation = data.reservation?.let { reservation ->
                        StoryReservationDomain(
                            reservationId = reservation.reservationId,
                            hasContent = reservation.hasContent,
                            contentId = reservation.contentId,
                            contentType = reservation.contentType,
                            scheduledAt = reservation.scheduledAt,
                            formattedScheduledTime = reservation.formattedScheduledTime,
                            formattedScheduledDay = reservation.formattedScheduledDay,
                        )
                    }
                )
            }
        }
    }
}
