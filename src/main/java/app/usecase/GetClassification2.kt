/*
 * Looks up timeline data for a tag seq, forwarding Param's tagSeq unchanged to the timeline fetch.
 */
package app.usecase

import app.data.TimelineApi

class GetClassification2(private val classificationRepository: TimelineApi) :
    ObservableUseCase<GetClassification2.Param, Any> {

    data class Param(val tagSeq: Long)

    override fun execute(param: Param) = classificationRepository.fetchTimelineAt(param.tagSeq)
}
