/*
 * Handles two kinds of click in one class. Kind 0 opens a story URL and logs a story click, and
 * any other kind forwards a media click to a three-argument callback together with a tab sequence.
 * The three constructor values change role with kind, so each caller must pass them in the order
 * the chosen branch casts them, or the casts throw.
 */
package discover.callbacks

import analytics.AnalyticsEvent
import androidx.lifecycle.LiveData
import app.model7.DiscoverEntryMediaCarousel
import app.model7.DiscoverWelveNor
import app.model7.MediaTabEntry
import show.grip.presentation.main.discover.experiment.DiscoverViewModel
import app.convert.BundleValueReader

class MultiActionHandler(
    private val viewModel: Any?,
    private val tracker: Any?,
    private val callback: Any?,
    private val kind: Int
) : kotlin.jvm.functions.Function2 {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                // Story click
                val viewModel = viewModel as DiscoverViewModel
                val tracker = tracker as DiscoverViewModel.DiscoverStreams
                val section = callback as DiscoverWelveNor
                val storyId = p1 as String
                val tabId = p2 as Int

                // storyId is used both as the URL to open and as targetStoryId in the log.
                viewModel.navigator.openUrl(storyId)

                tracker.logClick(
                    componentId = "viewId.${section.viewId}",
                    segmentId = "story",
                    event = AnalyticsEvent(
                        targetStoryId = storyId,
                        tabSeq = tabId
                    )
                )
            }
            else -> {
                // Media click, forwarded with the selected tab's seq
                val tabSeq = p1 as Int
                val shorts = p2 as MediaTabEntry
                val liveData = tracker as LiveData<*>
                val section = viewModel as DiscoverEntryMediaCarousel
                val shortsList = section.list
                val tabId = BundleValueReader.intValue(liveData.value as Int?)
                // If the looked-up value is null, the second argument passed to the callback is
                // 0L.
                val tab = sz.F_2.O(tabId, shortsList) as MediaTabEntry?
                val safeTabId = tab?.tabSeq ?: 0L

                (callback as Fz.q_2).l(tabSeq, safeTabId, shorts)
            }
        }
        return rz.I_2.a
    }
}
