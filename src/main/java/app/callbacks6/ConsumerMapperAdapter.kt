/*
 * Adapts a plain function to the Consumer2 and Function2 callbacks. Kind only chooses the type
 * that apply casts the result to: 2 is LiveSysInfo, 5 is Maybe, 6 is ListResult, 7 and 10 are
 * Boolean, and all others are ConfigModel.
 */
package app.callbacks6

import app.functions.Consumer2
import app.functions.Function2
import app.model7.LiveSysInfo
import app.types.ConfigModel
import app.types.ListResult
import app.types.Maybe

class ConsumerMapperAdapter(
    private val kind: Int,
    private val delegate: (Any?) -> Any?
) : Consumer2<Any?>, Function2<Any?, Any?> {
    override fun accept(input: Any?) {
        when (kind) {
            // accept discards the result, and every kind calls the delegate the same way.
            0 -> delegate(input)
            1 -> delegate(input)
            3 -> delegate(input)
            4 -> delegate(input)
            8 -> delegate(input)
            9 -> delegate(input)
            else -> delegate(input)
        }
    }

    override fun apply(input: Any?): Any? = when (kind) {
        2 -> delegate(input) as LiveSysInfo
        5 -> delegate(input) as Maybe<out Any>
        6 -> delegate(input) as ListResult<*>
        7 -> delegate(input) as Boolean
        10 -> delegate(input) as Boolean
        else -> delegate(input) as ConfigModel
    }
}
