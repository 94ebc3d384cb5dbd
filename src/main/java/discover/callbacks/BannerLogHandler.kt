/*
 * Handles two untyped callbacks, chosen by which public constructor built the instance. A story
 * tap opens the tag page and logs a "story" click. A top-banner impression logs a "banner"
 * impression only while that banner's flag in the view model's seenFlags is true, then clears the
 * flag. The private kind field selects the branch and the casts applied to the arguments and
 * source, so callers must pass the argument types of the constructor they used.
 */
package discover.callbacks

import analytics.AnalyticsEvent
import banner3.BannerState
import app.model7.DiscoverNewTopBanner
import app.model7.DiscoverStoryComponentEntry
import app.model7.PageSection
import show.grip.presentation.main.discover.experiment.DiscoverViewModel
import app.util.isTrue
/**
 * 배너/스토리 상호작용 로그 핸들러.
 *
 *  - 스토리 탭      — (storyId: String, index: Int)
 *  - 상단 배너 노출 — (index: Int, bannerId: String), 배너당 한 번만 기록
 */
class BannerLogHandler private constructor(
    private val kind: Int,
    private val position: Int,
    private val source: PageSection,
    private val logger: DiscoverViewModel.DiscoverStreams,
    private val viewModel: DiscoverViewModel,
) : (Any?, Any?) -> Unit {

    constructor(
        position: Int,
        pageInfo: DiscoverStoryComponentEntry,
        logger: DiscoverViewModel.DiscoverStreams,
        viewModel: DiscoverViewModel,
    ) : this(0, position, pageInfo, logger, viewModel)

    constructor(
        position: Int,
        pageInfo: DiscoverNewTopBanner,
        logger: DiscoverViewModel.DiscoverStreams,
        viewModel: DiscoverViewModel,
    ) : this(1, position, pageInfo, logger, viewModel)

    override fun invoke(a: Any?, b: Any?) {
        when (kind) {
            0 -> {
                // These casts throw ClassCastException if the arguments do not follow this
                // branch's order.
                val storyId = a as String
                val index = b as Int
                viewModel.navigator.openTagPage(storyId)
                val pageInfo = source as DiscoverStoryComponentEntry
                val viewKey = "viewId.${pageInfo.viewId}"
                val extra = "story_component_seq:${pageInfo.storyComponentSeq}"
                logger.logClick(
                    viewKey,
                    "story",
                    AnalyticsEvent(itemRanking = index, refer = extra, storyId = storyId, ranking = position),
                )
            }
            else -> {
                val index = a as Int
                val bannerId = b as String
                // The parts are joined with no separator, so bannerId "b7" and index 2 give "b72".
                val key = bannerId + index
                val classKey = logger.classScopedKey(BannerState::class.java, key)
                // Logs only when the stored flag is true. Storing false next makes repeat
                // impressions of the same banner and index log nothing until the flag is set to
                // true again.
                if (viewModel.seenFlags.get(classKey).isTrue()) {
                    viewModel.seenFlags.put(classKey, false)
                    val pageInfo = source as DiscoverNewTopBanner
                    val viewKey = "viewId.${pageInfo.viewId}"
                    logger.logImpression(
                        viewKey,
                        "banner",
                        AnalyticsEvent(itemId = bannerId, itemRanking = index, ranking = position),
                    )
                }
            }
        }
    }
}
