/*
 * Turns scroll callbacks into category impression logs, using the view model's loadedKeys set as
 * memory shared across calls, so a key seen earlier is skipped.
 */
package app.navargs

import analytics.AnalyticsEvent
import analytics.LogEvent
import androidx.recyclerview.widget.RecyclerView
import recyclerbinding.RangeScrollCallback
import show.grip.presentation.category.contents.view.CategoryContentsNavDestFragment

// Logs each content key once, for every position up to the last visible one.
class CategoryContentsVisibleRangeListener(
    val fragment: CategoryContentsNavDestFragment
) : RangeScrollCallback {

    override fun onRangeScrolled(recyclerView: RecyclerView, positionRange: IntProgression) {
        // Scanning from 0 rather than the range's first position re-checks earlier rows; positions
        // without a key are dropped by mapNotNull.
        val contentKeys = (0..positionRange.last).asSequence()
            .mapNotNull(fragment::getContentKeyOrNull)
            .toList()
        val viewModel = fragment.viewModel
        for (contentKey in contentKeys) {
            // add returns false for a key already present, so duplicates are not logged.
            if (viewModel.loadedKeys.add(contentKey)) {
                val event = AnalyticsEvent(
                    categorySeq = viewModel.categoryId,
                    itemContentId = contentKey.contentId,
                    itemContentType = contentKey.contentType.code.toString()
                )
                viewModel.gripLogger.logImpression(LogEvent("category_video_list", "list", "content", event))
            }
        }
    }
}
