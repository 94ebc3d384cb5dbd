/*
 * Wraps a two-argument Kotlin function as an RxJava BiFunction. When kind is 0 it casts the result
 * to InAppBillingLaunchArgs, and otherwise to Boolean.
 */
package app.booster2

import app.priority.InAppBillingLaunchArgs
import io.reactivex.rxjava3.functions.BiFunction

class BiFunctionAdapter(private val delegate: (Any, Any) -> Any, private val kind: Int) :
    BiFunction<Any, Any, Any> {

    override fun apply(p0: Any, p1: Any): Any =
        when (kind) {
            0 -> delegate(p0, p1) as InAppBillingLaunchArgs
            else -> delegate(p0, p1) as Boolean
        }
}
