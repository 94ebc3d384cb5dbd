/*
 * Logs a banner impression once per armed flag. The key comes from the tracker's impressionKey,
 * scoped to the banner-section class and built from the id followed by the position. The flag is
 * cleared before the log is written, and the log carries the section's view id.
 */
package discover.callbacks

import analytics.LogParams
import app.model7.DiscoverEntryBanners
import discover2.DiscoverBannerSection
import show.grip.presentation.main.discover.experiment.DiscoverViewModel
import app.util.isTrue
@Suppress("UNCHECKED_CAST")
internal class BannerViewHandler(
    private val tracker: DiscoverViewModel.DiscoverStreams,
    private val viewModel: DiscoverViewModel,
    private val source: DiscoverEntryBanners,
) : (Any, Any) -> Unit {

    override fun invoke(p1: Any, p2: Any) {
        val i = p1 as Int
        val bid = p2 as String
        val bidI = bid + i
        val key = tracker.impressionKey(DiscoverBannerSection::class.java, bidI)
        // If the flag does not read true, the call does nothing. This includes a key that was
        // already logged and reset to false.
        if (viewModel.seenFlags[key].isTrue()) {
            viewModel.seenFlags[key] = false
            val vid = source.viewId
            tracker.logImpression(
                "viewId.$vid", "banner",
                LogParams(bannerId = bid, position = i)
            )
        }
    }
}
