/*
 * Builds the home menu pager section from a MenuList. Each top and bottom menu entry becomes a
 * list item whose playback flag comes from one shared visible-range stream. The pager model
 * MenuPagerItems writes the first and last visible positions into the SavedStateHandle under the
 * viewId-based key. This holder reads them back and maps them to an IntRange. Items report clicks
 * through logMenuClick, tagged with their index and this holder's id.
 */
package app.deferred

import android.app.Application
import android.content.Context
import androidx.lifecycle.LifecycleHandle
import androidx.lifecycle.SavedStateHandle
import analytics.LogEvent
import analytics.LogParams
import io.reactivex.rxjava3.core.Flowable
import list.ItemAdapter
import app.analytics2.GripLogger
import app.model7.MenuEntry
import model.MenuList
import savedstate.observeSavedState
import app.scheme.viewmodel.SelneNo
import show.grip.domain.model.MenuType

class MenuListHolder(
    val id: Int,
    context: Application,
    val lifecycleHandle: LifecycleHandle,
    val savedStateHandle: SavedStateHandle,
    shouldPlayVideo: Flowable<Boolean>,
    val menuList: MenuList,
    val selneNo: SelneNo,
    val gripLogger: GripLogger,
    val onVisibleLastPosition: (VisiblePosition) -> Unit,
) : ItemAdapter.Item<MenuPagerItems> {
    val context: Context = context
    val viewId: String = menuList.viewId

    // Last visible range restored from the saved state
    val visiblePosition: Flowable<IntRange> =
        observeSavedState<List<Int>>(viewId + "getItemChangedPositionKey", savedStateHandle)
            .map { IntRange(it[0], it[1]) }

    /**
     * When playback is off, this emits IntRange.EMPTY (1..0), so every item's range check fails.
     * For example, position 0 gives 0 <= 0 but 1 <= 0 is false. distinctUntilChanged makes
     * switchMap resubscribe only when the flag actually flips.
     */
    val visibleRange: Flowable<IntRange> = shouldPlayVideo.distinctUntilChanged()
        .switchMap { shouldPlay -> if (shouldPlay) visiblePosition else Flowable.just(IntRange.EMPTY) }

    /**
     * These item lists are built during property initialization. They must stay below visibleRange
     * and the other fields that createItem reads, or those fields would still be unset when items
     * are created.
     */
    val videoItems: List<ItemAdapter.Item<*>> =
        menuList.topMenus.mapIndexed { index, menuEntry -> createItem(index, menuEntry) }

    /**
     * Indices restart at 0 here, so bottom item i and top item i test the same position against
     * the range.
     */
    val bottomItems: List<ItemAdapter.Item<*>> =
        menuList.bottomMenus.mapIndexed { index, menuEntry -> createItem(index, menuEntry) }

    override fun getModel() = model

    private val model: MenuPagerItems = MenuPagerItems(this)

    override val stableId: Any
        get() = viewId

    /**
     * Picks the item type from the entry type. Both video-capable types get a per-item Boolean
     * stream that is true while position lies in the visible range. UNKNOWN entries become the
     * shared MenuEmptyItem.
     */
    fun createItem(position: Int, menuEntry: MenuEntry): ItemAdapter.Item<*> {
        val visibleRange = this.visibleRange
        return when (menuEntry.type) {
            MenuType.NORMAL, MenuType.RECOMMEND_CHANNEL -> {
                val shouldPlayVideo = visibleRange.map(PositionInRangeCheck(position))
                VideoMenuEntry(menuEntry, lifecycleHandle, shouldPlayVideo, selneNo) {
                    logMenuClick(position, menuEntry)
                }
            }
            MenuType.CATEGORY -> {
                // Same containment test as PositionInRangeCheck, passed through the RxJava
                // Function adapter.
                val shouldPlayVideo = visibleRange.map(ConsumerFunctionAdapter(0, RangeContainsPredicate(position)))
                MenuCardItem(context, lifecycleHandle, shouldPlayVideo, menuEntry, selneNo) {
                    logMenuClick(position, menuEntry)
                }
            }
            MenuType.UNKNOWN -> MenuEmptyItem
        }
    }

    /**
     * sectionIndex carries this holder's id, and index is the item's position within its own top
     * or bottom list.
     */
    fun logMenuClick(index: Int, menuEntry: MenuEntry) {
        val viewId = menuList.viewId
        val event = LogEvent(
            "home",
            "viewId.$viewId",
            "menu",
            LogParams(
                index = index,
                itemId = "home_menu_seq:${menuEntry.seq}",
                sectionIndex = id,
            ),
        )
        gripLogger.log(event)
    }

    /**
     * The last visible index for each row. MenuPagerItems passes -1 as bottomPosition when there
     * is only one row.
     */
    data class VisiblePosition(val topPosition: Int, val bottomPosition: Int)
}
