package usecase

import app.model7.ContentQnAEntry
import app.usecase.ContentQnAUseCase3
import io.reactivex.rxjava3.core.Flowable
import show.grip.domain.model.ContentViewingType
import java.util.Optional

/**
 * The content's rolling Q&A: the latest answered question of its Q&A stream, empty once that
 * entry is removed.
 */
class GetContentRollingQnA(private val contentQnAUseCase: ContentQnAUseCase3) {

    data class Params(val contentId: String, val contentViewingType: ContentViewingType)

    fun execute(params: Params): Flowable<Optional<ContentQnAEntry>> =
        contentQnAUseCase.execute(ContentQnAUseCase3.Param(params.contentId, params.contentViewingType))
            .map { entry ->
                if (entry.changeType == ContentQnAEntry.ChangeType.REMOVED) Optional.empty() else Optional.of(entry)
            }
}
