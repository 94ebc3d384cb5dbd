/*
 * Streams observeContentTags for the layoutIndex given to execute; the index is passed unchanged.
 */
package app.usecase

import app.data.ContentApi
import io.reactivex.rxjava3.core.Flowable

class ReviewByIndex(
    private val reviewRepository: ContentApi
) : ObservableUseCase<Int, Any> {
    override fun execute(layoutIndex: Int) =
        reviewRepository.observeContentTags(layoutIndex)
}
