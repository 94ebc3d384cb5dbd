package app.inject.apppush

import io.reactivex.rxjava3.functions.BiFunction

// Combines two Int values into the larger one.
internal class MaxCombiner<T1 : Any, T2 : Any, R : Any> : BiFunction<T1, T2, R> {
	@Suppress("UNCHECKED_CAST")
	override fun apply(t1: T1, t2: T2): R {
		val second = t2 as Int
		val first = t1 as Int
		// Ties return the first value; for example 120 and 80 give 120. Both arguments must be
		// Int.
		return (if (first < second) second else first) as R
	}
}
