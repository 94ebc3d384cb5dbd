package app.prefs2

import io.reactivex.functions.Function4 as RxFunction4

class NoticeFunctionAdapter(
    private val delegate: Function4<Any, Any, Any, Any, Any>,
    private val type: Int) : RxFunction4<Any, Any, Any, Any, Any> {
    // Type 0 wraps a function returning a list, any other type one returning Unit
    override fun apply(p0: Any, p1: Any, p2: Any, p3: Any): Any {
        // Only the cast changes with the type. A delegate whose result does not match the cast
        // fails with ClassCastException on every call.
        return when (type) {
            // The list cast checks only the outer type, not the element type.
            0 -> delegate.invoke(p0, p1, p2, p3) as List<*>
            else -> delegate.invoke(p0, p1, p2, p3) as Unit
        }
    }
}
