/*
 * Exposes a TimelineApi call as a CompletableUseCase that passes the Param's exhibitionSeq
 * straight to observeTimelineEnd.
 */
package app.usecase

import app.data.TimelineApi

class ClassificationDetail(private val classificationRepository: TimelineApi) :
    CompletableUseCase<ClassificationDetail.Param> {

    data class Param(
        val exhibitionSeq: Long
    )

    override fun execute(param: Param) =
        classificationRepository.observeTimelineEnd(param.exhibitionSeq)
}
