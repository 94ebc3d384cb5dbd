package app.usecase

import app.data.SubscriptionApi
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable

/**
 * Same shape as ContentInfoSource: observe streams the subscription status list for the stored
 * contentId, and fetch triggers the Completable load that fills it.
 */
class ContentPlaybackSource(private val contentRepository: SubscriptionApi, private val contentId: Long) : LoadMoreUseCase<Unit, Any>() {
    override fun observe(param: Unit): Flowable<List<Any>> {
        return contentRepository.observeSubscriptionStatus(contentId)
    }

    /**
     * Despite the observe-style name, this returns a Completable, so it is the trigger side of the
     * pair.
     */
    override fun fetch(param: Unit, retryEnabled: Boolean): Completable {
        return contentRepository.observeSubscriptionFlag(contentId, retryEnabled)
    }
}
