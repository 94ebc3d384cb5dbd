/*
 * Backs a pager of live items for one discover view: it supplies the page list and a title, and
 * logs analytics as pages change. The current position is kept in the SavedStateHandle under one
 * key. onPageSelected reads the previous value from that key before writing the new one, and the
 * title LiveData maps the same key to an item title. Viewed content ids are recorded in the shared
 * DiscoverItemCoreState, so a selection event goes out once per content id, while a swipe event
 * goes out on every real position change.
 */
package discover.experiment

import analytics.AnalyticsEvent
import analytics.LogEvent
import androidx.core.os.bundleOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.map
import app.model4.ConstantsHolder
import app.model7.DiscoverEntryCoreLives
import co.dalleno.common.ui.widget.viewpager.adapter.FragmentInfo
import show.grip.presentation.main.discover.corecontent.experiment.item.DiscoverItemCoreLiveItemFragment
import show.grip.presentation.main.discover.experiment.ItemSelectedForwarder
import show.grip.presentation.main.discover.experiment.ItemSwipedForwarder
import app.util.BooleanUtils

class DiscoverItemCorePager(
    val savedStateHandle: SavedStateHandle,
    val coreLives: DiscoverEntryCoreLives,
    val defaultTitle: String,
    val state: DiscoverItemCoreState,
    val onSelectedItem: ItemSelectedForwarder,
    val sourceIndex: Int,
    val onSwipeItem: ItemSwipedForwarder,
) : ConstantsHolder.PageChangeListener {
    /**
     * Starts at position 0 when nothing is saved; a position past the end, or an empty list,
     * yields defaultTitle.
     */
    private val title: LiveData<String> =
        savedStateHandle
            .getLiveData(ITEM_CHANGED_POSITION_KEY, 0)
            .map { position ->
                val item = coreLives.list.getOrNull(position)
                item?.viewTitle ?: defaultTitle
            }

    /**
     * Built once from coreLives at construction. itemId hashes the content id together with the
     * index, so the same content id at two positions gets two ids, barring hash collisions.
     */
    private val pages: MutableLiveData<List<FragmentInfo>> =
        MutableLiveData(
            coreLives.list.mapIndexed { index, entry ->
                FragmentInfo(
                    itemId = "${entry.contentId} $index".hashCode().toLong(),
                    title = entry.viewTitle,
                    fragmentClass = DiscoverItemCoreLiveItemFragment::class.java,
                    args =
                        bundleOf(
                            "liveId" to entry.contentId,
                            "viewId" to coreLives.id,
                            "index" to index,
                        ),
                )
            },
        )

    override fun getTitle(): LiveData<String> = title

    override fun getAdapter(): MutableLiveData<List<FragmentInfo>> = pages

    override fun onPageSelected(position: Int) {
        // Read before the write at the end of this method, so it holds the previously selected
        // position, or 0 on the first call.
        val beforePosition =
            savedStateHandle.get<Int>(ITEM_CHANGED_POSITION_KEY) ?: 0

        val item = coreLives.list.getOrNull(position)

        // An out-of-range position sends no events but is still saved below.
        if (item != null) {
            // viewedItems is a plain map on the state object, so the once-per-item rule lasts only
            // as long as that instance and is not restored from saved state.
            if (!BooleanUtils.isTrue(state.viewedItems[item.contentId])) {
                state.viewedItems[item.contentId] = true

                onSelectedItem(
                    LogEvent(
                        page = "home",
                        section = "viewId.${coreLives.id}",
                        item = "content",
                        eventLog =
                            AnalyticsEvent(
                                contentId = item.contentId,
                                itemContentType = item.contentType.code.toString(),
                                userId = item.userId,
                                index = sourceIndex,
                            ),
                    ),
                )
            }

            // Selecting the position that is already saved logs no swipe.
            if (beforePosition != position) {
                onSwipeItem(
                    LogEvent(
                        page = "home",
                        section = "viewId.${coreLives.id}",
                        item = "content",
                        eventLog =
                            AnalyticsEvent(
                                contentId = item.contentId,
                                itemContentType = item.contentType.code.toString(),
                                userId = item.userId,
                                index = sourceIndex,
                                direction =
                                    if (beforePosition - position < 0) {
                                        // Moving forward, e.g. from 1 to 3 (1 - 3 = -2), is LEFT;
                                        // moving back from 3 to 1 gives 2 and is RIGHT.
                                        AnalyticsEvent.Direction.LEFT
                                    } else {
                                        AnalyticsEvent.Direction.RIGHT
                                    },
                            ),
                    ),
                )
            }
        }

        // Saving here also pushes the new title, since title observes this key.
        savedStateHandle[ITEM_CHANGED_POSITION_KEY] = position
    }

    companion object {
        /**
         * The key must stay unchanged for a saved position to be read back after recreation.
         */
        private const val ITEM_CHANGED_POSITION_KEY: String = "ExperimentDiscoverItemCoreLiveViewModel ITEM_CHANGED_POSITION_KEY"
    }
}
