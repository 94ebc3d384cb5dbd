package app.usecase

import app.data.TimelineApi

/**
 * Loads one content exhibition from the server and stores it, so [Classification] streams it;
 * completes with no value.
 */
class ClassificationFunction(
    private val classificationRepository: TimelineApi
) : CompletableUseCase<ClassificationFunction.ClassificationParam> {

    data class ClassificationParam(
        val exhibitionSeq: Long
    )

    override fun execute(param: ClassificationParam) =
        classificationRepository.observeTimelineAt(param.exhibitionSeq)
}
