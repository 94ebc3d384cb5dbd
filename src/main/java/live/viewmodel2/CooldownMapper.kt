/*
 * Builds streams for the live view model, chosen by kind. Kind 0 takes a closed flag and an
 * optional activated product and yields show/hide booleans; any other kind switches between the
 * mapped host-user stream and a constant false. Each call returns a new Flowable for the caller to
 * subscribe to.
 */
package live.viewmodel2

import app.callbacks.ValueTransform
import app.model7.ActivatedProduct
import io.reactivex.rxjava3.core.Flowable
import java.util.Optional
import java.util.concurrent.TimeUnit

class CooldownMapper(
    val owner: LiveViewModel,
    val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val pair = p1 as Pair<*, *>
                val isClosed = pair.first as Boolean
                val product = pair.second as Optional<*>
                if (!isClosed && product.isPresent) {
                    val activated = product.get() as ActivatedProduct
                    // Time left of the 10 second display window.
                    val cooldownMs = 10000L - (System.currentTimeMillis() - activated.activatedAt)
                    // Example: a product activated 4000 ms ago leaves 6000 ms, so true is emitted
                    // now and false after 6 s. At 10000 ms or more this branch is skipped.
                    if (cooldownMs > 0L) {
                        val shown = Flowable.just(true)
                        val hidden = Flowable.just(false).delay(cooldownMs, TimeUnit.MILLISECONDS)
                        val clearProduct = TaskRunnable(owner, 0)
                        // If the merged stream is cancelled, TaskRunnable kind 0 clears the
                        // activated product.
                        return Flowable.merge(hidden.doOnCancel(clearProduct), shown)
                    }
                }
                return Flowable.just(false)
            }
            else -> {
                val enabled = p1 as Boolean
                return if (enabled) {
                    val transform = ValueTransform(8)
                    owner.hostUserId
                        .distinctUntilChanged()
                        .map { transform(it) }
                } else {
                    Flowable.just(false)
                }
            }
        }
    }
}
