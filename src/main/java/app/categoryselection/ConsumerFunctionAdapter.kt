/*
 * Wraps a Kotlin one-argument function as both an RxJava Consumer and a Function. The kind code
 * decides only how apply casts the function's result.
 */
package app.categoryselection

import android.net.Uri
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import java.util.Optional

class ConsumerFunctionAdapter(
    private val kind: Int,
    private val function: Function1<Any?, Any?>
) : Consumer<Any>, Function<Any, Any> {

    override fun accept(obj: Any) {
        // Every branch makes the same call, so accept behaves identically for every kind.
        when (kind) {
            0 -> {
                function.invoke(obj)
                return
            }
            2 -> {
                function.invoke(obj)
                return
            }
            3 -> {
                function.invoke(obj)
                return
            }
            4 -> {
                function.invoke(obj)
                return
            }
            else -> {
                function.invoke(obj)
                return
            }
        }
    }

    // kind selects the result type expected from the function
    override fun apply(obj: Any): Any {
        return when (kind) {
            // A result of the wrong type, or null, makes this cast throw ClassCastException inside
            // the stream.
            1 -> function.invoke(obj) as Uri
            else -> function.invoke(obj) as Optional<*>
        }
    }
}
