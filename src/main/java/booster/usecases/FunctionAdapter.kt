/*
 * Lets one Kotlin function serve as both an RxJava Function and an RxJava Consumer, with the
 * integer kind choosing which cast is applied to its result.
 */
package booster.usecases

import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import app.galnoto.log.NetworkState as WarningState

// Wraps one function for several call sites; kind selects how its result is cast.
class FunctionAdapter(val kind: Int, val transform: Function1<Any, Any?>) : Function<Any, Any>, Consumer<Any> {
    override fun apply(value: Any): Any? {
        // The result is cast to a nullable type picked by kind; kinds 2, 3, 6, 8 and any unlisted
        // value use the Boolean cast, and a non-null result of another type throws
        // ClassCastException.
        when (this.kind) {
            0 -> return this.transform.invoke(value) as List<*>?
            1 -> return this.transform.invoke(value) as CharSequence?
            4 -> return this.transform.invoke(value) as Boolean?
            5 -> return this.transform.invoke(value) as WarningState?
            else -> return this.transform.invoke(value) as Boolean?
        }
    }

    override fun accept(value: Any) {
        // The function runs for its side effect and its result is dropped; every branch makes the
        // same call, whatever the kind.
        when (this.kind) {
            2 -> this.transform.invoke(value)
            3 -> this.transform.invoke(value)
            6 -> this.transform.invoke(value)
            8 -> this.transform.invoke(value)
            else -> this.transform.invoke(value)
        }
    }
}
