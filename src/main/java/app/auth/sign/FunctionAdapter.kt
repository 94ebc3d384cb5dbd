/*
 * Lets one Kotlin function be passed where a consumer, a mapper or a predicate is expected, with
 * each interface method calling the delegate on the value. accept discards the result, test
 * requires a Boolean result, and apply casts the result to a type chosen by kind.
 */
package app.auth.sign

import rxfunctions.ValueConsumer
import app.web.nav.ValueMapper
import rxfunctions.ValuePredicate

/**
 * Adapts a Kotlin function to the consumer, mapper and predicate interfaces.
 * [kind] identifies the call site the adapter was created for.
 */
class FunctionAdapter(
    @JvmField val kind: Int,
    @JvmField val delegate: Function1<Any?, Any?>
) : ValueConsumer<Any>, ValueMapper<Any, Any>, ValuePredicate<Any> {
    override fun accept(value: Any?) {
        delegate(value)
    }

    override fun test(value: Any): Boolean {
        // The delegate must return a Boolean; null or any other type makes the cast throw.
        return if (kind == 12) delegate(value) as Boolean else delegate(value) as Boolean
    }

    override fun apply(value: Any): Any? {
        val fn = delegate
        // A result of the wrong type for its kind throws ClassCastException, while null passes the
        // nullable casts; kinds not listed return the result unchecked.
        return when (kind) {
            4 -> fn(value) as List<*>?
            5 -> fn(value) as Int?
            6 -> fn(value)
            2 -> fn(value)
            9 -> fn(value)
            10 -> fn(value) as String?
            13 -> fn(value)
            17, 18, 19 -> fn(value) as Boolean?
            20 -> fn(value)
            22, 23 -> fn(value) as Boolean?
            27 -> fn(value) as String?
            28 -> fn(value)
            else -> fn(value)
        }
    }
}
