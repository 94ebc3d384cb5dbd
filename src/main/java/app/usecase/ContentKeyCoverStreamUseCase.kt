/*
 * A load-more use case over the subscription repository. updateFlag sends its flag to
 * fetchSubscriptionAvailability, and observeContent turns each list the repository emits into
 * ContentKeyWithCover entries.
 */
package app.usecase

import app.data.SubscriptionApi
import app.model7.BidirectionalList
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import show.grip.domain.model.ContentKeyWithCover

class ContentKeyCoverStreamUseCase(
    private val contentRepository: SubscriptionApi,
    initialContent: ContentKeyWithCover
) : LoadMoreUseCase<Unit, BidirectionalList<ContentKeyWithCover>>() {
    override fun updateFlag(param: Unit, flag: Boolean): Completable {
        return contentRepository.fetchSubscriptionAvailability(flag)
    }

    override fun observeContent(param: Unit): Flowable<BidirectionalList<ContentKeyWithCover>> {
        return contentRepository.subscriptionRepository().map {
            // Only contentId, contentKey and coverImage are copied into each entry; the outer map
            // runs once for every list emitted.
            it.map { model ->
                ContentKeyWithCover(
                    id = model.contentId,
                    key = model.contentKey,
                    coverImage = model.coverImage
                )
            }
        }
    }
}
