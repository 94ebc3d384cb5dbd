/*
 * Logs a banner impression at most once for each armed key. The key joins the banner id and
 * position and is scoped to the page-state class. A log is written only while that key's flag in
 * the view model reads true.
 */
package discover.callbacks

import analytics.AnalyticsEvent
import app.model7.WelriViaEntry
import show.grip.presentation.main.discover.experiment.DiscoverViewModel
import app.util.isTrue
import app.welrivia.WelriViaPageState

@Suppress("UNCHECKED_CAST")
internal class BannerImpressionHandler(
    private val tracker: DiscoverViewModel.DiscoverStreams,
    private val viewModel: DiscoverViewModel,
    private val source: WelriViaEntry,
) : (Any, Any) -> Unit {
    override fun invoke(p1: Any, p2: Any) {
        val i = p1 as Int
        val bid = p2 as String
        // The id and position are joined as text, so id "b" at position 3 gives "b3".
        val bidI = bid + i
        val key = DiscoverViewModel.DiscoverStreams.classScopedKey(WelriViaPageState::class.java, bidI)
        if (viewModel.seenFlags[key].isTrue()) {
            // The flag is cleared before logging, so repeat calls for the same id and position log
            // nothing until the flag is set true again.
            viewModel.seenFlags[key] = false
            val vid = source.viewId
            tracker.logImpression(
                "viewId.$vid", "banner",
                AnalyticsEvent(bannerId = bid, position = i)
            )
        }
    }
}
