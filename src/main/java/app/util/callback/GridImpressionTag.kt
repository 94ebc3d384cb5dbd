/*
 * Builds the carousel view model for one discover media grid and serves as its list-adapter
 * binding model, keyed by the grid id. The constructor's callbacks and LiveData are passed
 * straight through to MediaCarouselViewModel. The instance itself is passed as carouselItem, so
 * the view model can publish visible positions into positions, which each media item on a page
 * subscribes to.
 */
package app.util.callback

import adapter.BindingModelListAdapter.BindingModel as ModelGettable
import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.model7.DiscoverEntryMediaGrid
import discover.callbacks.GridShortsLogHandler
import discover.callbacks.MoreSchemeClick
import app.model7.ContentAndUserEntry
import app.model7.MediaEntry
import app.model7.MediaTabEntry
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import show.grip.domain.model.ShortsCurationEntry

class GridImpressionTag(
    context: Application,
    carouselIndex: Int,
    selectedTabIndex: MutableLiveData<Int>, // tab
    currentPageIndex: MutableLiveData<Int>, // media
    shouldPlayVideo: Flowable<Boolean>,
    discoverEntryMediaGrid: DiscoverEntryMediaGrid,
    onTitleClicked: MoreSchemeClick,
    onTabClicked: (Int, Long?, MediaTabEntry) -> Unit, // tab
    onContentClicked: (ContentAndUserEntry, Long, Int) -> Unit, // media
    onContentProductClicked: (ContentAndUserEntry, Long, Int) -> Unit, // media
    onShortsClicked: GridShortsLogHandler, // media
    onShortsProductClicked: (ShortsCurationEntry, Long, Int) -> Unit, // media
    onNextContentClicked: () -> Unit, // layout
    onItemChanged: (List<MediaEntry>?, Int, Long?) -> Unit, // layout
    onPageChanged: (Int) -> Unit // layout
) : ModelGettable<MediaCarouselViewModel> {
    /**
     * Holds the latest list of centred item positions. As a BehaviorSubject it replays that list
     * to each new subscriber, and it has no value until something calls onNext, as
     * MediaCarouselViewModel.setItems does.
     */
    val positions: BehaviorSubject<List<Int>> = BehaviorSubject.create()

    override val stableId = discoverEntryMediaGrid.id
    override fun getModel() = model

    /**
     * Declared after positions, so that field is already initialized when this instance is handed
     * to the view model during construction.
     */
    private val model = MediaCarouselViewModel(
        mediaGrid = discoverEntryMediaGrid,
        // tab
        selectedTabIndex = selectedTabIndex,

        // media
        currentPageIndex = currentPageIndex,
        carouselIndex = carouselIndex,

        // tab
        onTabClicked = onTabClicked,

        // media
        context = context,
        shouldPlayVideo = shouldPlayVideo,
        carouselItem = this,
        onContentClicked = onContentClicked,
        onProductClicked = onContentProductClicked,
        onShortsClicked = onShortsClicked,
        onShortsProductClicked = onShortsProductClicked,

        // layout
        onTitleClicked = onTitleClicked,
        onPageChanged = onPageChanged,
        onNextContentClicked = onNextContentClicked,
        onItemChanged = onItemChanged
    )
}
