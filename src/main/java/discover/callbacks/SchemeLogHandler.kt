package discover.callbacks

import analytics.LogParams
import app.model7.DiscoverEntryMediaCarousel
import show.grip.presentation.main.discover.experiment.DiscoverViewModel

/**
 * 스킴 클릭 시 스킴 열기와 로그를 기록한다.
 */
class SchemeLogHandler(
    private val position: Int,
    private val pageInfo: DiscoverEntryMediaCarousel,
    private val logger: DiscoverViewModel.DiscoverStreams,
    private val viewModel: DiscoverViewModel,
) : (String) -> Unit {

    override fun invoke(scheme: String) {
        // Opens the scheme before logging. The position is logged as position with the fixed target
        // "more".
        viewModel.selneNo.handleUriString(scheme)
        val viewKey = "viewId.${pageInfo.viewId}"
        logger.logClick(viewKey, "more", LogParams(position = position))
    }
}
