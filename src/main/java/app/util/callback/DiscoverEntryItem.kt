/*
 * Wraps one discover carousel as a binding model. It builds the carousel's tab provider once, at
 * construction, and passes every argument through unchanged.
 */
package app.util.callback

import android.app.Application
import androidx.lifecycle.LiveData
import app.model7.ContentAndUserEntry
import app.model7.DiscoverEntryMediaCarousel
import app.model7.MediaTabEntry
import adapter.BindingModelListAdapter.BindingModel
import io.reactivex.rxjava3.core.Flowable
import show.grip.domain.model.ShortsCurationEntry

class DiscoverEntryItem(shouldPlayVideo: Flowable<Boolean>, discoverEntryMediaCarousel: DiscoverEntryMediaCarousel, context: Application, selectedTabIndex: LiveData<Int>, onTitleClicked: (String) -> Unit, onTabClicked: (Int, Long, MediaTabEntry) -> Unit, onContentClicked: (ContentAndUserEntry, Long, Int) -> Unit, onContentProductClicked: (ContentAndUserEntry, Long, Int) -> Unit, onShortsClicked: (ShortsCurationEntry, Long, Int) -> Unit, onShortsProductClicked: (ShortsCurationEntry, Long, Int) -> Unit, onMoreClicked: (String) -> Unit, onPositionChanged: (Int?, Int, Long?) -> Unit) : BindingModel<DiscoverEntryCarouselModel> {

    /**
     * Taken from the carousel id, so two items made from the same carousel count as the same list
     * entry.
     */
    override val stableId = discoverEntryMediaCarousel.id
    override fun getModel() = model

    /**
     * Built once per item. getModel always returns this same instance, so it keeps the item list
     * it built at construction, along with its LiveData.
     */
    private val model: DiscoverEntryCarouselModel = DiscoverEntryCarouselModel(shouldPlayVideo, discoverEntryMediaCarousel, context, selectedTabIndex, onTitleClicked, onTabClicked, onContentClicked, onContentProductClicked, onShortsClicked, onShortsProductClicked, onMoreClicked, onPositionChanged)
}
