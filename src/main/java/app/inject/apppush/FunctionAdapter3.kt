/*
 * Wraps one untyped Kotlin function so RxJava can use it as a Consumer, a mapper Function or a
 * Predicate; all three call the same function, and kind only picks the type apply casts the result
 * to.
 */
package app.inject.apppush

import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Predicate
import app.model.FeedState
import app.result.LoadResult
import app.sdkid.ScreenState
// Adapts a Kotlin function to the Rx consumer, mapper and predicate interfaces.
internal class FunctionAdapter3(
    val kind: Int,
    val function: (Any?) -> Any?,
) : Consumer<Any?>, Function<Any, Any?>, Predicate<Any> {
    override fun accept(p0: Any?) {
	function(p0)
    }

	/**
	 * Kinds without their own branch fall back to the ScreenState? cast.
	 */
	override fun apply(p0: Any): Any? = when (kind) {
	2 -> { function(p0) as CharSequence? }
	12 -> { function(p0) as ScreenState? }
	14 -> { function(p0) as LoadResult? }
	17 -> { function(p0) as Boolean? }
	18 -> { function(p0) as Boolean? }
	24 -> { function(p0) as FeedState.Content? }
	27 -> { function(p0) as List<*>? }
	28 -> { function(p0) as Long? }
	else -> { function(p0) as ScreenState? }
	}

	/**
	 * A null or non-Boolean result throws here instead of reading as false.
	 */
	override fun test(p0: Any): Boolean = function(p0) as Boolean

}
