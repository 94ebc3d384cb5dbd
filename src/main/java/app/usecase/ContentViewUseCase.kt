package app.usecase

import app.analytics.MarketingLogger
import app.data.SubscriptionApi
import app.data.UserRepository
import io.reactivex.rxjava3.core.Completable
import show.grip.domain.model.ContentType

class ContentViewUseCase(
        private val liveRepository: UserRepository,
        private val contentRepository: SubscriptionApi,
        private val marketingEventLogger: MarketingLogger
) : CompletableUseCase<ContentViewUseCase.Param> {

    override fun execute(param: Param): Completable = contentRepository.cancelSubscription(param.contentType.code, param.contentId, param.highlight, param.viewTimeMillis)
            .mergeWith(contentRepository.recordSubscription(param.viewTimeMillis, param.contentId))
            .doOnComplete { marketingEventLogger.logViewContent(param) }

    data class Param(
            val contentId: String,
            val contentType: ContentType,
            val categorySeqList: List<Long>,
            val highlight: Boolean,
            val viewTimeMillis: Long
    )
}

// EOF
