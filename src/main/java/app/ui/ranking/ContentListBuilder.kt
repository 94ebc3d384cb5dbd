/*
 * Turns ranking content entries into list items, one per entry and tagged with its index, and
 * appends a single "more" item when hasMore is set.
 */
package app.ui.ranking

import analytics.AnalyticsEvent
import analytics.LogEvent
import app.discover.ranking.MoreRankingItem
import app.live.content.ContentListItem
import app.model7.ContentAndUserEntry

object ContentListBuilder {
    fun buildItems(
        viewId: String,
        barcode: Long,
        isActive: Boolean,
        hasMore: Boolean,
        contents: List<ContentAndUserEntry>,
        shouldPlayVideo: Jy.h_2<*>,
        onContentClicked: Function2<*, *, *>,
        onMoreClicked: Function4<*, *, *, *, *>
    ): ArrayList<Any?> {
        // For viewId "abc" this gives "viewId.abc", which is used as the more item's log label.
        val concat = "viewId.$viewId"
        val analyticsEvent = AnalyticsEvent(barcode)
        val arrayList = ArrayList<Any?>(contents.size)
        contents.forEachIndexed { i, next ->
            arrayList.add(ContentListItem(i, viewId, barcode, shouldPlayVideo, next, isActive, onContentClicked))
        }
        // With 3 contents, the result has 3 items without hasMore and 4 with it.
        if (!hasMore) {
            return arrayList
        }
        // A trailing "more" item is appended to a copy of the content items
        return ArrayList(arrayList + MoreRankingItem(ContentRankingAction(onMoreClicked, barcode, LogEvent("home", concat, "more", analyticsEvent))))
    }
}
