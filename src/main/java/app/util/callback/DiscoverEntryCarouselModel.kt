/*
 * Builds the cards for one tab of a media carousel and exposes them as a tab provider. Each
 * content or shorts entry of the selected tab becomes a card, and a "more" card is added when the
 * tab asks for one. The cards are built twice: once from the index at construction for tabs, and
 * again in items every time the selected index LiveData changes. Scroll position, title and card
 * clicks go back to the caller through the lambdas passed in.
 */
package app.util.callback

import android.app.Application
import android.content.Context
import androidx.lifecycle.LiveData
import app.common2.toFlowable
import androidx.lifecycle.toLiveData
import app.convert.orZero
import app.model7.ContentAndUserEntry
import app.model7.DiscoverEntryMediaCarousel
import app.model7.MediaTabEntry
import adapter.BindingModelListAdapter.BindingModel
import tabs.TabsProvider
import app.util.callback.MediaShortsItemViewModel as ShortsCurationItem
import app.util.callback.MediaCarouselMoreItem as BooleanHashHelper
import feed.recommend.continuations.feedLinkOpener as ChatItemActionLambda
import game.type.CurationType
import io.reactivex.rxjava3.core.Flowable
import show.grip.domain.model.ShortsCurationEntry

class DiscoverEntryCarouselModel(private val shouldPlayVideo: Flowable<Boolean>, carousel: DiscoverEntryMediaCarousel, context: Application, private val selectedTabIndex: LiveData<Int>, private val onTitleClicked: (String) -> Unit, private val onTabClicked: (Int, Long, MediaTabEntry) -> Unit, private val onContentClicked: (ContentAndUserEntry, Long, Int) -> Unit, private val onContentProductClicked: (ContentAndUserEntry, Long, Int) -> Unit, private val onShortsClicked: (ShortsCurationEntry, Long, Int) -> Unit, private val onShortsProductClicked: (ShortsCurationEntry, Long, Int) -> Unit, private val onMoreClicked: (String) -> Unit, private val onPositionChanged: (Int?, Int, Long?) -> Unit) : TabsProvider {

    val carousel: DiscoverEntryMediaCarousel = carousel
    private val context: Context = context

    /**
     * distinctUntilChanged skips repeated indices. An index outside carousel.list gives a null tab
     * and so an empty list.
     */
    private val items: LiveData<List<BindingModel<*>>> = selectedTabIndex.toFlowable().distinctUntilChanged().map { tabIndex ->
        createItems(carousel.list.getOrNull(tabIndex))
    }.toLiveData()

    private val itemList: List<BindingModel<*>>

    init {
        // A snapshot taken at construction, with orZero used when the LiveData has no value yet.
        // It is never updated after that.
        val selectedTab = carousel.list.getOrNull(selectedTabIndex.value.orZero())

        this.itemList = createItems(selectedTab)
    }

    private fun createItems(selectedTab: MediaTabEntry?): List<BindingModel<*>> {
        if (selectedTab == null) return emptyList()
        // index is the entry's position in mediaList, counted before entries are dropped. For
        // example, [CONTENT, other type, SHORTS] yields two cards with indices 0 and 2. An entry
        // whose content or shorts is null is dropped through return@mapper null and filterNotNull.
        var itemList: List<BindingModel<*>> = selectedTab.mediaList.mapIndexed mapper@{ index, media ->
            when (media.mediaType) {
                CurationType.CONTENT -> {
                    DiscoverEntryMediaItem(selectedTab, this.context, shouldPlayVideo, Flowable.just(emptyList()), index, media.content ?: return@mapper null, media.mediaSubInfo, selectedTab.isRanking, this.onContentClicked, this.onContentProductClicked)
                }
                CurationType.SHORTS -> {
                    ShortsCurationItem(selectedTab, this.context, shouldPlayVideo, Flowable.just(emptyList()), index, media.shorts ?: return@mapper null, media.mediaSubInfo, selectedTab.isRanking, this.onShortsClicked, this.onShortsProductClicked)
                }
                else -> null
            }
        }.filterNotNull()
        if (selectedTab.more) {
            // The more card always goes last. It gets the tab scheme and the full mediaList size,
            // not the number of cards built.
            itemList = itemList + BooleanHashHelper(ChatItemActionLambda(selectedTab.scheme, selectedTab.mediaList.size, this@DiscoverEntryCarouselModel.onMoreClicked))
        }
        return itemList
    }

    /**
     * Reports the first position of the range, or null when the range is empty, together with the
     * tab index and that tab's tabSeq. tabSeq is null when the index is out of range.
     */
    override fun registerListener(range: IntProgression) {
        val position = range.firstOrNull()
        val tabIndex = selectedTabIndex.value.orZero()
        onPositionChanged.invoke(position, tabIndex, carousel.list.getOrNull(selectedTabIndex.value.orZero())?.tabSeq)
    }

    override val tabsLiveData: LiveData<List<BindingModel<*>>> get() = items

    override val selectedIndexLiveData: LiveData<Int> get() = selectedTabIndex

    /**
     * Tabs can be selected only when the carousel has at least two of them.
     */
    override val isSelectable = carousel.list.size > 1

    /**
     * Returns the construction snapshot, not the latest items.
     */
    override val tabs get() = itemList

    override fun refresh() {
        // Does nothing when the selected tab is missing. Otherwise it passes that tab's scheme on.
        onTitleClicked.invoke(carousel.list.getOrNull(selectedTabIndex.value.orZero())?.scheme ?: return)
    }

    override val title: String = carousel.viewTitle
}
