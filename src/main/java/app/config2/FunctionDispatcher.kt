/*
 * Wraps one Kotlin function so it can act as an RxJava Function or Consumer, with kind tied to an
 * expected result type. apply casts the function's result to that type, and accept calls the
 * function and drops whatever it returns.
 */
package app.config2

import com.zenvitec.booster.internal.feature.config.domain.model.WelveViaConfig
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import model.ItemRecord
import reactive.ConfigModel
import io.reactivex.Maybe

class FunctionDispatcher(
    val kind: kotlin.Int,
    val function: kotlin.jvm.functions.Function1<kotlin.Any?, kotlin.Any>
) : Consumer<kotlin.Any?>, Function<kotlin.Any, kotlin.Any> {

    override fun apply(input: kotlin.Any): kotlin.Any {
        // A result that does not match the cast throws ClassCastException. For example, kind 11
        // with a function returning a String fails, and any kind not listed, such as 3, expects a
        // Maybe.
        when (this.kind) {
            0 -> return function.invoke(input) as WelveViaConfig
            1 -> return function.invoke(input) as ItemRecord
            2 -> return function.invoke(input) as kotlin.Boolean
            7 -> return function.invoke(input) as ConfigModel
            11 -> return function.invoke(input) as kotlin.Int
            14 -> return function.invoke(input) as kotlin.collections.List<*>
            else -> return function.invoke(input) as Maybe<*>
        }
    }

    override fun accept(value: kotlin.Any?) {
        // Every branch, else included, makes the same call, so accept behaves the same for any
        // kind.
        when (this.kind) {
            3 -> function.invoke(value)
            4 -> function.invoke(value)
            5 -> function.invoke(value)
            6 -> function.invoke(value)
            8 -> function.invoke(value)
            9 -> function.invoke(value)
            10 -> function.invoke(value)
            12 -> function.invoke(value)
            13 -> function.invoke(value)
            15 -> function.invoke(value)
            17 -> function.invoke(value)
            else -> function.invoke(value)
        }
    }
}
