/*
 * Wraps a single handler lambda so it can serve as an Action1, a Consumer2 and a Function2. Every
 * kind in accept forwards the value unchanged, while apply casts the handler's result to a type
 * picked by kind.
 */
package app.history

import android.net.Uri
import rx.functions.Action1
import io.channel.plugin.android.model.api.Channel
import io.channel.plugin.android.selector.b
import reactive.core.Maybe
import reactive.functions.Consumer2
import reactive.functions.Function2

class SwitchCallback(
    val kind: Int,
    val handler: (Any?) -> Any?
) : Action1<Any?>, Consumer2, Function2 {
    override fun accept(t: Any?) {
        when (kind) {
            0 -> handler(t)
            1 -> handler(t)
            3 -> handler(t)
            5 -> handler(t)
            7 -> handler(t)
            9 -> handler(t)
            11 -> handler(t)
            else -> handler(t)
        }
    }

    /**
     * Kinds other than 4, 6, 8, 10, 12, 13 and 14 cast to List, so any other result type throws
     * ClassCastException.
     */
    override fun apply(t: Any) = when (kind) {
        4 -> handler(t) as Uri
        6 -> handler(t) as Boolean
        8 -> handler(t) as Maybe<*>
        10 -> handler(t) as Boolean
        12 -> handler(t) as CharSequence
        13 -> handler(t) as Boolean
        14 -> handler(t) as Boolean
        else -> handler(t) as List<*>
    }

    /**
     * The response must be a Channel, or the cast throws before b is called.
     */
    override fun call(response: Any?) = b(handler, response as Channel)
}
