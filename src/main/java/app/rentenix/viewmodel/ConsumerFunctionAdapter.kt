/*
 * Adapts one untyped Kotlin function to three call shapes: accept runs it for its side effect,
 * test reads its result as a Boolean, and apply returns its result after a cast chosen by kind.
 * The function is the only behaviour held, and each call invokes it once. kind affects only apply,
 * since accept and test do the same for every kind.
 */
package app.rentenix.viewmodel

import app.result.ResultItem

/** Wraps a Kotlin function as an Rx predicate, mapper and consumer; [kind] selects the result type. */
class ConsumerFunctionAdapter(
    @JvmField val kind: Int,
    @JvmField val function: (Any?) -> Any?
) : Py.q_2<Any>, Py.o_2<Any, Any?>, Py.g_2<Any?> {

    override fun accept(value: Any?) {
        when (kind) {
            // Every kind, listed or not, just invokes the function and discards its result.
            3, 5, 8, 10, 12, 16, 17, 18, 20, 23, 27 -> function.invoke(value)
            else -> function.invoke(value)
        }
    }

    override fun test(value: Any): Boolean {
        // A null or non-Boolean result throws here, whatever the kind.
        return function.invoke(value) as Boolean
    }

    override fun apply(value: Any): Any? {
        when (kind) {
            1 -> {
                return function.invoke(value) as Int
            }
            2 -> {
                return function.invoke(value) as Jy.E_2<*>
            }
            4 -> {
                return function.invoke(value) as sF.a_2<*>
            }
            6 -> {
                return function.invoke(value) as Long
            }
            7 -> {
                return function.invoke(value) as Boolean
            }
            9 -> {
                return function.invoke(value) as Int
            }
            11 -> {
                return function.invoke(value) as Int
            }
            13 -> {
                return function.invoke(value) as Jy.E_2<*>
            }
            14 -> {
                return function.invoke(value) as List<*>
            }
            15 -> {
                return function.invoke(value) as sF.a_2<*>
            }
            19 -> {
                return function.invoke(value) as Jy.E_2<*>
            }
            21 -> {
                return function.invoke(value) as ResultItem
            }
            22 -> {
                // Kind 22 is the only one returned uncast, so it alone may yield null; every other
                // cast throws on a null result.
                return function.invoke(value)
            }
            24 -> {
                return function.invoke(value) as String
            }
            25 -> {
                return function.invoke(value) as Jy.E_2<*>
            }
            26 -> {
                return function.invoke(value) as String
            }
            else -> {
                // Unlisted kinds, such as 0 or 3, fall to this Boolean cast, so their function
                // must return a Boolean.
                return function.invoke(value) as Boolean
            }
        }
    }
}
