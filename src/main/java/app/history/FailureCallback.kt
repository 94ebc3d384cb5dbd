/*
 * Adapts one handler lambda to RxJava's Consumer and Function and to the Play services
 * OnFailureListener, so one wrapper fits wherever any of those is expected. In accept, kind never
 * changes what happens; in apply it only picks the type the result is cast to.
 */
package app.history

import com.google.android.gms.tasks.OnFailureListener
import reactive.core.ImageLoadResult
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import org.reactivestreams.Publisher

class FailureCallback(
    val kind: Int,
    val handler: (Any?) -> Any?
) : Consumer<Any?>, Function<Any, Any>, OnFailureListener {
    override fun accept(t: Any?) {
        when (kind) {
            0 -> handler(t)
            1 -> handler(t)
            2 -> handler(t)
            3 -> handler(t)
            5 -> handler(t)
            7 -> handler(t)
            8 -> handler(t)
            11 -> handler(t)
            13 -> handler(t)
            15 -> handler(t)
            16 -> handler(t)
            17 -> handler(t)
            19 -> handler(t)
            else -> handler(t)
        }
    }

    /**
     * A result of the wrong type, e.g. a String for kind 4, throws ClassCastException; unlisted
     * kinds cast to Publisher.
     */
    override fun apply(t: Any) = when (kind) {
        4 -> handler(t) as Int
        6 -> handler(t) as Publisher<*>
        9 -> handler(t) as Maybe<*>
        10 -> handler(t) as ImageLoadResult
        12 -> handler(t) as Int
        18 -> handler(t) as Boolean
        else -> handler(t) as Publisher<*>
    }

    /**
     * The exception reaches the same handler that accept uses.
     */
    override fun onFailure(e: Exception) {
        handler(e)
    }
}
