/*
 * Lets one untyped callback act as an RxJava 2 Consumer, Predicate or Function. In every method,
 * each kind calls callback with the input. The only branch that differs from else is apply for
 * kind 17, which also checks that the result is a Campaign.
 */
package app.rentenix.viewmodel

import com.zenvitec.booster.internal.feature.campaign.domain.model.Campaign

internal class MappingDispatcher(
    private val kind: Int,
    private val callback: kotlin.jvm.functions.Function1<Any?, Any?>
) : io.reactivex.functions.Consumer<Any?>, io.reactivex.functions.Predicate<Any>, io.reactivex.functions.Function<Any, Any?> {
    override fun apply(t: Any): Any? = when (kind) {
        0 -> callback.invoke(t)
        1 -> callback.invoke(t)
        3 -> callback.invoke(t)
        4 -> callback.invoke(t)
        5 -> callback.invoke(t)
        7 -> callback.invoke(t)
        8 -> callback.invoke(t)
        10 -> callback.invoke(t)
        11 -> callback.invoke(t)
        12 -> callback.invoke(t)
        13 -> callback.invoke(t)
        14 -> callback.invoke(t)
        // Class.cast lets null through but throws ClassCastException for any result that is not a
        // Campaign; for example, a String returned by the callback fails here.
        17 -> Campaign::class.java.cast(callback.invoke(t))
        19 -> callback.invoke(t)
        21 -> callback.invoke(t)
        25 -> callback.invoke(t)
        27 -> callback.invoke(t)
        28 -> callback.invoke(t)
        else -> callback.invoke(t)
    }

    /**
     * A null or non-Boolean callback result fails the Boolean cast.
     */
    override fun test(t: Any): Boolean = when (kind) {
        2 -> callback.invoke(t)
        9 -> callback.invoke(t)
        15 -> callback.invoke(t)
        else -> callback.invoke(t)
    } as Boolean

    override fun accept(t: Any?) {
        when (kind) {
            6 -> callback.invoke(t)
            16 -> callback.invoke(t)
            18 -> callback.invoke(t)
            20 -> callback.invoke(t)
            22 -> callback.invoke(t)
            23 -> callback.invoke(t)
            else -> callback.invoke(t)
        }
    }
}
