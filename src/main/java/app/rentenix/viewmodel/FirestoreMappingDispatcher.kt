/*
 * Wraps one untyped callback as an RxJava 2 Predicate, Consumer and Function, so a single lambda
 * can be plugged into filter, subscribe or map stages. kind is switched on in each method, yet no
 * branch differs from else. Only the method the operator calls decides how the callback's result
 * is used.
 */
package app.rentenix.viewmodel

internal class FirestoreMappingDispatcher(
    private val kind: Int,
    private val callback: kotlin.jvm.functions.Function1<Any?, Any?>
) : io.reactivex.functions.Predicate<Any>, io.reactivex.functions.Consumer<Any?>, io.reactivex.functions.Function<Any, Any?> {
    /**
     * Every kind invokes the same callback with the non-null input.
     */
    override fun apply(t: Any): Any? = when (kind) {
        1 -> callback.invoke(t)
        2 -> callback.invoke(t)
        4 -> callback.invoke(t)
        5 -> callback.invoke(t)
        6 -> callback.invoke(t)
        8 -> callback.invoke(t)
        9 -> callback.invoke(t)
        10 -> callback.invoke(t)
        12 -> callback.invoke(t)
        13 -> callback.invoke(t)
        14 -> callback.invoke(t)
        15 -> callback.invoke(t)
        16 -> callback.invoke(t)
        19 -> callback.invoke(t)
        23 -> callback.invoke(t)
        else -> callback.invoke(t)
    }

    /**
     * The callback's result is cast to Boolean, so a null or non-Boolean return throws instead of
     * filtering.
     */
    override fun test(t: Any): Boolean = when (kind) {
        0 -> callback.invoke(t)
        20 -> callback.invoke(t)
        else -> callback.invoke(t)
    } as Boolean

    /**
     * Unlike apply and test, this method takes null input, and it drops whatever the callback
     * returns.
     */
    override fun accept(t: Any?) {
        when (kind) {
            3 -> callback.invoke(t)
            7 -> callback.invoke(t)
            11 -> callback.invoke(t)
            17 -> callback.invoke(t)
            18 -> callback.invoke(t)
            21 -> callback.invoke(t)
            25 -> callback.invoke(t)
            26 -> callback.invoke(t)
            27 -> callback.invoke(t)
            28 -> callback.invoke(t)
            else -> callback.invoke(t)
        }
    }
}
