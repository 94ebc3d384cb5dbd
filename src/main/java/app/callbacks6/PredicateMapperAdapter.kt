/*
 * Wraps one function as a mapper, consumer and predicate at once. Kind only selects the result
 * type that apply expects, while test and accept ignore kind. Unlisted kinds make apply expect a
 * java.util.Optional.
 */
package app.callbacks6

import app.functions.Consumer2
import app.functions.Function2
import app.functions.Predicate2
import app.model7.CommentEntry
import app.results.ResultWrapper
import app.types.ConfigModel
import app.types.ImageLoadResult
import app.types.ListResult
import java.util.Optional

class PredicateMapperAdapter(
    private val kind: Int,
    private val delegate: (Any?) -> Any?
) : Function2<Any?, Any?>, Consumer2<Any?>, Predicate2<Any?> {
    /**
     * Every cast here targets a non-null type, so a null delegate result throws as well.
     */
    override fun apply(input: Any?): Any? = when (kind) {
        0 -> delegate(input) as ConfigModel
        1 -> delegate(input) as ResultWrapper<*>
        4 -> delegate(input) as Boolean
        // Any CharSequence passes, so either a String or a StringBuilder result is accepted.
        6 -> delegate(input) as CharSequence
        8 -> delegate(input) as ConfigModel
        10 -> delegate(input) as Boolean
        12 -> delegate(input) as Boolean
        13 -> delegate(input) as ImageLoadResult
        14 -> delegate(input) as Boolean
        15 -> delegate(input) as CommentEntry
        16 -> delegate(input) as CommentEntry
        18 -> delegate(input) as ListResult<*>
        else -> delegate(input) as Optional<*>
    }

    override fun accept(input: Any?) {
        when (kind) {
            2 -> delegate(input)
            5 -> delegate(input)
            7 -> delegate(input)
            9 -> delegate(input)
            11 -> delegate(input)
            else -> delegate(input)
        }
    }

    override fun test(input: Any?): Boolean = delegate(input) as Boolean
}
