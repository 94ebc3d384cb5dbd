package app.following.stories

import android.content.Context
import adapter.BindingModelListAdapter
import app.main.navigation.SellerGradeDrawableMapper
import app.model4.DrawableDetailState
import show.grip.domain.model.FollowingStoryEntry
import util.toDrawable

/**
 * One story tile; its stable id is the story id.
 */
data class FollowingStoryEntryItem(
    val context: Context,
    val index: Int,
    val story: FollowingStoryEntry,
    val marginEnd: Int,
    val onProfileImageClicked: (userId: String, storyId: String) -> Unit,
    val onFollowingStoryClicked: (storyId: String, index: Int) -> Unit,
    val onSellerNameClicked: (sellerId: String, storyId: String) -> Unit
) : BindingModelListAdapter.BindingModel<Any> {
    private val storyId = story.storyId
    private val sellerGradeIcon = SellerGradeDrawableMapper(context)

    private val itemState = object : DrawableDetailState {

        override val marginEnd = this@FollowingStoryEntryItem.marginEnd
        override val userName = story.userName
        // Missing URLs become empty strings, and hasImage treats null and empty alike.
        override val imageUrl = story.imageUrl ?: ""
        override val profileUrl = story.profileUrl ?: ""
        override val live = story.live
        override val createdAt = story.createdAt

        override val icon = sellerGradeIcon.getGradeDrawable(
            story.sellerGrade
        ).toDrawable()

        override val description = story.description
        override val hasImage = !story.imageUrl.isNullOrEmpty()
        // A zero count sets the flag, but the count text is still produced, e.g. "0".
        override val noLikes = story.likeCount == 0
        override val likeCountText = story.likeCount.toString()
        override val noComments = story.commentCount == 0
        override val commentCountText = story.commentCount.toString()

        // Callback names differ from the handlers they fire: refresh opens the profile image
        // action.
        override fun refresh() {
            onProfileImageClicked(story.userId, story.storyId)
        }

        // dismiss forwards to the seller-name handler with the author's user id.
        override fun dismiss() {
            onSellerNameClicked(story.userId, story.storyId)
        }

        // hide reports a story click together with its position in the carousel.
        override fun hide() {
            onFollowingStoryClicked(story.storyId, index)
        }
    }

    override val stableId: Any get() = storyId
    override fun getModel() = itemState

    override fun toString() =
        "FollowingStoryViewModel(context=$context, index=$index, story=$story, marginEnd=$marginEnd" +
            ", onProfileImageClicked=$onProfileImageClicked, onFollowingStoryClicked=$onFollowingStoryClicked" +
            ", onSellerNameClicked=$onSellerNameClicked)"
}
