/*
 * Forwards every accept, apply and test call to one delegate function, using `arity` only to
 * decide how the result is treated. accept discards the result. apply casts the result to a type
 * chosen per arity, and the cast throws ClassCastException when the delegate returns something
 * else. test requires a non-null Boolean. Before the delegate runs, a view class's static marker
 * is read for arity 4 in accept, arity 6 in apply and arity 5 in test. ActionDispatcher's timer
 * body uses arity 6, so its formatter must return a String or null.
 */
package app.dispatch8

import show.grip.presentation.shared.view.GripToolTipView
import show.grip.presentation.shared.view.LiveCouponView
import show.grip.presentation.shared.view.TimeDealTimerView
// Adapts one Kotlin function to the Consumer, Function and Predicate
// interfaces; `arity` selects the branch.
class FunctionAdapter2(
    val arity: Int,
    val delegate: (Any?) -> Any?,
) : Py.g_2<Any?>, Py.o_2<Any, Any?>, Py.q_2<Any> {

    /**
     * Every branch makes the same delegate call, so arity changes nothing here except the class
     * read at 4. Unlisted values such as 1 fall to else.
     */
    override fun accept(arg: Any?) {
        when (arity) {
            0 -> delegate.invoke(arg)
            2 -> delegate.invoke(arg)
            4 -> {
                // reading the static field initializes the view class
                GripToolTipView.classMarker
                delegate.invoke(arg)
            }
            7 -> delegate.invoke(arg)
            9 -> delegate.invoke(arg)
            10 -> delegate.invoke(arg)
            17 -> delegate.invoke(arg)
            18 -> delegate.invoke(arg)
            19 -> delegate.invoke(arg)
            20 -> delegate.invoke(arg)
            else -> delegate.invoke(arg)
        }
    }

    /**
     * Arities without a case, such as 0 or 2, take the else cast to sF.a_2. Star-projected casts
     * check only the class, not the type argument.
     */
    override fun apply(arg: Any): Any? =
        when (arity) {
            1 -> delegate.invoke(arg) as Jy.f_2<*>?
            3 -> delegate.invoke(arg) as Jy.E_2<*>?
            6 -> {
                // reading the static field initializes the view class
                TimeDealTimerView.classMarker
                delegate.invoke(arg) as String?
            }
            8 -> delegate.invoke(arg) as Boolean?
            11 -> delegate.invoke(arg) as Int?
            12 -> delegate.invoke(arg) as String?
            14 -> delegate.invoke(arg) as sF.a_2<*>?
            15 -> delegate.invoke(arg) as List<*>?
            16 -> delegate.invoke(arg) as sF.a_2<*>?
            21 -> delegate.invoke(arg) as Long?
            22 -> delegate.invoke(arg) as Boolean?
            23 -> delegate.invoke(arg) as Jy.f_2<*>?
            24 -> delegate.invoke(arg) as String?
            25 -> delegate.invoke(arg) as Int?
            26 -> delegate.invoke(arg) as sF.a_2<*>?
            28 -> delegate.invoke(arg) as Long?
            else -> delegate.invoke(arg) as sF.a_2<*>?
        }

    /**
     * A null from the delegate fails the non-null Boolean cast, so test never falls back to a
     * default.
     */
    override fun test(arg: Any): Boolean =
        when (arity) {
            5 -> {
                // reading the static field initializes the view class
                LiveCouponView.classMarker
                delegate.invoke(arg) as Boolean
            }
            else -> delegate.invoke(arg) as Boolean
        }
}
