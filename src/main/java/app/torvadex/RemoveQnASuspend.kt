/*
 * Removes one answer by passing the content id, question seq and answer seq to the removal use
 * case, then suspends until the returned Rx source completes and rethrows its error if it fails.
 */
package app.torvadex

import usecase.RemoveContentQnAUseCase
import kotlinx.coroutines.rx3.await
import show.grip.domain.model.ContentQnA
import show.grip.presentation.contentnoticewithqna.qna.ContentQnAViewModel

suspend fun ContentQnAViewModel.removeQnASuspend(qna: ContentQnA, answer: ContentQnA.Answer) {
    removeContentQnAUseCase(
        param = RemoveContentQnAUseCase.Param(
            contentId,
            qna.seq,
            answer.seq
        )
    ).await()
}
