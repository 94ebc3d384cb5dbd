/*
 * Holds one story as kept in StoryState.Done: its author, images, an optional product plus product
 * ids, like and comment counts, flags, tags and an optional reservation.
 */
package story

import app.story.domain2.StoryReservationDomain
import kotlinx.collections.immutable.ImmutableList

/**
 * Lists are ImmutableList, so holders of this model cannot change them.
 */
data class StoryItemModel(
    val storyId: String,
    val user: StoryUserModel,
    val imageUrls: ImmutableList<String>,
    val product: StoryProductModel?,
    val productIdList: ImmutableList<String>,
    val likeCount: Int,
    val commentCount: Int,
    val isLike: Boolean,
    val description: String,
    val publishType: String,
    val isAllowComment: Boolean,
    val createdAt: Long,
    val tags: ImmutableList<String>,
    val reservation: StoryReservationDomain?,
)
