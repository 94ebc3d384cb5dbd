/*
 * Wraps one untyped Kotlin function so it can act as an RxJava 3 Predicate, Function or Consumer,
 * or as an rx Action2, and every method delegates to that function. The kind fixed at construction
 * only changes which type apply casts the result to. test always casts to Boolean, and accept runs
 * the function the same way for every kind.
 */
package app.game.functions

import Jy.E_2
import app.contenttag.ContentTagItem
import com.dordavel.channel.plugin.android.open.option.Language
import rx.functions.Action2
import io.channel.plugin.android.model.api.Channel
import io.channel.plugin.android.selector.f
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function as RxFunction
import io.reactivex.rxjava3.functions.Predicate
import show.grip.domain.model.BandBanner

class ActionAdapter(
    private val kind: Int,
    private val function: Function1<Any?, Any?>,
) : Predicate<Any?>, RxFunction<Any?, Any?>, Action2<Any?, Any?>, Consumer<Any?> {

    /**
     * Both branches cast to Boolean, so a non-Boolean result throws ClassCastException whatever
     * the kind.
     */
    override fun test(t: Any?): Boolean {
        return when (this.kind) {
            0 -> this.function.invoke(t) as Boolean
            else -> this.function.invoke(t) as Boolean
        }
    }

    /**
     * Unlisted kinds expect a Long. For example, kind 20 must return a List and kind 5 a Long, or
     * the cast throws ClassCastException.
     */
    override fun apply(t: Any?): Any {
        return when (this.kind) {
            1 -> this.function.invoke(t) as E_2<*>
            9 -> this.function.invoke(t) as ContentTagItem
            11 -> this.function.invoke(t) as Boolean
            13 -> this.function.invoke(t) as BandBanner
            15 -> this.function.invoke(t) as CharSequence
            16 -> this.function.invoke(t) as Boolean
            18 -> this.function.invoke(t) as Boolean
            19 -> this.function.invoke(t) as Boolean
            20 -> this.function.invoke(t) as List<*>
            else -> this.function.invoke(t) as Long
        }
    }

    /**
     * The arguments must be a Channel and a Language; anything else throws ClassCastException
     * before f is called.
     */
    override fun call(t1: Any?, t2: Any?) {
        val channel = t1 as Channel
        val args = t2 as Language
        f(this.function, channel, args)
    }

    /**
     * Every branch, else included, calls the function and drops its result.
     */
    override fun accept(t: Any?) {
        when (this.kind) {
            2 -> this.function(t)
            3 -> this.function(t)
            4 -> this.function(t)
            6 -> this.function(t)
            7 -> this.function(t)
            10 -> this.function(t)
            12 -> this.function(t)
            14 -> this.function(t)
            17 -> this.function(t)
            21 -> this.function(t)
            else -> this.function(t)
        }
    }
}
