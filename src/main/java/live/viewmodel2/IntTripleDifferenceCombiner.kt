package live.viewmodel2

class IntTripleDifferenceCombiner<T1 : Any, T2 : Any, T3 : Any, R : Any> : io.reactivex.rxjava3.functions.Function3<T1, T2, T3, R> {
    // Subtracts the first value from the second, falling back to the third when the second is zero.
    override fun apply(p1: T1, p2: T2, p3: T3): R {
        // Example: p1 3, p2 10, p3 7 gives 7; p2 0 uses p3, giving 4.
        return (when {
            p2 as Int != 0 -> p2 - p1 as Int
            // Both p2 and p3 being zero yields DEFAULT_VALUE.
            p3 as Int == 0 -> LiveViewModel.DEFAULT_VALUE
            else -> p3 - p1 as Int
        }) as R
    }
}
