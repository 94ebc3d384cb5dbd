package app.usecase

import app.data.StatsApi
import app.model7.DiscoverEntryContent
import app.model7.DiscoverEntryCoreLives
import app.model7.DiscoverEntryType
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import show.grip.domain.model.ContentKeyWithCover

/**
 * DiscoverViewUseCase - 발견 화면 데이터 조회를 위한 UseCase.
 */
class DiscoverViewUseCase(
    private val discoverRepository: StatsApi,
    private val seq: Long,
    val viewType: DiscoverEntryType
) : LoadMoreUseCase<Unit, ContentKeyWithCover>() {

    /**
     * Takes seq and viewType from the constructor, so one instance serves a single discover entry;
     * only seq is sent with the refresh flag.
     */
    override fun fetch(param: Unit, isRefresh: Boolean): Completable {
        return discoverRepository.fetchStatsFlag(seq, isRefresh)
    }

    override fun observe(param: Unit): Flowable<List<ContentKeyWithCover>> {
        // Only two view types expose content keys: one per content entry, or every core live of
        // each core-lives entry; every other type yields an empty list.
        return discoverRepository.observeStatsList().map { contentEntries ->
            when (viewType) {
                DiscoverEntryType.CONTENT -> contentEntries
                    .filterIsInstance<DiscoverEntryContent>()
                    .map { it.content.content.contentKeyWithCover }
                DiscoverEntryType.HOME_CORE_BROADCASTS -> contentEntries
                    .filterIsInstance<DiscoverEntryCoreLives>()
                    .flatMap { it.list.map { coreLive -> coreLive.contentKey } }
                else -> emptyList()
            }
        }
    }
}
