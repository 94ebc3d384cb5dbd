/*
 * Turns a content id and viewing type into the repository's stream of viewing-history entries,
 * typed as ContentQnAEntry, with no extra operators.
 */
package app.usecase

import app.data.ContentViewingApi
import app.model7.ContentQnAEntry
import io.reactivex.rxjava3.core.Flowable
import show.grip.domain.model.ContentViewingType

/**
 * 콘텐츠 qna 사용 케이스
 */
class ContentQnAUseCase3(val contentQnARepository: ContentViewingApi) :
    ObservableUseCase<ContentQnAUseCase3.Param, ContentQnAEntry> {
    /**
     * Both fields go straight to observeViewingHistory.
     */
    data class Param(val contentId: String, val contentViewingType: ContentViewingType)

    override fun execute(param: Param): Flowable<ContentQnAEntry> = with(param) {
        contentQnARepository.observeViewingHistory(contentId, contentViewingType)
    }
}
