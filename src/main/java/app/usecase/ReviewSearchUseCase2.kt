/*
 * Passes the query string directly to fetchContentInfo and returns that Completable unchanged.
 */
package app.usecase

import app.data.ContentApi
import io.reactivex.rxjava3.core.Completable

class ReviewSearchUseCase2(
    private val reviewRepository: ContentApi
) : CompletableUseCase<String> {

    override fun execute(query: String): Completable = reviewRepository.fetchContentInfo(query)
}
