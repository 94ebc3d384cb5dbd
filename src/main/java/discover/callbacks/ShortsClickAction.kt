/*
 * Handles a click on one shorts item in a curation. It opens the ranking list starting at that
 * shorts item with its cover URL, then logs the click with the segment, the shorts id, the list
 * position and the product active on the entry.
 */
package discover.callbacks

import analytics.AnalyticsEvent
import app.model7.DiscoverShortsCuration
import show.grip.presentation.main.discover.experiment.DiscoverViewModel

/**
 * 쇼츠 클릭 라우팅.
 *
 * 요구문:
 * - 쇼츠 화면으로 이동
 * - 클릭 Analytics 로깅 기록
 */
class ShortsClickAction(
    private val position: Int,
    private val shortsInfo: DiscoverShortsCuration,
    private val tracker: DiscoverViewModel.DiscoverStreams,
    private val viewModel: DiscoverViewModel
) : Fz.q_2 {
    override fun l(arg1: Any?, arg2: Any?, arg3: Any?): Any? {
        val shortsId = arg1 as String
        val coverUrl = arg2 as String
        val segmentId = arg3 as Int
        val index = segmentId
        viewModel.navigator.openRankingList(
            tagSeq = shortsInfo.tagSeq,
            startShortsId = shortsId,
            thumbnailUrl = coverUrl,
            isLive = false
        )
        // segmentId is also used as the index into shortsInfo.entries, so it must be in range or
        // get throws.
        tracker.logClick(
            componentId = "viewId.${shortsInfo.viewId}",
            segmentId = "shorts",
            event = AnalyticsEvent(
                tabSeq = segmentId,
                productId = shortsInfo.entries.get(index).activatedProduct?.productId,
                targetShortsSeq = shortsId,
                dpIndex = position
            )
        )
        return rz.I_2.a
    }
}
