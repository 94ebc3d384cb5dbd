/*
 * Runs two SubscriptionApi Completables for one content view and, once both succeed, logs a
 * marketing view event chosen by content type. Param supplies the content id and view time to both
 * calls and to the event. The event is logged only after success.
 */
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

    /**
     * mergeWith subscribes to both sources at once, so cancelSubscription and recordSubscription
     * run in no fixed order. An error from either fails the whole Completable and skips
     * doOnComplete.
     */
    override fun execute(param: Param): Completable = contentRepository.cancelSubscription(param.contentType.code, param.contentId, param.highlight, param.viewTimeMillis)
            .mergeWith(contentRepository.recordSubscription(param.viewTimeMillis, param.contentId))
            .doOnComplete {
                // Only clip, live VOD and live types log an event; any other ContentType completes
                // without logging.
                when (param.contentType) {
                    ContentType.VIDEO_CLIP -> marketingEventLogger.logClipViewEvent(param.viewTimeMillis, param.contentId, param.categorySeqList)
                    ContentType.VIDEO_LIVE_VOD -> marketingEventLogger.logVodViewEvent(param.viewTimeMillis, param.contentId, param.categorySeqList)
                    ContentType.VIDEO_LIVE -> marketingEventLogger.logLiveViewEvent(param.viewTimeMillis, param.contentId, param.categorySeqList)
                    else -> Unit
                }
            }

    data class Param(
            val contentId: String,
            val contentType: ContentType,
            val categorySeqList: List<Long>,
            val highlight: Boolean,
            val viewTimeMillis: Long
    )
}

// EOF
