/*
 * Adapts a plain function to the consumer, function and predicate callbacks. Kind only changes the
 * type apply expects back, and any unlisted kind expects a Publisher. accept drops the result, and
 * test casts it to Boolean for every kind.
 */
package app.callbacks6

import android.graphics.drawable.Drawable
import app.functions.Consumer2
import app.functions.Function2
import app.functions.Predicate2
import app.types.ImageLoadResult
import app.types.Maybe
import com.zenvitec.booster.internal.feature.page.domain.Page
import org.reactivestreams.Publisher

class FilterMapperAdapter(
    private val kind: Int,
    private val delegate: (Any?) -> Any?
) : Consumer2<Any?>, Function2<Any?, Any?>, Predicate2<Any?> {
    override fun accept(input: Any?) {
        when (kind) {
            0 -> delegate(input)
            2 -> delegate(input)
            6 -> delegate(input)
            10 -> delegate(input)
            11 -> delegate(input)
            13 -> delegate(input)
            else -> delegate(input)
        }
    }

    override fun apply(input: Any?): Any? = when (kind) {
        1 -> delegate(input) as Maybe<out Any>
        5 -> delegate(input) as ImageLoadResult
        // The cast does not convert numbers: a delegate that returns an Int here throws instead of
        // widening to Long.
        7 -> delegate(input) as Long
        8 -> delegate(input) as Drawable
        9 -> delegate(input) as Boolean
        15 -> delegate(input) as Page
        else -> delegate(input) as Publisher<*>
    }

    /**
     * A null result throws here, because Boolean is a non-null type.
     */
    override fun test(input: Any?): Boolean = when (kind) {
        3 -> delegate(input) as Boolean
        4 -> delegate(input) as Boolean
        else -> delegate(input) as Boolean
    }
}
