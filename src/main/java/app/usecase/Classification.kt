package app.usecase

import app.data.TimelineApi
import io.reactivex.rxjava3.core.Flowable

class Classification(
    private val classificationRepository: TimelineApi
) : ObservableUseCase<Classification.Param, Any> {

    data class Param(
        val exhibitionSeq: Long
    )

    /**
     * Streams the classification list for the exhibition sequence held in Param.
     */
    override fun execute(param: Param) =
        classificationRepository.fetchTimelineStart(param.exhibitionSeq)
}
