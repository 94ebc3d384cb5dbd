/*
 * Adapts a plain function to Consumer2 and Function2. accept runs the delegate and drops its
 * result. apply casts the result to the type its kind names, and unlisted kinds such as 13 expect
 * a String.
 */
package app.callbacks6

import app.functions.Consumer2
import app.functions.Function2
import app.types.ConfigModel
import app.types.Maybe
import org.reactivestreams.Publisher

class ListMapperAdapter(
    private val kind: Int,
    private val delegate: (Any?) -> Any?
) : Consumer2<Any?>, Function2<Any?, Any?> {
    override fun accept(input: Any?) {
        when (kind) {
            0 -> delegate(input)
            1 -> delegate(input)
            5 -> delegate(input)
            7 -> delegate(input)
            8 -> delegate(input)
            9 -> delegate(input)
            10 -> delegate(input)
            else -> delegate(input)
        }
    }

    override fun apply(input: Any?): Any? = when (kind) {
        // Generic arguments are erased, so this cast checks only that the result is a List, not
        // its element type.
        2 -> delegate(input) as List<*>
        3 -> delegate(input) as Publisher<*>
        4 -> delegate(input) as Int
        6 -> delegate(input) as Maybe<out Any>
        11 -> delegate(input) as ConfigModel
        12 -> delegate(input) as String
        14 -> delegate(input) as ConfigModel
        else -> delegate(input) as String
    }
}
