package app.usecase

import app.data.TimelineApi
import app.model7.ContentExhibition
import io.reactivex.rxjava3.core.Flowable

class Classification(
    private val classificationRepository: TimelineApi
) : ObservableUseCase<Classification.Param, ContentExhibition> {

    data class Param(
        val exhibitionSeq: Long
    )

    /**
     * Streams the stored content exhibition for the exhibition sequence held in Param.
     */
    override fun execute(param: Param) =
        classificationRepository.fetchTimelineStart(param.exhibitionSeq)
}
