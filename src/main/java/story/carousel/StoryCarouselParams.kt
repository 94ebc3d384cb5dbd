/*
 * Bundles a story, its list payload and its callbacks into a binding model. The model is a
 * StoryCarouselItem built from these params.
 */
package story.carousel

import android.app.Application
import android.content.Context
import binding.BindingList.BindingModel
import payload.ListPayload
import storymodel.PopularStory

class StoryCarouselParams(
    context: Application,
    val payload: ListPayload,
    val story: PopularStory,
    val onProfileImageClicked: (String, String, Int) -> Unit,
    val onStoryClicked: (String, Int) -> Unit,
    val onSellerNameClicked: (String, String, Int) -> Unit,
    val onTitleClicked: (String) -> Unit,
    val onMoreClicked: (String) -> Unit,
    val onPositionChanged: (Int) -> Unit,
) : BindingModel {

    val context: Context = context

    override fun getStableId() = storyId

    val storyId = story.id

    /**
     * The item is built with `this` during construction and reads context, story and payload. It
     * must therefore stay declared after them.
     */
    private val carouselItem = StoryCarouselItem(params = this)

    override fun getModel() = carouselItem
}
