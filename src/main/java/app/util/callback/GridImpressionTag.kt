package app.util.callback

import adapter.BindingModelListAdapter.ModelGettable
import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.model7.DiscoverEntryMediaGrid
import discover.callbacks.DiscoverGridImpressionAction
import discover.callbacks.DiscoverSectionSetter
import discover.callbacks.GridContentClick
import discover.callbacks.GridProductClick
import discover.callbacks.GridShortsClick
import discover.callbacks.GridShortsLogHandler
import discover.callbacks.MoreSchemeClick
import discover.callbacks.NextContentClick
import discover.callbacks.TabSelectHandler
import io.reactivex.Flowable

class GridImpressionTag(
    context: Application,
    carouselIndex: Int,
    selectedTabIndex: MutableLiveData<Int>, // tab
    currentPageIndex: MutableLiveData<Int>, // media
    shouldPlayVideo: Flowable<Boolean>,
    discoverEntryMediaGrid: DiscoverEntryMediaGrid,
    onTitleClicked: MoreSchemeClick,
    onTabClicked: TabSelectHandler, // tab
    onContentClicked: GridContentClick, // media
    onContentProductClicked: GridProductClick, // media
    onShortsClicked: GridShortsLogHandler, // media
    onShortsProductClicked: GridShortsClick, // media
    onNextContentClicked: NextContentClick, // layout
    onItemChanged: DiscoverGridImpressionAction, // layout
    onPageChanged: DiscoverSectionSetter // layout
) : ModelGettable<MediaCarouselViewModel> {
    /**
     * setItems on the model feeds this stream, and each media item listens to it to decide whether
     * it is centred.
     */
    val positions: lz.a_2<List<Int>> = lz.a_2.create()

    /**
     * The grid id keeps the carousel row stable across list updates.
     */
    override val stableId = discoverEntryMediaGrid.id
    override fun getModel() = model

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
