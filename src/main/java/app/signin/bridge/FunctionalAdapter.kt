package app.signin.bridge

import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Predicate

// Adapter class for Function1 objects (Kotlin/Java functional interfaces)
class FunctionalAdapter(
    @JvmField val kind: Int,
    @JvmField val callback: (Any?) -> Any?
) : Consumer<Any>, Function<Any, Any>, Predicate<Any> {

    /**
     * Every kind forwards the argument to the callback unchanged; the callback's return value is
     * dropped.
     */
    override fun accept(arg: Any) {
        when (kind) {
            0, 1, 2, 6 -> callback.invoke(arg)
            else -> callback.invoke(arg)
        }
    }

    /**
     * Kinds 3 and 4 cast the result to String and Int; every other kind expects a List, and a
     * mismatch (or a null, which RxJava does not carry) throws.
     */
    override fun apply(p0: Any): Any =
        when (kind) {
            3 -> callback.invoke(p0) as String
            4 -> callback.invoke(p0) as Int
            else -> callback.invoke(p0) as List<*>
        }

    /**
     * The callback must return a non-null Boolean, or the cast throws.
     */
    override fun test(p0: Any): Boolean =
        callback.invoke(p0) as Boolean
}
