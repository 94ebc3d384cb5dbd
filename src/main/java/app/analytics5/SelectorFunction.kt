/*
 * Applies one of four conversions to an untyped value, chosen by kind, after casting the input to
 * the type that branch expects. A mismatched or null input throws.
 */
package app.analytics5

import io.reactivex.rxjava3.internal.operators.flowable.FlowableMap
import app.convert.toObservable
import app.reservation2.CalendarMonthExtractor
import event.Event
import java.util.Optional
import gamestart.dialog.handlers.MappingHandler

// Several small mappers, picked by kind
internal class SelectorFunction(
    val kind: Int
) : (Any?) -> Any? {
    override operator fun invoke(value: Any?): Any? =
        when (kind) {
            // Kind 0 yields true for an Event that is not yet handled.
            0 -> {
                val event = (value as Event<*>)
                event
                    .handled
                    .not()
            }
            1 -> (value as Long).toString()
            // An empty Optional becomes the empty string. Optional.empty() gives true, and
            // Optional.of("ab") gives false.
            2 -> ((value as Optional<Any>)
                .orElse("") as CharSequence)
                .length == 0
            else -> {
                // Every kind other than 0, 1 and 2 ends up here.
                val flowable = (value as Optional<Any>).toObservable()
                FlowableMap(flowable, MappingHandler(12, CalendarMonthExtractor(0)))
            }
        }
}
