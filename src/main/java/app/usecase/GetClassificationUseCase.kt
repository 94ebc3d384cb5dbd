/*
 * Sends the Param's tagSeq to the timeline API's fetchTimelineBefore and returns that Flowable
 * unchanged, as an ObservableUseCase.
 */
package app.usecase

import app.data.TimelineApi
import io.reactivex.rxjava3.core.Flowable

class GetClassificationUseCase(
    private val classificationRepository: TimelineApi
) : ObservableUseCase<GetClassificationUseCase.Param, Any> {

    data class Param(val tagSeq: Long)

    override fun execute(param: Param): Flowable<Any> {
        return classificationRepository.fetchTimelineBefore(param.tagSeq)
    }
}
