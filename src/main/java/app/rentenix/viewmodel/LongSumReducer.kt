package app.rentenix.viewmodel

/** 클릭 수 누적 합산. */
internal class LongSumReducer : io.reactivex.rxjava3.functions.BiFunction<Any, Any, Any> {
    /**
     * Both arguments must be boxed Long. An Int throws here. The sum wraps on overflow, so
     * Long.MAX_VALUE + 1 becomes Long.MIN_VALUE.
     */
    override fun apply(sumOfClickCount: Any, currentClickCount: Any): Any =
        (sumOfClickCount as Long) + (currentClickCount as Long)
}
