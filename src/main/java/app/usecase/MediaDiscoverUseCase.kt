package app.usecase

import app.data.StatsApi
import game.type.CurationType
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable

/**
 * 미디어 탐색 UseCase.
 *
 * ## 생성자 파라미터
 * - discoverRepository: 탐색 저장소
 * - id: 미디어 ID
 * - mediaId: 현재 미디어 ID
 * - mediaType: 미디어 타입 (CurationType)
 *
 * ## 반환 구조
 *
 * ### observe(Unit) → Flowable
 * - 미디어 상세 정보를 매핑한 스트림
 *
 * ### fetch(isRefresh) → Completable
 * - 미디어 탐색 목록 로딩
 * - isRefresh = true: mediaId 전달
 * - isRefresh = false: mediaId 없이 (null) 요청
 */
class MediaDiscoverUseCase(
    private val discoverRepository: StatsApi,
    private val id: Long,
    private val mediaId: String,
    private val mediaType: CurationType,
) : LoadMoreUseCase<Unit>() {

    /**
     * Every item from the detail stream is wrapped in MediaDiscoverListState before it reaches
     * subscribers.
     */
    override fun observe(param: Unit): Flowable<Any> {
        return discoverRepository.observeStatsDetail(id, mediaType).map { MediaDiscoverListState(it) }
    }

    override fun fetch(param: Unit, isRefresh: Boolean): Completable {
        // Only a refresh sends the stored mediaId; a load-more request passes null so the
        // repository is not tied to the current media.
        val mediaId = if (isRefresh) mediaId else null
        return discoverRepository.observeStatsWithFilter(
            id,
            isRefresh,
            mediaId,
            mediaType
        )
    }
}
