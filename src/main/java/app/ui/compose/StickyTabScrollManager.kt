/*
 * Works out whether a LazyGrid has scrolled past a threshold position and, only while it has,
 * remembers the scroll position for each tab. FindStickyTabScrollPositionEffect turns initialIndex
 * and initialOffset into that threshold. Init compares the grid's first visible position with the
 * threshold, sets pinnedState and records positions under the selected tab. RestoreScrollEffect
 * reads both of these, so it needs Init running on the same manager.
 */
package app.ui.compose

import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.saveable.mapSaver
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.update

// sticky on 할때만 tab 기억하도록 !
class StickyTabScrollManager(
    private val initialIndex: Int,
    private val initialOffset: Int,
) {

    /**
     * Written only while pinned, so a tab that was never seen pinned falls back to initialIndex on
     * restore.
     */
    private val indexByTab = mutableMapOf<String, Int>()
    private val offsetByTab = mutableMapOf<String, Int>()

    /**
     * Threshold position. It stays at initialIndex and 0 unless FindStickyTabScrollPositionEffect
     * finds a covering item, and that effect runs only when initialOffset is nonzero.
     */
    private var currentIndex = initialIndex
    private var scrollOffset = 0

    private val pinnedState = MutableStateFlow(false)

    @Composable
    fun FindStickyTabScrollPositionEffect(lazyGridState: LazyGridState) {
        LaunchedEffect(lazyGridState) {
            val firstVisibleIndexFlow = snapshotFlow { lazyGridState.firstVisibleItemIndex }
            val visibleItemsFlow = snapshotFlow { lazyGridState.layoutInfo.visibleItemsInfo }

            combine(firstVisibleIndexFlow, visibleItemsFlow) { _, visibleItems ->
                val targetItem = visibleItems
                    .firstOrNull { it.index == initialIndex } ?: return@combine

                val targetRectStart = targetItem.offset.y

                // 기준 아이템이 initialOffset 아래에 있을 때, 그 위치에 걸친 아이템과 오프셋을 sticky 기준으로 저장합니다.
                if (targetRectStart >= initialOffset) {
                    val targetRectEnd =
                        targetRectStart - initialOffset


                    // Example: a reference item at y=500 with initialOffset 200 gives 300. An item
                    // at y=250 with height 100 covers 300, so currentIndex becomes that item and
                    // scrollOffset becomes 50. The range includes both ends.
                    val nearestItem = visibleItems.firstOrNull { item ->
                        IntRange(
                            item.offset.y,
                            item.offset.y + item.size.height
                        ).contains(targetRectEnd)
                    } ?: return@combine

                    currentIndex = nearestItem.index
                    scrollOffset = targetRectStart - initialOffset - nearestItem.offset.y
                }
            }
            .collect()
        }
    }

    @Composable
    fun Init(lazyGridState: LazyGridState, selectedTab: String) {
        if (initialOffset != 0) {
            FindStickyTabScrollPositionEffect(lazyGridState)
        }

        LaunchedEffect(lazyGridState, selectedTab) {
            snapshotFlow { lazyGridState.firstVisibleItemIndex }
                .combine(
                    snapshotFlow { lazyGridState.firstVisibleItemScrollOffset }
                ) { index, offset ->
                    val isPinned = currentIndex < index
                            || index == currentIndex && scrollOffset <= offset

                    pinnedState.update { isPinned }

                    if (isPinned) {
                        indexByTab[selectedTab] = index
                        offsetByTab[selectedTab] = offset
                    }
                }
                .collect()
        }
    }

    @Composable
    fun RestoreScrollEffect(lazyGridState: LazyGridState, selectedTab: String) {

        LaunchedEffect(selectedTab) {
            if (pinnedState.value.not()) return@LaunchedEffect
            val initialIndex = indexByTab[selectedTab] ?: initialIndex
            // With no saved position, this uses initialIndex and the negated initialOffset.
            val initialOffset = offsetByTab[selectedTab] ?: -initialOffset
            lazyGridState.requestScrollToItem(initialIndex, initialOffset)
        }
    }

    companion object {
        /**
         * Saves only currentIndex and scrollOffset, which restore passes in as the new
         * initialIndex and initialOffset. The per-tab maps restart empty and pinnedState restarts
         * false.
         */
        val store = mapSaver(
            save = { manager ->
                mapOf(
                    "index" to manager.currentIndex,
                    "offset" to manager.scrollOffset
                )
            },
            restore = {
                StickyTabScrollManager(it["index"] as Int, it["offset"] as Int)
            }
        )
    }
}
