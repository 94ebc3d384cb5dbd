package app.usecase

import app.data.StatsApi
import app.model7.DiscoverEntryType
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable

/**
 * DiscoverViewUseCase - 발견 화면 데이터 조회를 위한 UseCase.
 */
class DiscoverViewUseCase(
    private val discoverRepository: StatsApi,
    private val seq: Long,
    private val viewType: DiscoverEntryType
) : LoadMoreUseCase<Unit, Any>() {

    /**
     * Takes seq and viewType from the constructor, so one instance serves a single discover entry;
     * only seq is sent with the refresh flag.
     */
    override fun fetch(param: Unit, isRefresh: Boolean): Completable {
        return discoverRepository.fetchStatsFlag(seq, isRefresh)
    }

    override fun observe(param: Unit): Flowable<List<Any>> {
        // This map is an identity mapping; emitted lists reach subscribers unchanged.
        return discoverRepository.observeStatsList().map { homeTokenResponse -> homeTokenResponse }
    }
}
