package app.usecase

import Jy.Flowable
import app.data.ContentApi

class ReviewListUseCase(private val reviewRepository: ContentApi) : ObservableUseCase<String, Any> {
    override fun createFlowable(userId: String): Flowable<Any> {
        return reviewRepository.observeContentRating(userId)
    }
}
