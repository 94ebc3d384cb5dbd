/*
 * Builds streams for the live view model by kind. Kind 0 ignores the update and zips the first
 * user state, the live link and the host id into one Single. Kind 1 yields an elapsed-time ticker.
 * Other kinds post the cart event and return Unit.
 */
package live.viewmodel2

import app.mappers.PublishedTimeMapper
import app.model7.LiveUpdate
import app.transforms.TimerTransform
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.kotlin.Singles
import java.util.concurrent.TimeUnit
import show.grip.domain.model.PutInCart

class StreamLoader(
    val owner: LiveViewModel,
    val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                p1 as LiveUpdate
                val viewModel = owner
                val user = viewModel.userState.firstOrError()
                val liveLink = viewModel.getLiveLinkUseCase(viewModel.liveId)
                val hostId = viewModel.hostUserId.firstOrError()
                return Singles.zip(user, liveLink, hostId)
            }
            1 -> {
                val publishedAt = p1 as Long
                val stream: Flowable<*>
                // A zero or negative publish time yields a single 0 instead of a ticker.
                if (publishedAt > 0L) {
                    val elapsed = PublishedTimeMapper(publishedAt, 8)
                    val transform = TimerTransform(14)
                    val onSubscribe = SubscribeCallback(owner, 0)
                    // The stream ticks every 100 ms. distinctUntilChanged drops repeated mapped
                    // values, so ten ticks that map to the same output emit only once.
                    stream = Flowable.interval(100L, TimeUnit.MILLISECONDS)
                        .map { elapsed(it) }
                        .map { transform(it) }
                        .distinctUntilChanged()
                        .doOnSubscribe { onSubscribe(it) }
                } else {
                    stream = Flowable.just(0L)
                }
                return stream
            }
            else -> {
                val cart = p1 as PutInCart
                owner.putInCartEvent.postValue(cart)
                return Unit
            }
        }
    }
}
