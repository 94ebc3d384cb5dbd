/*
 * A Completable use case that hands its input string directly to
 * ContentViewingApi.observeViewingSession, so completion and errors come from that call.
 */
package app.usecase

import app.data.ContentViewingApi
import io.reactivex.rxjava3.core.Completable

class GetContentQnAUseCase(
    private val contentQnARepository: ContentViewingApi
) : CompletableUseCase<String> {

    override fun execute(contentId: String): Completable =
        contentQnARepository.observeViewingSession(contentId)
}
