/*
 * Exposes one untyped callback through the reactive package's Consumer, Function and Predicate
 * interfaces. Each method switches on kind, but every listed kind and else make the same call with
 * the input, so any kind value works with any method.
 */
package app.rentenix.viewmodel

/**
 * kind 값에 따라 같은 콜백을 Consumer, Function, Predicate 로 호출한다.
 */
class ValueDispatcher(
    private val kind: Int,
    private val callback: functions.Function1<Any?, Any?>
) : reactive.Consumer<Any?>, reactive.Function<Any, Any?>, reactive.Predicate<Any> {
    override fun apply(t: Any): Any? = when (kind) {
        0  -> callback.invoke(t)
        1  -> callback.invoke(t)
        2  -> callback.invoke(t)
        3  -> callback.invoke(t)
        4  -> callback.invoke(t)
        6  -> callback.invoke(t)
        7  -> callback.invoke(t)
        8  -> callback.invoke(t)
        10 -> callback.invoke(t)
        12 -> callback.invoke(t)
        14 -> callback.invoke(t)
        16 -> callback.invoke(t)
        17 -> callback.invoke(t)
        18 -> callback.invoke(t)
        20 -> callback.invoke(t)
        21 -> callback.invoke(t)
        24 -> callback.invoke(t)
        26 -> callback.invoke(t)
        else -> callback.invoke(t)
    }

    /**
     * Each branch casts the result itself, so a null or non-Boolean return throws rather than
     * yielding false.
     */
    override fun test(t: Any): Boolean = when (kind) {
        11 -> callback.invoke(t) as Boolean
        13 -> callback.invoke(t) as Boolean
        else -> callback.invoke(t) as Boolean
    }

    /**
     * This is the only entry point that takes nullable input, and it ignores the callback's return
     * value.
     */
    override fun accept(t: Any?) {
        when (kind) {
            5  -> callback.invoke(t)
            9  -> callback.invoke(t)
            15 -> callback.invoke(t)
            19 -> callback.invoke(t)
            22 -> callback.invoke(t)
            23 -> callback.invoke(t)
            25 -> callback.invoke(t)
            else -> callback.invoke(t)
        }
    }
}
