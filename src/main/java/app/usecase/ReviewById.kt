/*
 * Streams the ContentApi item that matches the contentId given to execute, using
 * observeContentById.
 */
package app.usecase

import app.data.ContentApi
import io.reactivex.rxjava3.core.Flowable

class ReviewById(
    private val reviewRepository: ContentApi
) : ObservableUseCase<Long, Any> {
    override fun execute(contentId: Long) =
        reviewRepository.observeContentById(contentId)
}
