/*
 * Adapts one Kotlin function so RxJava can call it as a Consumer through accept or as a Function
 * through apply. Both entry points pass the input directly to the wrapped function.
 */
package app.feed3

import com.zenvitec.booster.internal.feature.event.infrastructure.EventRepositoryImpl

/**
 * Wraps a Kotlin function as an Rx consumer and function.
 * [kind] picks the branch that is run.
 */
class ConsumerFunctionAdapter(
    private val kind: Int,
    private val function: Function1<Any?, Any?>
) : io.reactivex.rxjava3.functions.Function<Any, Any>, io.reactivex.rxjava3.functions.Consumer<Any> {
    
    /**
     * Every branch here, else included, ends by calling function with the input and discards its
     * return value, so kind does not change what the consumer does.
     */
    override fun accept(input: Any) {
        when (kind) {
            3   -> function(input)
            7   -> function(input)
            8   -> function(input)
            13  -> function(input)
            18  -> function(input)
            19  -> function(input)
            20  -> function(input)
            21  -> function(input)
            22  -> function(input)
            else -> {
                EventRepositoryImpl.Companion
                function(input)
            }
        }
    }
    
    /**
     * As in accept, each listed kind and else call function the same way. The result is then cast
     * to Any, so a null return throws.
     */
    override fun apply(input: Any): Any {
        return when (kind) {
            0   -> function(input)
            1   -> function(input)
            2   -> function(input)
            4   -> function(input)
            5   -> function(input)
            6   -> function(input)
            9   -> function(input)
            10  -> function(input)
            11  -> function(input)
            12  -> function(input)
            14  -> function(input)
            15  -> function(input)
            16  -> function(input)
            17  -> function(input)
            23  -> function(input)
            24  -> function(input)
            25  -> function(input)
            26  -> function(input)
            27  -> function(input)
            else -> function(input)
        } as Any
    }
}
