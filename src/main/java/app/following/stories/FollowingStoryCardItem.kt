/*
 * Bundles one following-story card's data, the shared banner payload, and the click and position
 * callbacks into a list binding model. The carousel view model is built once at construction from
 * this item, and the card key serves as the stable id.
 */
package app.following.stories

import android.app.Application
import app.lifecycle3.BannerPayload
import adapter.BindingModelListAdapter
import app.model7.CardEntryFollowingStory

data class FollowingStoryCardItem(
    val context: Application,
    val payload: BannerPayload,
    val story: CardEntryFollowingStory,
    val onProfileImageClicked: (userId: String, storyId: String) -> Unit,
    val onFollowingStoryClicked: (storyId: String, index: Int) -> Unit,
    val onSellerNameClicked: (userId: String, storyId: String) -> Unit,
    val onTitleClicked: () -> Unit,
    val onMoreClicked: () -> Unit,
    val onPositionChanged: (index: Int) -> Unit
) : BindingModelListAdapter.BindingModel<Any> {
    private val storyKey = story.cardKey

    /**
     * Built in the initializer with this, after storyKey is set. As a body property it takes no
     * part in the data class's equals or hashCode.
     */
    private val itemState = FollowingStoryCarouselViewModel(this)

    override val stableId: Any get() = storyKey
    override fun getModel() = itemState

    /**
     * Lists only the constructor properties, under the name CardItemFollowingStoryViewModel.
     */
    override fun toString() =
        "CardItemFollowingStoryViewModel(context=$context, payload=$payload, story=$story" +
            ", onProfileImageClicked=$onProfileImageClicked, onFollowingStoryClicked=$onFollowingStoryClicked" +
            ", onSellerNameClicked=$onSellerNameClicked, onTitleClicked=$onTitleClicked" +
            ", onMoreClicked=$onMoreClicked, onPositionChanged=$onPositionChanged)"
}
