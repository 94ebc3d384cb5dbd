/*
 * Runs two repository calls for one user id, one after the other, as a single Completable.
 */
package app.usecase

import io.reactivex.rxjava3.core.Completable
import app.data.ContentMetaApi
import app.data.ContentApi

class BlockAndReviewUseCase(
    private val blockRepository: ContentMetaApi,
    private val reviewRepository: ContentApi
) : CompletableUseCase<String> {

    override fun execute(userId: String): Completable {
        // andThen subscribes to fetchContentSeries only after observeContentMeta completes, and an
        // error from the first call ends the chain.
        return blockRepository.observeContentMeta(userId)
            .andThen(reviewRepository.fetchContentSeries(userId))
    }
}
