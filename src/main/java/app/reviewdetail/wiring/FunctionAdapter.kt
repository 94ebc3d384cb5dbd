/*
 * Wraps a receiver as a single-argument function, with the kind choosing the cast and the call: 0
 * handles a permission result, 1 a review detail error, and anything else invokes a streaming
 * status use case.
 */
package app.reviewdetail.wiring

import live.streaming.usecase.StreamingStatusUseCase
import show.grip.presentation.reviewdetail.ReviewDetailViewModel

/** Calls the receiver's bound function selected by [kind] with the given argument. */
internal class FunctionAdapter(private val receiver: Any, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? = when (kind) {
        0 -> {
            val granted = arg as Boolean
            val deps = receiver as ReviewDetailDependencies
            deps.viewEventReceiver.onPermissionResult(granted)
            // The receiver always hears the result first. Navigation follows only on a granted
            // permission.
            if (granted) {
                deps.navigator.navigate()
            }
            // Returns Unit so this block, like the others, yields a value for the Any? result.
            Unit
        }
        1 -> (receiver as ReviewDetailViewModel).handleError(arg as Throwable)
        else -> (receiver as StreamingStatusUseCase)(arg as String)
    }
}
