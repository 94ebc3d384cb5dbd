/*
 * Exposes the repository's timeline fetch after a given tag sequence as an observable use case,
 * passing its Flowable through unchanged.
 */
package app.usecase

import app.data.TimelineApi
import io.reactivex.rxjava3.core.Flowable

/**
 * 분류 사용 케이스
 */
class ClassificationUseCase4(val classificationRepository: TimelineApi) :
    ObservableUseCase<ClassificationUseCase4.Param, Any> {

    data class Param(val tagSeq: Long)

    override fun execute(param: Param): Flowable<Any> = with(param) {
        classificationRepository.fetchTimelineAfter(tagSeq)
    }
}
