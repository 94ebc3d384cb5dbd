/*
 * Supplies LoadMoreUseCase's fetch and observe for one item and media type. Both methods ignore
 * the Unit parameter.
 */
package app.usecase

import app.data.StatsApi
import game.type.CurationType
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable

/**
 * DiscoverMediaUseCase - 발견 화면 미디어 조회를 위한 UseCase.
 */
class DiscoverMediaUseCase(
    private val discoverRepository: StatsApi,
    private val itemSeq: Long,
    private val mediaId: String,
    private val mediaType: CurationType
) : LoadMoreUseCase<Unit, Any>() {

    override fun fetch(param: Unit, isRefresh: Boolean): Completable {
        // 새로고침일 때만 미디어 ID를 함께 전달
        val path = if (isRefresh) mediaId else null
        // A refresh sends (itemSeq, true, mediaId, mediaType), while a later page sends (itemSeq,
        // false, null, mediaType).
        return discoverRepository.fetchStatsWithFilter(itemSeq, isRefresh, path, mediaType)
    }

    override fun observe(param: Unit): Flowable<List<Any>> {
        // Maps each list unchanged, which widens its element type to Any.
        return discoverRepository.fetchStatsDetail(itemSeq, mediaType).map { it }
    }
}
