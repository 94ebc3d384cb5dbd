/*
 * A load-more use case tied to one content id at construction, so its parameter is Unit. load
 * passes forceRefresh to the flag call, and observe maps the status stream.
 */
package app.usecase

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import app.data.SubscriptionApi
import app.feed3.ActionAdapter
import app.callbacks.MappingFunctionSetTwo

class ContentPagingUseCase2(
    private val contentRepository: SubscriptionApi,
    private val contentId: Long
) : LoadMoreUseCase<Unit, Any?>() {

    override fun load(param: Unit, forceRefresh: Boolean): Completable {
        // forceRefresh is passed through unchanged to decide whether the repository reloads.
        return contentRepository.observeSubscriptionFlag(contentId,forceRefresh)
    }

    override fun observe(param: Unit): Flowable<Any?> {
        // A new ActionAdapter, with its fixed arguments, is built on each observe call and applied
        // to every status item.
        return contentRepository.observeSubscriptionStatus(contentId)
            .map(ActionAdapter(10,MappingFunctionSetTwo(15)))
    }
}
