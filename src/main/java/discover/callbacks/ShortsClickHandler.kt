/*
 * Opens the landing scheme of a shorts entry, then logs a "shorts" click keyed by that entry's own
 * view id.
 */
package discover.callbacks

import analytics.LogParams
import app.model7.DiscoverShortsContentEntry
import show.grip.presentation.main.discover.experiment.DiscoverViewModel

/**
 * 쇼츠 썸네일 클릭 시 랜딩 스킴을 열고 클릭 로그를 기록한다.
 */
class ShortsClickHandler(
    private val viewModel: DiscoverViewModel,
    private val logger: DiscoverViewModel.DiscoverStreams,
    private val position: Int,
) : (DiscoverShortsContentEntry) -> Unit {

    override fun invoke(it: DiscoverShortsContentEntry) {
        viewModel.selneNo.handleUriString(it.scheme)
        val viewKey = "viewId.${it.viewId}"
        // The constructor's position is logged in the index field, and no position field is set.
        logger.logClick(
            viewKey,
            "shorts",
            LogParams(index = position),
        )
    }
}
