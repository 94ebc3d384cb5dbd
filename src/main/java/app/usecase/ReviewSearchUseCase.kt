/*
 * Passes a search query string to the content API's observeContentByKey and returns that stream as
 * a Flowable of Any.
 */
package app.usecase

import app.data.ContentApi
import io.reactivex.rxjava3.core.Flowable

/**
 * ReviewSearchUseCase - 검색어로 리뷰를 조회하는 UseCase.
 */
class ReviewSearchUseCase(
    private val reviewRepository: ContentApi
) : ObservableUseCase<String, Any> {

    override fun execute(query: String): Flowable<Any> {
        return reviewRepository.observeContentByKey(query)
    }
}
