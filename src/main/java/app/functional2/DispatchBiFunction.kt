/*
 * Implements an RxJava BiFunction whose behaviour depends on id. Branch 0 compares a previous and
 * a current (position, list) pair, logs a scroll analytics event for the content at the previous
 * position, and returns the current pair unchanged. Every other id passes both arguments to a
 * two-argument lambda held in target.
 */
package app.functional2

import analytics.AnalyticsEvent
import analytics.LogEvent
import io.reactivex.rxjava3.functions.BiFunction
import show.grip.domain.model.ContentKeyWithCover

/**
 * target is cast differently in each branch, so it must match what the chosen id expects or apply
 * throws ClassCastException.
 */
class DispatchBiFunction(val target: Any?, val id: Int) : BiFunction<Any, Any, Any> {
    override fun apply(p1: Any, p2: Any): Any {
        when (id) {
            0 -> {
                val previous = p1 as Pair<Int, List<*>>
                val current = p2 as Pair<Int, *>
                val (previousPos, list) = previous
                // A move from a larger to a smaller position counts as DOWN, and an equal or
                // larger one as UP. For example, 5 then 3 gives DOWN, and 3 then 3 gives UP.
                val direction =
                    if (previousPos > current.first) AnalyticsEvent.Direction.DOWN else AnalyticsEvent.Direction.UP
                // Clamps the previous position to the last list index, so position 7 on a 5-item
                // list reads index 4.
                val pos = previousPos.coerceAtMost(
                    list.size
                        .minus(1),
                )
                (target as ContentListViewModel).analyticsLogger.log(
                    LogEvent(
                        4,
                        "content",
                        "body",
                        null,
                        AnalyticsEvent(
                            direction = direction,
                            contentId = (list[pos] as ContentKeyWithCover).contentId,
                            contentTypeCode = (list[pos] as ContentKeyWithCover).contentType
                                .code,
                        ),
                    ),
                )
                return current
            }

            else -> {
                return (target as (Any, Any) -> String).invoke(p1, p2)
            }
        }
    }
}
