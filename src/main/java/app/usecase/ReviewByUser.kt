/*
 * CompletableUseCase that passes the userId straight to fetchContentMeta.
 */
package app.usecase

import app.data.ContentApi

class ReviewByUser(
    private val reviewRepository: ContentApi
) : CompletableUseCase<String> {
    override fun execute(userId: String) =
        reviewRepository.fetchContentMeta(userId)
}
