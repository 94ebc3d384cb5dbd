/*
 * Turns one discover ranking block into two lists for a ranking view: tab models, one per ranking
 * entry, and item models for the entry chosen by selectedIndex. Both lists are mapped from
 * selectedIndex as it emits. Each item type gets a click lambda that calls the matching callback
 * with a LogEvent carrying the block's view id, the entry's tagSeq and a 1-based rank. Visibility
 * is reported through onItemClicked, which reads the current selection synchronously. It then
 * passes key and event pairs for every entry up to the given position to onRankingLoaded.
 */
package app.discover.ranking

import android.app.Application
import analytics.AnalyticsEvent
import analytics.LogEvent
import app.common2.asLiveData
import app.common2.asLiveDataStream
import androidx.lifecycle.LiveData
import adapter.BindingModelListAdapter.BindingModel
import app.model7.ContentAndUserEntry
import app.model7.ProductEntry
import app.ranking2.ContentRankingEntry
import app.ranking2.GripperRankingEntry
import app.ranking2.LiveRankingEntry
import app.ranking2.ProductRankingEntry
import app.ranking2.RankingTab
import app.ui.contract.RankListViewModel
import io.reactivex.Flowable
import show.grip.domain.model.ContentEntry
import show.grip.domain.model.DiscoverRankingType
import show.grip.domain.model.GripperEntry
import timber.log.Timber

class DiscoverRankingTab(
    val item: RankingTabItem,
    val onRankingLoaded: (List<Pair<String, LogEvent>>) -> Unit,
    val shouldPlayVideo: Flowable<Boolean>,
    val onEntryClicked: (ContentAndUserEntry, LogEvent) -> Unit,
    val onRankingTabClicked: (DiscoverRankingType, Long, LogEvent, String) -> Unit,
    val context: Application,
    val onGripperClicked: (GripperEntry, LogEvent) -> Unit,
    val onProductClicked: (ProductEntry, LogEvent, Long) -> Unit,
    val maxItems: Int,
    val onTabClicked: (Int, RankingTab, LogEvent) -> Unit,
) : RankListViewModel {

    /**
     * Captured once at construction; every index from selectedIndex is a position in this list.
     */
    val rankingEntries = item.discoverRankingEntry.list

    val title = item.discoverRankingEntry.viewTitle
    val tabState = item.selectedIndex
        .asLiveDataStream()
    /**
     * distinctUntilChanged keeps a repeated index from rebuilding the tabs. Each model is marked
     * selected when its index equals the emitted one, so index 2 over four entries marks only the
     * third tab.
     */
    val tabItems = item.selectedIndex
        .distinctUntilChanged()
        .map<List<BindingModel<*>>> {
            rankingEntries
                .mapIndexed { index, rankingEntry ->
                    RankingEntryItem(index, it == index, rankingEntry, ::onTabSelected)
                }
        }.asLiveData()

    /**
     * Indices at or beyond the list size are dropped before rankingEntries[it] runs, so with three
     * entries an emission of 5 produces no new list.
     */
    val rankingItems = item.selectedIndex
        .filter { it < rankingEntries.size }
        .map<List<BindingModel<*>>> { createRankingItems(rankingEntries[it]) }
        .asLiveData()

    /**
     * Unchecked cast to the element-erased type the interface expects.
     */
    override fun getTabs() = tabItems as LiveData<List<*>>

    override fun getSelectedPosition() = tabState as LiveData<Int>

    override fun getRankingTitle(): String = title

    /**
     * Both shown and settled report, so one scroll can send the same keyed pairs twice.
     */
    override fun onItemsShown(position: Int) = onItemClicked(position)

    override fun onItemsSettled(position: Int) = onItemClicked(position)

    override fun getItems() = rankingItems as LiveData<List<*>>

    // Reports the entries of the selected ranking up to [position] as visible.
    fun onItemClicked(position: Int) {
        // blockingFirst holds the calling thread until selectedIndex emits. If the stream
        // completes empty, the error is logged and nothing is reported.
        val selectedIndex = try {
            item.selectedIndex.blockingFirst()
        } catch (e: NoSuchElementException) {
            Timber.tag("RankingTab").e(e)
            return
        }
        // A selection outside the entry list reports nothing.
        val rankingEntry = rankingEntries.getOrNull(selectedIndex) ?: return
        val tagSeq = rankingEntry.tagSeq
        // Each branch keeps indices 0..position inclusive, so position 2 yields three pairs and a
        // negative position yields none. Keys join tagSeq and the item id; for example, tagSeq 12
        // and user "ab" give "12ab".
        val list = when (val source = rankingEntry.content) {
            is ContentRankingEntry -> {
                createEntryEventList(
                    tagSeq,
                    position,
                    source.list
                )
            }

            is GripperRankingEntry -> {
                source.list.mapIndexedNotNull { index, content ->
                    if (index in 0..position) {
                        Pair(
                            tagSeq.toString() + content.userId,
                            logGripperItem(
                                content.userId,
                                tagSeq,
                                index,
                                maxItems,
                                "user"
                            )
                        )
                    } else null
                }
            }

            is LiveRankingEntry -> {
                createEntryEventList(
                    tagSeq,
                    position,
                    source.list
                )
            }

            is ProductRankingEntry -> {
                source.list.mapIndexedNotNull { index, entry ->
                    if (index in 0..position) {
                        Pair(
                            tagSeq.toString() + entry.productId,
                            logProductItem(
                                entry.productId,
                                tagSeq,
                                maxItems,
                                index,
                                "product"
                            )
                        )
                    } else null
                }
            }
            else -> emptyList()
        }
        // Content types not matched above still call back, with an empty list.
        onRankingLoaded(list)
    }

    private fun onTabSelected(
        position: Int,
        rankingEntry: RankingTab
    ) {
        // Tab positions are logged 1-based under the tag_click event type.
        onTabClicked(position, rankingEntry, logTagClick(rankingEntry.tagSeq, position, "tag_click"))
    }

    /**
     * Rows show 1-based ranks, and each click lambda captures its entry and rank, so the logged
     * rank matches what the row displays. Content and live rankings share RankingContentItem and
     * the video flag.
     */
    private fun createRankingItems(rankingEntry: RankingTab): List<BindingModel<*>> {
        val tagSeq = rankingEntry.tagSeq
        return when (val source = rankingEntry.content) {
            is ContentRankingEntry -> source.list.mapIndexed { index, entry ->
                RankingContentItem(index + 1, entry, shouldPlayVideo) {
                    onEntryClicked(entry, logContentItem(entry.content, entry.user.userId, tagSeq, index + 1, maxItems, "content"))
                }
            }

            is GripperRankingEntry -> source.list.mapIndexed { index, entry ->
                RankingGripperItem(index + 1, entry) {
                    onGripperClicked(entry, logGripperItem(entry.userId, tagSeq, index, maxItems, "user"))
                }
            }

            is LiveRankingEntry -> source.list.mapIndexed { index, entry ->
                RankingContentItem(index + 1, entry, shouldPlayVideo) {
                    onEntryClicked(entry, logContentItem(entry.content, entry.user.userId, tagSeq, index + 1, maxItems, "content"))
                }
            }

            is ProductRankingEntry -> source.list.mapIndexed { index, entry ->
                RankingProductItem(index + 1, entry) {
                    onProductClicked(entry, logProductItem(entry.productId, tagSeq, maxItems, index, "product"), tagSeq)
                }
            }
            else -> emptyList()
        }
    }

    /**
     * Uses the same 0..position filter as onItemClicked but keys pairs by the entry's key. It
     * passes the rank as index + 1 because logContentItem does not add one.
     */
    fun createEntryEventList(
        tagSeq: Long,
        position: Int,
        list: List<ContentAndUserEntry>
    ): ArrayList<Pair<String, LogEvent>> {
        val list1 = arrayListOf<Pair<String, LogEvent>>()
        list
            .forEachIndexed { index, item2 ->
                if (index in 0..position) {
                    Pair(
                        tagSeq.toString() + item2.key,
                        logContentItem(item2.content,
                            item2.user.userId,
                            tagSeq,
                            index +1,
                            maxItems,
                            "content"))
                        .let(list1::add)

                }
            }
        return list1
    }

    /**
     * All events of this block share the "home" first argument and a second argument of "viewId."
     * plus the view id, for example "viewId.7".
     */
    fun createLogEvent(eventType: String, event: AnalyticsEvent): LogEvent {
        val viewId = item.discoverRankingEntry.viewId
        return LogEvent(
            "home",
            "viewId." + viewId,
            eventType,
            event)
    }

    private fun logTagClick(tagSeq: Long, index: Int, eventType: String): LogEvent {
        val event = AnalyticsEvent(
            tagSeq = tagSeq,
            index = index + 1)

        return createLogEvent(eventType, event)
    }

    /**
     * Takes the 0-based index and logs it as index + 1. The count comes before the index here,
     * unlike in logGripperItem.
     */
    private fun logProductItem(
        productId: String,
        tagSeq: Long,
        itemCount: Int,
        index: Int,
        eventType: String
    ): LogEvent {
        val event = AnalyticsEvent(
            tagSeq = tagSeq,
            index = index + 1,
            itemProductId = productId)

        return createLogEvent(eventType, event)
    }

    private fun logGripperItem(
        userId: String,
        tagSeq: Long,
        index: Int,
        itemCount: Int,
        eventType: String
    ): LogEvent {
        val event = AnalyticsEvent(
            tagSeq = tagSeq,
            index = index + 1,
            itemUserId = userId)

        return createLogEvent(eventType, event)
    }

    private fun logContentItem(
        content: ContentEntry,
        userId: String,
        tagSeq: Long,
        index: Int,
        itemCount: Int,
        eventTypeName: String
    ): LogEvent {
        // index is logged as given, so callers must pass the 1-based rank. The content type is
        // logged as the string form of its code.
        val event = AnalyticsEvent(
            tagSeq = tagSeq,
            index = index,
            itemUserId = userId,
            itemContentId = content.contentId,
            itemContentType = content.contentType.code.toString())

        return createLogEvent(eventTypeName, event)
    }

}
