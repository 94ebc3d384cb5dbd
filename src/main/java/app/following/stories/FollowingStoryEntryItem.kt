/*
 * Adapts one following-story entry into a drawable detail state for a carousel tile. The state's
 * getters read the entry's fields, and its three click areas are routed to the card's callbacks. A
 * seller-grade mapper is built from the context once per item, and the story id serves as the
 * stable id.
 */
package app.following.stories

import android.content.Context
import adapter.BindingModelListAdapter
import app.main.navigation.SellerGradeDrawableMapper
import app.model4.DrawableDetailState
import show.grip.domain.model.FollowingStoryEntry
import app.common2.toDrawable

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

    /**
     * An anonymous object created once per item, so the story and the callbacks it uses stay
     * captured from this item.
     */
    private val itemState = object : DrawableDetailState {

        override fun getMarginEnd() = this@FollowingStoryEntryItem.marginEnd
        override fun getFooterLabel() = story.userName
        // Missing URLs become empty strings, and cardVisible treats null and empty alike.
        override fun getBannerImageUrl() = story.imageUrl ?: ""
        override fun getStarImageUrl() = story.profileUrl ?: ""
        override fun iconsVisible() = story.live
        override fun getCreatedAt() = story.createdAt

        // Maps the seller grade through the context-bound mapper and converts the result with
        // toDrawable on each call.
        override fun getIconDrawable() = sellerGradeIcon.getGradeDrawable(
            story.sellerGrade
        ).toDrawable()

        override fun getDescription() = story.description
        override fun cardVisible() = !story.imageUrl.isNullOrEmpty()
        // The summary shows only when likeCount is zero, yet getRatingValue still yields its text,
        // for example "0".
        override fun summaryVisible() = story.likeCount == 0
        override fun getRatingValue() = story.likeCount.toString()
        // Likewise, the title view is visible only at zero comments, while getPriceValue gives the
        // comment count as text.
        override fun titleVisible() = story.commentCount == 0
        override fun getPriceValue() = story.commentCount.toString()

        // The profile circle opens the profile image action.
        override fun onCircleClick() {
            onProfileImageClicked(story.userId, story.storyId)
        }

        // The content area forwards to the seller-name handler with the author's user id.
        override fun onContentClick() {
            onSellerNameClicked(story.userId, story.storyId)
        }

        // The tile reports a story click together with its position in the carousel.
        override fun onRootClick() {
            onFollowingStoryClicked(story.storyId, index)
        }
    }

    override val stableId: Any get() = storyId
    override fun getModel() = itemState

    /**
     * Lists only the constructor properties, under the name FollowingStoryViewModel.
     */
    override fun toString() =
        "FollowingStoryViewModel(context=$context, index=$index, story=$story, marginEnd=$marginEnd" +
            ", onProfileImageClicked=$onProfileImageClicked, onFollowingStoryClicked=$onFollowingStoryClicked" +
            ", onSellerNameClicked=$onSellerNameClicked)"
}
