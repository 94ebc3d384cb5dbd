/*
 * Forwards test, apply and accept to one wrapped one-argument function, and kind chooses only the
 * result type named in each cast. test ignores kind. apply returns whatever the function yields,
 * as Any?, and accept discards the result. Only kind 5 behaves differently: accept touches
 * WelveVia.Companion before it invokes the function.
 */
package app.feed3

import app.model7.ChatMessage
import com.zenvitec.booster.external.WelveVia
import java.util.Optional

class SwitchFunctionAdapter(val kind: Int, val function: Function1<*, *>) : Py.o_2<Any?, Any?>,
    Py.g_2<Any?>, Py.q_2<Any?> {
    /**
     * The input must be non-null, and the result must be a Boolean.
     */
    override fun test(p0: Any): Boolean = (function as (Any) -> Boolean).invoke(p0)
    override fun apply(p0: Any): Any? = when (kind) {
        6 -> (function as (Any?) -> Jy.E_2<*>).invoke(p0)
        0 -> (function as (Any?) -> sF.a_2<*>).invoke(p0)
        13 -> (function as (Any?) -> Jy.f_2).invoke(p0)
        16 -> (function as (Any?) -> sF.a_2<*>).invoke(p0)
        2 -> (function as (Any?) -> sF.a_2<*>).invoke(p0)
        // Kind 4 expects a function that returns Unit, so apply's result is Unit.
        4 -> (function as (Any?) -> Unit).invoke(p0)
        25 -> (function as (Any?) -> ChatMessage).invoke(p0)
        10 -> (function as (Any?) -> Long).invoke(p0)
        26 -> (function as (Any?) -> Jy.E_2<*>).invoke(p0)
        12 -> (function as (Any?) -> Boolean).invoke(p0)
        9 -> (function as (Any?) -> Boolean).invoke(p0)
        14 -> (function as (Any?) -> List<*>).invoke(p0)
        18 -> (function as (Any?) -> Jy.w_2<*>).invoke(p0)
        11 -> (function as (Any?) -> Optional<*>).invoke(p0)
        19 -> (function as (Any?) -> Jy.f_2).invoke(p0)
        7 -> (function as (Any?) -> Jy.f_2).invoke(p0)
        else -> (function as (Any?) -> Boolean).invoke(p0)
    }

    override fun accept(p0: Any?) = when (kind) {
        24 -> (function as (Any?) -> Unit).invoke(p0)
        15 -> (function as (Any?) -> Unit).invoke(p0)
        // Reading the static Companion field initializes WelveVia on its first use, so its static
        // setup has run before the function is called.
        5 -> {
            // touches the WelveVia companion before invoking
            WelveVia.Companion
            (function as (Any?) -> Unit).invoke(p0)
        }

        17 -> (function as (Any?) -> Unit).invoke(p0)
        21 -> (function as (Any?) -> Unit).invoke(p0)
        1 -> (function as (Any?) -> Unit).invoke(p0)
        8 -> (function as (Any?) -> Unit).invoke(p0)
        27 -> (function as (Any?) -> Unit).invoke(p0)
        20 -> (function as (Any?) -> Unit).invoke(p0)
        23 -> (function as (Any?) -> Unit).invoke(p0)
        22 -> (function as (Any?) -> Unit).invoke(p0)
        else -> (function as (Any?) -> Unit).invoke(p0)
    }
}
