package app.usecase

import app.data.ContentViewingApi
import io.reactivex.rxjava3.core.Flowable

/**
 * 컨텐츠 QnA 조회 UseCase.
 *
 * ## 파라미터
 * - contentId: 컨텐츠 ID
 *
 * ## 생성자 파라미터
 * - contentQnARepository: 컨텐츠 QnA 저장소
 */
class ContentQnAUseCase(
    private val contentQnARepository: ContentViewingApi,
) : ObservableUseCase<ContentQnAUseCase.Param> {
    /**
     * Only contentId from Param is forwarded to the repository; the stream is returned unchanged.
     */
    override fun execute(param: Param): Flowable<Any> {
        return contentQnARepository.viewingRepository(param.contentId)
    }

    data class Param(
        val contentId: String,
    )
}
