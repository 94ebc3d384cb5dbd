/*
 * Streams observeContentSeries for the seriesContentId given to execute, as an ObservableUseCase
 * over ContentApi.
 */
package app.usecase

import app.data.ContentApi
import io.reactivex.rxjava3.core.Flowable

class ReviewSummary(
    private val reviewRepository: ContentApi
) : ObservableUseCase<Long, Any> {
    override fun execute(seriesContentId: Long) =
        reviewRepository.observeContentSeries(seriesContentId)
}
