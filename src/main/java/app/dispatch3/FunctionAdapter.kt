/*
 * Wraps one delegate lambda behind consumer, function and predicate interfaces. The id only
 * chooses which cast is applied to the delegate's result, so a result of the wrong type throws
 * ClassCastException instead of being converted, and accept ignores the result entirely.
 */
package app.dispatch3

import reactive.Maybe2
import reactive.functions.ThrowsConsumer
import reactive.functions.ThrowsFunction
import reactive.functions.ThrowsPredicate
import show.grip.data.firestore.entity.LiveStateFirestoreEntity

class FunctionAdapter(val id: Int, val delegate: (Any?) -> Any?) :
    ThrowsConsumer<Any?>,
    ThrowsFunction<Any, Any?>,
    ThrowsPredicate<Any> {
    override fun accept(p: Any?) {
        delegate(p)
    }

    /**
     * Ids not listed, including 2 to 4, fall through to the nullable Boolean cast.
     */
    override fun apply(p: Any): Any? = when (id) {
        0 -> delegate(p) as Boolean?
        1 -> delegate(p) as Int?
        5 -> delegate(p) as Maybe2<*>?
        6 -> delegate(p) as String?
        12 -> delegate(p) as LiveStateFirestoreEntity?
        16 -> delegate(p) as String?
        22 -> delegate(p) as Boolean?
        23 -> delegate(p) as String?
        24 -> delegate(p) as Boolean?
        25 -> delegate(p) as Maybe2<*>?
        26 -> delegate(p) as Int?
        else -> delegate(p) as Boolean?
    }

    /**
     * Every id casts to a non-null Boolean, so a null from the delegate throws here, unlike the
     * nullable casts in apply.
     */
    override fun test(p: Any): Boolean = when (id) {
        11 -> delegate(p) as Boolean
        13 -> delegate(p) as Boolean
        14 -> delegate(p) as Boolean
        else -> delegate(p) as Boolean
    }
}
