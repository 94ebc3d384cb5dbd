package discover.callbacks

/**
 * 불리언 로직(AND).
 *
 * 요구문:
 * - 두 값이 모두 true일 때 true
 */
class BooleanAndCombiner<T1 : Any, T2 : Any, R : Any> : io.reactivex.rxjava3.functions.BiFunction<T1, T2, R> {
    @Suppress("UNCHECKED_CAST")
    override fun apply(t1: T1, t2: T2): R {
        val left = t1 as Boolean
        val right = t2 as Boolean
        return (left && right) as R
    }
}
