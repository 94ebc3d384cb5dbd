/*
 * Holds the data and callbacks for one stories row and exposes them as a binding model keyed by
 * the row's view id. Its StoriesSection is built once, at construction.
 */
package app.welvenor

import android.app.Application
import adapter.BindingModelListAdapter.BindingModel
import app.lifecycle3.BannerPayload
import app.model7.DiscoverWelveNor

class StoriesSectionConfig(
    val context: Application,
    val payload: BannerPayload,
    val story: DiscoverWelveNor,
    val onProfileImageClicked: (String, String, Int) -> Unit,
    val onStoryClicked: (String, Int) -> Unit,
    val onSellerNameClicked: (String, String, Int) -> Unit,
    val onTitleClicked: () -> Unit,
    val onMoreClicked: () -> Unit,
    val onPositionChanged: (Int) -> Unit
) : BindingModel<Any> {
    override val stableId: Any get() = story.viewId
    override fun getModel(): Any = model

    private val model: Any = StoriesSection(config = this)

}
