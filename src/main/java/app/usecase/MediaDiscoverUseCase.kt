package app.usecase

import app.data.StatsApi
import game.type.CurationType
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import show.grip.domain.model.ContentKeyWithCover
import show.grip.domain.model.ContentType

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
    val mediaType: CurationType,
) : LoadMoreUseCase<Unit, ContentKeyWithCover>() {

    /**
     * Content media give their content's key, shorts media a key of the shorts id and cover;
     * entries without that part are skipped, so the list can be shorter than the input.
     */
    override fun observe(param: Unit): Flowable<List<ContentKeyWithCover>> {
        return discoverRepository.observeStatsDetail(id, mediaType).map { entries ->
            when (mediaType) {
                CurationType.CONTENT -> entries.mapNotNull { it.content?.content?.contentKeyWithCover }
                CurationType.SHORTS -> entries.mapNotNull { entry ->
                    entry.shorts?.let { ContentKeyWithCover(it.shortsId, ContentType.UNKNOWN, it.coverUrl) }
                }
            }
        }
    }

    override fun fetch(param: Unit, isRefresh: Boolean): Completable {
        // Only a refresh sends the stored mediaId; a load-more request passes null so the
        // repository is not tied to the current media.
        val mediaId = if (isRefresh) mediaId else null
        return discoverRepository.fetchStatsWithFilter(
            id,
            isRefresh,
            mediaId,
            mediaType
        )
    }
}
