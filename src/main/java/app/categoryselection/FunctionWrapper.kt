package app.categoryselection

import io.reactivex.rxjava3.functions.Function
import java.util.Optional

class FunctionWrapper(
    private val kind: Int,
    private val mapper: Function1<Any, Any?>
) : Function<Any, Any> {

    // kind selects the result type expected from the mapper
    override fun apply(obj: Any): Any {
        return when (kind) {
            0 -> mapper.invoke(obj) as Optional<*>
            else -> mapper.invoke(obj) as Boolean
        }
    }
}
