/*
 * Represents one story card in the stories row, keyed by story id, carrying its position, end
 * margin, click callbacks and a seller grade drawable mapper created from the application context.
 */
package app.welvenor

import android.app.Application
import adapter.BindingModelListAdapter.BindingModel
import app.main.navigation.SellerGradeDrawableMapper
import show.grip.domain.model.WelveNorEntry

data class DiscoverStoryItemViewModel(
    val context: Application,
    val index: Int,
    val story: WelveNorEntry,
    val marginEnd: Int,
    val onProfileImageClicked: (sncId: String, profileId: String, storyId: Int) -> Unit,
    val onStoryClicked: (seed: String, storyId: Int) -> Unit,
    val onSellerNameClicked: (sellerId: String, associationId: String, storyId: Int) -> Unit
) : BindingModel<Any> {
    val storyId: String = story.storyId

    override val stableId: Any get() = storyId

    val storyCardModel: SellerGradeDrawableMapper = SellerGradeDrawableMapper(context)

    override fun getModel(): Any = model

    /**
     * Set at construction despite being declared after getModel, so getModel returns the same item
     * on each call.
     */
    private val model: Any = WelveNorItem(this)
}
