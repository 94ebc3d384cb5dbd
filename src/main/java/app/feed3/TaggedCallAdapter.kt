/*
 * Adapts one function to several callback shapes. call forwards to LanguageSelectorPresenter.a,
 * and apply_2 returns the function's result cast to a type picked by kind. test returns the result
 * as a Boolean, and accept calls the function and drops the result. Kind changes behavior only in
 * apply_2.
 */
package app.feed3

import android.text.SpannableString
import com.zenvitec.booster.internal.feature.campaign.domain.model.Referral
import com.dordavel.channel.plugin.android.activity.language_selector.LanguageSelectorPresenter
import rx.functions.Func1

class TaggedCallAdapter(
    val kind: Int,
    val listener: Function1<Any?, Any?>
) : Py.o_2<Any?, Any?>, Py.g_2<Any?>, Py.q_2<Any?>, Func1<Any?, Any?> {

    override fun call(t: Any?): Any? {
        return LanguageSelectorPresenter.a(listener, t)
    }

    override fun apply_2(t: Any?): Any? {
        return when (kind) {
            // The casts are nullable, so a null result passes through, while a result of another
            // type throws ClassCastException. Kinds not listed, such as 2, expect an Int; kind 6,
            // for example, yields a Boolean.
            0 -> listener(t) as Jy.f_2?
            1 -> listener(t) as Jy.f_2?
            6 -> listener(t) as Boolean?
            8 -> listener(t) as List<*>?
            10 -> listener(t) as Jy.E_2<*>?
            11 -> listener(t) as Jy.f_2?
            12 -> listener(t) as Boolean?
            13 -> listener(t) as rz.r_2<*, *>?
            14 -> listener(t) as Boolean?
            15 -> listener(t) as Referral?
            17 -> listener(t) as SpannableString?
            20 -> listener(t) as kC.k_2.a_2?
            22 -> listener(t) as Jy.f_2?
            23 -> listener(t) as Jy.E_2<*>?
            26 -> listener(t) as Boolean?
            27 -> listener(t) as Jy.E_2<*>?
            28 -> listener(t) as List<*>?
            else -> listener(t) as Int?
        }
    }

    override fun test(t: Any?): Boolean {
        return when (kind) {
            // Every kind takes the same path, and a null or non-Boolean result throws.
            3 -> listener(t) as Boolean
            else -> listener(t) as Boolean
        }
    }

    override fun accept(t: Any?) {
        when (kind) {
            // Every kind calls the listener the same way and discards what it returns.
            2 -> listener(t)
            4 -> listener(t)
            7 -> listener(t)
            16 -> listener(t)
            18 -> listener(t)
            19 -> listener(t)
            21 -> listener(t)
            24 -> listener(t)
            else -> listener(t)
        }
    }
}
