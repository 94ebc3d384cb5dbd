/*
 * Forwards a user id to the content API's observeContentRating and returns its Flowable unchanged.
 */
package app.usecase

import io.reactivex.rxjava3.core.Flowable
import app.data.ContentApi

class ReviewListUseCase(private val reviewRepository: ContentApi) : ObservableUseCase<String, Any> {
    override fun execute(userId: String): Flowable<Any> {
        return reviewRepository.observeContentRating(userId)
    }
}
