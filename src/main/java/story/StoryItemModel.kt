package story

import app.story.domain2.StoryReservationDomain
import kotlinx.collections.immutable.ImmutableList as c_2

data class StoryItemModel(
    val storyId: String,
    val user: StoryUserModel,
    val imageUrls: c_2<String>,
    val product: StoryProductModel?,
    val productIdList: c_2<String>,
    val likeCount: Int,
    val commentCount: Int,
    val isLike: Boolean,
    val description: String,
    val publishType: String,
    val isAllowComment: Boolean,
    val createdAt: Long,
    val tags: c_2<String>,
    val reservation: StoryReservationDomain?,
)
