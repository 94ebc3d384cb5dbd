/*
 * Passes a tag sequence number to the timeline API's observeTimelineSlot and returns that
 * Completable unchanged.
 */
package app.usecase

import app.data.TimelineApi
import io.reactivex.rxjava3.core.Completable

/**
 * ClassificationUseCase3 - 태그 분류 처리를 위한 UseCase.
 */
class ClassificationUseCase3(
    private val classificationRepository: TimelineApi
) : CompletableUseCase<ClassificationUseCase3.ClassificationParam> {

    /**
     * 분류 파라미터
     */
    data class ClassificationParam(
        val tagSeq: Long
    ) {
        /**
         * Replaces the default class-name prefix, so tagSeq 7 prints as Param(tagSeq=7).
         */
        override fun toString(): String = "Param(tagSeq=$tagSeq)"
    }

    override fun execute(param: ClassificationParam): Completable {
        return classificationRepository.observeTimelineSlot(param.tagSeq)
    }
}
