package discover.callbacks

import analytics.LogParams
import app.model7.DiscoverEntryMediaGrid
import app.model7.DiscoverStoryComponentEntry
import app.model7.PageSection
import show.grip.domain.model.ShortsCurationEntry
import show.grip.domain.model.UserPageTabType
import show.grip.presentation.main.discover.experiment.DiscoverViewModel

/**
 * 그리드 쇼츠 아이템 / 유저 프로필 클릭 핸들러.
 *
 *  - 유저 프로필 클릭   (`(String, String, Int)`) → 유저 홈 탭으로 이동, "user" 로그
 *  - 쇼츠 그리드 클릭   (`(ShortsCurationEntry, Long, Int)`) → 쇼츠 화면으로 이동, "shorts" 로그
 */
class GridShortsLogHandler private constructor(
    private val kind: Int,
    private val position: Int,
    private val source: PageSection,
    private val logger: DiscoverViewModel.DiscoverStreams,
    private val viewModel: DiscoverViewModel,
) : (Any?, Any?, Any?) -> Unit {

    /**
     * Grid sections map to kind 1 (shorts clicks), not 0, opposite to the story constructor's
     * kind.
     */
    constructor(
        position: Int,
        pageInfo: DiscoverEntryMediaGrid,
        logger: DiscoverViewModel.DiscoverStreams,
        viewModel: DiscoverViewModel,
    ) : this(1, position, pageInfo, logger, viewModel)

    /**
     * Story sections use kind 0, whose invoke expects (String userId, String storyId, Int index).
     */
    constructor(
        position: Int,
        pageInfo: DiscoverStoryComponentEntry,
        logger: DiscoverViewModel.DiscoverStreams,
        viewModel: DiscoverViewModel,
    ) : this(0, position, pageInfo, logger, viewModel)

    override fun invoke(a: Any?, b: Any?, c: Any?) {
        when (kind) {
            0 -> {
                val userId = a as String
                val storyId = b as String
                val index = c as Int
                // Always opens the user's HOME tab, whatever the story context.
                viewModel.navigator.openUserPage(userId, UserPageTabType.HOME)
                // Only the view id is used from the story entry; the user id is logged as userId.
                val viewId = (source as DiscoverStoryComponentEntry).viewId
                logger.logClick(
                    "viewId.$viewId",
                    "user",
                    LogParams(userId = userId, position = position, storyId = storyId, index = index),
                )
            }
            else -> {
                // Arguments are unchecked casts; a call with the user-click shape here throws
                // ClassCastException.
                val item = a as ShortsCurationEntry
                val tagSeq = b as Long
                val index = c as Int
                // Passes no product, so the grid shorts click never carries one into navigation;
                // productId is still logged when present.
                viewModel.navigator.onShortsMoreClick(item, tagSeq, null)
                val e = source as DiscoverEntryMediaGrid
                // tabId is "grid" here, which separates these logs from carousel shorts that share
                // the "shorts" target.
                val intentId = viewModel.buildTagMediaKey(tagSeq, e.mediaComponentSeq)
                logger.logClick(
                    "viewId.${e.viewId}",
                    "shorts",
                    LogParams(
                        index = index,
                        sectionKey = intentId,
                        tabId = "grid",
                        shortsId = item.shortsId,
                        productId = item.activatedProduct?.productId,
                        position = position,
                    ),
                )
            }
        }
    }
}
