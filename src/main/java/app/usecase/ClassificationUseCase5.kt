/*
 * Streams the product tag entries for one tag sequence number as a Flowable, passing Param.tagSeq
 * straight to the repository's timeline slot fetch.
 */
package app.usecase

import io.reactivex.rxjava3.core.Flowable

import app.data.TimelineApi
import app.model7.ProductTagEntry

// 분류

class ClassificationUseCase5(private val classificationRepository: TimelineApi) :
    ObservableUseCase<ClassificationUseCase5.Param, List<ProductTagEntry>> {
    override fun execute(param: Param): Flowable<List<ProductTagEntry>> {
        return classificationRepository.fetchTimelineSlot(param.tagSeq)
    }

    data class Param(val tagSeq: Long)
}
