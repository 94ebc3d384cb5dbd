/*
 * Implements test, apply and accept by forwarding each call to one wrapped one-argument function.
 * Each method casts function to a lambda and invokes it with the input. Kind only picks the result
 * type named in that cast, so every branch makes the same call. The caller must pair the kind with
 * a function whose result fits: Boolean for test, and Unit for accept.
 */
package app.feed3

import android.text.SpannableStringBuilder
import app.navigation5.NavDestination
import show.grip.domain.model.InquiryNewMarkCount

class SwitchConsumerAdapter(val kind: Int, val function: Function1<*, *>) :
    Py.o_2<Any?, Any?>, Py.g_2<Any?>, Py.q_2<Any?> {
    /**
     * test takes a non-null input, and both of its branches cast the same way.
     */
    override fun test(p0: Any): Boolean = when (kind) {
        26 -> (function as (Any?) -> Boolean).invoke(p0)
        else -> (function as (Any?) -> Boolean).invoke(p0)
    }

    /**
     * apply returns whatever the function returns, typed only as Any?.
     */
    override fun apply(p0: Any): Any? = when (kind) {
        18 -> (function as (Any?) -> Jy.E_2<*>).invoke(p0)
        17 -> (function as (Any?) -> Jy.E_2<*>).invoke(p0)
        12 -> (function as (Any?) -> String).invoke(p0)
        25 -> (function as (Any?) -> sF.a_2<*>).invoke(p0)
        13 -> (function as (Any?) -> String).invoke(p0)
        27 -> (function as (Any?) -> List<*>).invoke(p0)
        10 -> (function as (Any?) -> Jy.E_2<*>).invoke(p0)
        8 -> (function as (Any?) -> Int).invoke(p0)
        15 -> (function as (Any?) -> Jy.p_2<*>).invoke(p0)
        23 -> (function as (Any?) -> String).invoke(p0)
        19 -> (function as (Any?) -> sF.a_2<*>).invoke(p0)
        1 -> (function as (Any?) -> InquiryNewMarkCount).invoke(p0)
        0 -> (function as (Any?) -> sF.a_2<*>).invoke(p0)
        9 -> (function as (Any?) -> NavDestination).invoke(p0)
        24 -> (function as (Any?) -> SpannableStringBuilder).invoke(p0)
        3 -> (function as (Any?) -> CharSequence).invoke(p0)
        20 -> (function as (Any?) -> Jy.f_2).invoke(p0)
        else -> (function as (Any?) -> Boolean).invoke(p0)
    }

    /**
     * accept allows a null input, and every branch returns Unit.
     */
    override fun accept(p0: Any?) = when (kind) {
        14 -> (function as (Any?) -> Unit).invoke(p0)
        2 -> (function as (Any?) -> Unit).invoke(p0)
        6 -> (function as (Any?) -> Unit).invoke(p0)
        16 -> (function as (Any?) -> Unit).invoke(p0)
        7 -> (function as (Any?) -> Unit).invoke(p0)
        4 -> (function as (Any?) -> Unit).invoke(p0)
        21 -> (function as (Any?) -> Unit).invoke(p0)
        11 -> (function as (Any?) -> Unit).invoke(p0)
        5 -> (function as (Any?) -> Unit).invoke(p0)
        else -> (function as (Any?) -> Unit).invoke(p0)
    }
}
