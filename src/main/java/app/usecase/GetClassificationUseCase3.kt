/*
 * A Completable use case that passes Param's tagSeq straight to TimelineApi.observeTimelineRange
 * and returns that Completable unchanged.
 */
package app.usecase

import app.data.TimelineApi
import io.reactivex.rxjava3.core.Completable

class GetClassificationUseCase3(private val classificationRepository: TimelineApi) :
    CompletableUseCase<GetClassificationUseCase3.Param> {

    override fun execute(param: Param): Completable =
        classificationRepository.observeTimelineRange(param.tagSeq)

    data class Param(val tagSeq: Long)
}
