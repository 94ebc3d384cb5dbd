package usecase

import app.data.ContentViewingApi
import app.usecase.ObservableUseCase
import io.reactivex.rxjava3.core.Flowable
import show.grip.domain.model.ContentQnA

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
) : ObservableUseCase<ContentQnAUseCase.ContentQnAParam, List<ContentQnA>> {
    /**
     * Only contentId from the param is forwarded to the repository; the stream is returned unchanged.
     */
    override fun execute(param: ContentQnAParam): Flowable<List<ContentQnA>> {
        return contentQnARepository.viewingRepository(param.contentId)
    }

    data class ContentQnAParam(
        val contentId: String,
    )
}
