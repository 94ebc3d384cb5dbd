/*
 * Lets one Kotlin function serve RxJava as a Function, a Consumer or a Predicate. Each of apply,
 * accept and test forwards the input unchanged and differs only in how it treats the result.
 */
package app.feed3

import com.zenvitec.booster.internal.feature.event.infrastructure.EventRepositoryImpl

/**
 * Wraps a Kotlin function as an Rx function, consumer and predicate.
 * [kind] picks the branch that is run.
 */
class MultiKindFunctionAdapter(
    private val kind: Int,
    private val function: Function1<Any?, Any?>
) : io.reactivex.rxjava3.functions.Function<Any, Any>, io.reactivex.rxjava3.functions.Consumer<Any>, io.reactivex.rxjava3.functions.Predicate<Any> {
    
    /**
     * All branches call function alike and discard its return value, so the listed kinds behave
     * the same as else.
     */
    override fun accept(input: Any) {
        when (kind) {
            1   -> function(input)
            4   -> function(input)
            6   -> function(input)
            8   -> function(input)
            9   -> function(input)
            11  -> function(input)
            14  -> function(input)
            16  -> function(input)
            17  -> function(input)
            22  -> function(input)
            else -> function(input)
        }
    }
    
    /**
     * Every branch returns function(input), and the cast to Any throws when the function returns
     * null.
     */
    override fun apply(input: Any): Any {
        return when (kind) {
            0   -> function(input)
            2   -> function(input)
            3   -> function(input)
            5   -> function(input)
            7   -> function(input)
            10  -> function(input)
            12  -> function(input)
            13  -> function(input)
            15  -> function(input)
            19  -> function(input)
            20  -> function(input)
            21  -> function(input)
            24  -> function(input)
            26  -> {
                EventRepositoryImpl.Companion
                function(input)
            }
            28  -> function(input)
            else -> function(input)
        } as Any
    }
    
    /**
     * The function must return a Boolean for whichever kind is used, because a null or any other
     * type makes this cast throw.
     */
    override fun test(input: Any): Boolean {
        return when (kind) {
            18  -> function(input) as Boolean
            23  -> function(input) as Boolean
            else -> function(input) as Boolean
        }
    }
}
