/*
 * Adapts one Function1 delegate to three callback shapes: accept just calls it, test casts its
 * result to Boolean, and apply_2 casts its result to a type chosen by kind. Kind only selects the
 * cast, and the delegate's value comes back otherwise unchanged, so a delegate that returns the
 * wrong type fails with ClassCastException at the cast.
 */
package app.callbacks

import app.model7.LiveCoupon
import show.grip.presentation.shared.view.LiveCouponView
import app.galnoto.launch.LaunchResult
import java.util.Optional

class DelegatingConsumerPredicate(val kind:Int, val delegate: Function1<Any?,Any?>):Py.o_2<Any>, Py.q_2<Any>,Py.g_2<Any,Any>{
    override fun accept(t: Any?) {
        when(kind){
            else->delegate.invoke(t)
        }
    }

    /**
     * Both branches cast to Boolean, so kind has no effect here, and a null or non-Boolean result
     * throws.
     */
    override fun test(t: Any): Boolean {
        return when(kind){
            1->delegate.invoke(t) as Boolean
            else->delegate.invoke(t) as Boolean
        }
    }

    /**
     * For example, kind 7 passes 42L through as a Long, while kind 7 with a String result throws;
     * unlisted kinds such as 3 fall to the Boolean cast.
     */
    override fun apply_2(t: Any): Any {
        return when(kind){
            0 -> delegate.invoke(t)as Boolean
            5 -> delegate.invoke(t)as List<*>
            6 -> delegate.invoke(t)as String
            7 -> delegate.invoke(t)as Long
            8, ->delegate.invoke(t) as Optional<*>
            9 -> delegate.invoke(t) as CharSequence
            12->{
                val none = LiveCouponView.NONE
                delegate.invoke(t) as LiveCoupon
            }
            13 -> delegate.invoke(t)as Boolean
            15 -> delegate.invoke(t)as LaunchResult
            16 -> delegate.invoke(t)as Boolean
            17 -> delegate.invoke(t)as Boolean
            18 -> delegate.invoke(t)as String
            22 -> delegate.invoke(t)as String
            24 -> delegate.invoke(t)as Boolean
            27 -> delegate.invoke(t)as Boolean
            else -> delegate.invoke(t)as Boolean
        }
    }
}
