package discover.callbacks

import analytics.LogEvent
import show.grip.domain.model.DiscoverRankingType
import show.grip.presentation.main.discover.experiment.DiscoverViewModel

/**
 * 랭킹 섹션 아이템의 타입별 클릭을 처리한다.
 *
 * - CHANNEL: 카테고리 페이지로 이동
 * - SEE_ALL: 랭킹 전체 페이지로 이동
 * - COMMERCE: 랭킹 아이템 랜딩 스킴 처리
 * - 그 외: 아무 동작 안 함
 *
 * 모든 케이스에서 먼저 logEvent를 로깅한다.
 */
class RankingTypeHandler(private val viewModel: DiscoverViewModel) :
    Function4<DiscoverRankingType, Long, LogEvent, String?, Unit> {

    /**
     * Logs before branching, so an unhandled type or a null COMMERCE scheme is still recorded even
     * though nothing is opened.
     */
    override fun invoke(type: DiscoverRankingType, channelId: Long, logEvent: LogEvent, scheme: String?) {
        viewModel.eventLogger.log(logEvent)
        val nav = viewModel.navigator
        when (type) {
            DiscoverRankingType.CHANNEL -> nav.openCategory(channelId)
            DiscoverRankingType.SEE_ALL -> nav.onSeeAllClick()
            // A null scheme does nothing; no fallback navigation happens for COMMERCE.
            DiscoverRankingType.COMMERCE -> scheme?.let { viewModel.schemeNavigator.openScheme(it) }
            else -> Unit
        }
    }
}
