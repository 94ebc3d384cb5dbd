/*
 * Applies a lambda and casts its result by kind: 0 to an ObservableSource, 1 to Int, any other to
 * Optional.
 */
package app.galnoto.viewmodel

import io.reactivex.functions.Function
import java.util.Optional

class MappingFunction(val kind: Int, val function: (Any) -> Any?) : Function<Any, Any> {
    override fun apply(p0: Any): Any = when (kind) {
        0 -> function(p0) as io.reactivex.rxjava3.core.ObservableSource<*>
        1 -> function(p0) as Int
        else -> function(p0) as Optional<*>
    }
}
