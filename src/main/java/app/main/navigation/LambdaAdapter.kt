/*
 * Each of accept, apply and test invokes the same function on its argument; they differ only in
 * how they handle the result. accept discards it, and test requires a Boolean. apply's cast throws
 * at run time when the function returns anything other than the type its kind expects.
 */
package app.main.navigation

import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import kotlin.collections.List as ListResult
import io.reactivex.rxjava3.core.MaybeSource as MaybeResult
import io.reactivex.rxjava3.functions.Predicate
import com.zenvitec.booster.internal.feature.event.domain.Event
import com.zenvitec.booster.internal.feature.point.domain.Point
import java.util.Optional

// Wraps a function as an Rx consumer, function or predicate; kind selects the result cast in apply.
class LambdaAdapter(private val kind: Int, private val function: (Any?) -> Any?) : Consumer<Any?>,
    Function<Any?, Any>, Predicate<Any?> {
    override fun accept(param1: Any?) {
        when (this.kind) {
            // Every kind, whether listed or not, takes the same path: the function runs and its
            // result is discarded.
            0, 1, 3, 7, 13, 14 -> this.function.invoke(param1)
            else -> this.function.invoke(param1)
        }
    }

    override fun apply(param1: Any?): Any {
        return when (this.kind) {
            // Every cast in this when is to a non-null type, so a null result from the function
            // also throws.
            2 -> this.function.invoke(param1) as String
            4 -> this.function.invoke(param1) as ListResult<Any?>
            5 -> this.function.invoke(param1) as String
            6 -> this.function.invoke(param1) as Boolean
            8 -> this.function.invoke(param1) as Event
            9 -> this.function.invoke(param1) as Boolean
            10 -> this.function.invoke(param1) as Boolean
            12 -> this.function.invoke(param1) as Boolean
            15 -> this.function.invoke(param1) as MaybeResult<Any>
            16 -> this.function.invoke(param1) as String
            17 -> this.function.invoke(param1) as Optional<*>
            19 -> this.function.invoke(param1) as Int
            else -> this.function.invoke(param1) as Point
        }
    }

    override fun test(param1: Any?): Boolean = this.function.invoke(param1) as Boolean
}
