package app.rentenix.viewmodel

/** 좋아요 수 중 최댓값. */
internal class LongMaxReducer : io.reactivex.rxjava3.functions.BiFunction<Any, Any, Any> {
    /**
     * For example, 3 and 7 give 7. Both must be Long, or the cast throws.
     */
    override fun apply(totalLikeCount: Any, likeCount: Any): Any =
        maxOf(totalLikeCount as Long, likeCount as Long)
}
