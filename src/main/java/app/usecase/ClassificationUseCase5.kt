package app.usecase

import app.data.TimelineApi
import app.model7.ProductTagEntry

// 분류

class ClassificationUseCase5(private val classificationRepository: TimelineApi) :
    ObservableUseCase3<ClassificationUseCase5.Param, List<ProductTagEntry>> {
    override fun observe(param: Param): Flowable<List<ProductTagEntry>> {
        return classificationRepository.fetchTimelineSlot(tag = param.tagSeq)
    }

    data class Param(val tagSeq: Long)
}
