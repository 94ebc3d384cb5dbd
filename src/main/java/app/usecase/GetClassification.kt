/*
 * Wraps TimelineApi.fetchTimelineEnd: it passes the exhibition sequence from Param and returns the
 * untyped Flowable as is.
 */
package app.usecase

import app.data.TimelineApi
import io.reactivex.rxjava3.core.Flowable

class GetClassification(private val classificationRepository: TimelineApi) : ObservableUseCase<GetClassification.Param, Any> {
    override fun execute(param: Param): Flowable<Any> {
        return classificationRepository.fetchTimelineEnd(param.exhibitionSeq)
    }

    data class Param(val exhibitionSeq: Long)
}
