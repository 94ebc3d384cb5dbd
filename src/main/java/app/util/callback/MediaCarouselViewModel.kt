/*
 * Adapts a discover media grid to CouponListViewModelContract. It exposes a tab row derived from
 * the selected tab index and a page of media item models derived from the current page index, with
 * four items per page. refresh steps to the next page if one exists, otherwise to the next tab
 * with wraparound, otherwise back to page 0. setItems pushes the centred positions reported by the
 * view into the GridImpressionTag subject that each page item reads for autoplay.
 */
package app.util.callback

import adapter.BindingModelListAdapter.BindingModel as ModelGettable
import android.content.Context
import androidx.lifecycle.LiveData
import app.common2.toBufferedFlowable
import app.common2.toFlowable
import androidx.lifecycle.toLiveData
import app.model7.ContentAndUserEntry
import app.model7.DiscoverEntryMediaGrid
import app.model7.MediaEntry
import app.model7.MediaTabEntry
import app.viewmodel.CouponListViewModelDeps.CouponListViewModelContract
import app.util.orFalse
import game.type.CurationType
import io.reactivex.rxjava3.core.Flowable
import app.convert.orZero as asSafe
import show.grip.domain.model.ShortsCurationEntry
import app.util.callback.MediaShortsItemViewModel as ShortsCurationItem

class MediaCarouselViewModel(
    val mediaGrid: DiscoverEntryMediaGrid,
    // tab
    selectedTabIndex: LiveData<Int>,
    // media
    private val currentPageIndex: LiveData<Int>,

    private val carouselIndex: Int,
    // tab
    private val onTabClicked: (Int, Long?, MediaTabEntry) -> Unit,
    // media
    private val context: Context,
    private val shouldPlayVideo: Flowable<Boolean>,
    private val carouselItem: GridImpressionTag,
    private val onContentClicked: (ContentAndUserEntry, Long, Int) -> Unit,
    private val onProductClicked: (ContentAndUserEntry, Long, Int) -> Unit,
    private val onShortsClicked: (ShortsCurationEntry, Long, Int) -> Unit,
    private val onShortsProductClicked: (ShortsCurationEntry, Long, Int) -> Unit,
    // more
    private val onTitleClicked: (String) -> Unit,
    private val onPageChanged: (Int) -> Unit,
    private val onNextContentClicked: () -> Unit,
    private val onItemChanged: (List<MediaEntry>?, Int, Long?) -> Unit
) : CouponListViewModelContract {
    override fun getTitle() = mediaGrid.viewTitle
    private val tabIndex = selectedTabIndex
    /**
     * distinctUntilChanged skips repeats of the same tab index. An index outside mediaGrid.list
     * yields an empty row; otherwise the row holds one DiscoverMediaTabItem carrying all tabs and
     * the selected one.
     */
    private val tabItems: LiveData<List<ModelGettable<*>>> = selectedTabIndex.toFlowable()
        .distinctUntilChanged()
        .map<List<ModelGettable<*>>> { tabIndex ->
            val tabs = mediaGrid.list
            val tab = tabs.getOrNull(tabIndex)
                ?: return@map emptyList()
            return@map listOf(
                DiscoverMediaTabItem(
                    tabs,
                    tabIndex,
                    tab,
                    onTabClicked = onTabClicked
                )
            )
        }
        .toLiveData()

    override fun getItems() = tabItems

    /**
     * The selected-count slot returns the selected tab index LiveData.
     */
    override fun getSelectedCount() = tabIndex
    /**
     * Tab switching is enabled only when there are two or more tabs.
     */
    override fun isEnabled() = mediaGrid.list.size > 1
    override fun getSelectedIndex() = carouselIndex

    /**
     * Rebuilt only when the page index emits. The tab is read from tabIndex.value at that moment,
     * so a tab change alone does not emit here.
     */
    private val pageItems = currentPageIndex.toFlowable()
        .map(this::makeMediaItemViewModels)
        .toLiveData()

    override fun getFilteredItems() = pageItems

    override fun setItems(positions: ArrayList<*>) {
        // Elements that are not Int are dropped before publishing.
        carouselItem.positions.onNext(positions.filterIsInstance<Int>())
    }

    override fun refresh() {
        val pageIndex = currentPageIndex.value.asSafe() + 1
        // media items per page
        val pageSize = 4
        // True when the current tab has items beyond the next page's start. Example: on page 1,
        // pageIndex is 2, and a tab of 10 items gives 10 > 8, so page 2 is shown.
        val isPageAvailable = currentTab()?.mediaList?.size.asSafe() > pageSize * pageIndex

        if (isPageAvailable && pageIndex != 0) {
            onPageChanged(pageIndex)
        } else if (mediaGrid.list.size > 1) {
            // in case, select next tab
            val selectedTabIndex = tabIndex.value.asSafe() + 1
            // Wraps around: with 3 tabs and tab 2 selected, selectedTabIndex is 3, which is not
            // below 3, so tab 0 is chosen.
            val nextTabIndex = if (mediaGrid.list.size > selectedTabIndex) selectedTabIndex else 0
            val nextTab = mediaGrid.list.getOrNull(nextTabIndex) ?: return
            onTabClicked.invoke(nextTabIndex, null, nextTab)
        } else {
            onPageChanged.invoke(0)
        }
        // Runs after any branch, but not when the early return above fires.
        onNextContentClicked.invoke()
    }

    override fun clearSelection() {
        val tab = mediaGrid.list.getOrNull(tabIndex.value.asSafe())
        val page = currentPageIndex.value.asSafe()
        // Uses the same four-item chunking as makeMediaItemViewModels. Example: 10 items split
        // into chunks of 4, 4 and 2, so page 1 gives items 4 to 7 and a start position of 4.
        val pageItems = tab?.mediaList
            ?.chunked(4)
            ?.getOrNull(page)
        onItemChanged.invoke(
            pageItems,
            page.asSafe() * 4, // pos
            tab?.tabSeq // tabSeq
        )
    }

    override fun reload() {
        val tab = mediaGrid.list.getOrNull(tabIndex.value.asSafe()) ?: return
        // Opens the current tab's scheme through onTitleClicked; nothing happens when the tab
        // index is out of range.
        onTitleClicked.invoke(tab.scheme)
    }

    private fun currentTab(): MediaTabEntry? {
        return mediaGrid.list.getOrNull(tabIndex.value.asSafe())
    }

    private fun makeMediaItemViewModels(page: Int): List<ModelGettable<*>> {
        // media items per page
        val pageSize = 4
        // If no tab exists for the current index, the page is empty.
        val currentTab = currentTab() ?: return emptyList()
        // pos continues across pages (page 2, index 1 gives 9), so it matches the indexes in
        // centerPositions. Entries with a missing payload or an unhandled media type become null
        // and are removed, so a page can hold fewer than four models.
        return currentTab
            .mediaList
            ?.chunked(pageSize)
            ?.getOrNull(page)
            ?.mapIndexed { index, mediaItem ->
                val pos = page * pageSize + index
                // Read from the tab for each item, so all items on a page share the same value.
                val isRankingVisible = this.currentTab()?.isRanking.orFalse()

                when (mediaItem.mediaType) {
                    CurationType.CONTENT -> {
                        val content = mediaItem.content
                        if (content != null) {
                            // Each item receives the shared positions subject through
                            // toBufferedFlowable, together with the shared play flag.
                            DiscoverEntryMediaItem(
                                tab = currentTab,
                                context = context,
                                shouldPlayVideo = shouldPlayVideo,
                                centerPositions = carouselItem.positions.toBufferedFlowable(),
                                index = pos,
                                content = content,
                                mediaSubInfoText = mediaItem.mediaSubInfo,
                                isRankingVisible = isRankingVisible,
                                onContentClicked = onContentClicked,
                                onProductClicked = onProductClicked
                            )
                        } else {
                            null
                        }
                    }

                    CurationType.SHORTS -> {
                        val shorts = mediaItem.shorts
                        if (shorts != null) {
                            ShortsCurationItem(
                                tab = currentTab,
                                context = context,
                                shouldPlayVideo = shouldPlayVideo,
                                centerPositions = carouselItem.positions.toBufferedFlowable(),
                                index = pos,
                                shorts = shorts,
                                mediaSubInfo = mediaItem.mediaSubInfo,
                                isRankingVisible = isRankingVisible,
                                onShortsClicked = onShortsClicked,
                                onProductClicked = onShortsProductClicked
                            )
                        } else {
                            null
                        }
                    }

                    else -> null
                }
            }
            ?.filterNotNull()
            .orEmpty()
    }
}
