/*
 * Applies one of ten conversions, chosen by the mode fixed at construction; the input must be the
 * type that mode casts to, or the cast throws.
 */
package discover.callbacks

import app.model7.ProductTag
import co.dalleno.common.ui.widget.player.VideoPlayerView
import extensions.toObservable
import extensions.valueOrNull
import java.util.Optional

/**
 * mode 값에 따라 서로 다른 변환을 수행하는 공용 `(Any?) -> Any?` 람다.
 */
class MultiMapper(private val mode: Int) : (Any?) -> Any? {

    @Suppress("UNCHECKED_CAST", "LocalVariableName")
    override fun invoke(it: Any?): Any? {
        return when (mode) {
            0 -> !(it as Boolean)
            1 -> (it as VideoPlayerView.PlayerState == VideoPlayerView.PlayerState.FINISHED)
            // Milliseconds until the given timestamp, floored at zero: a time 5000 ms ahead gives
            // 5000, and a past time gives 0.
            2 -> Math.max((it as Long) - System.currentTimeMillis(), 0L)
            3 -> Unit
            4 -> false
            5 -> (it as Triple<*, *, *>).first as Boolean
            6 -> (it as Optional<*>).let { opt -> opt.valueOrNull() }
            7 -> (it as ProductTag).imageUrl
            // This branch and else (any other mode, negatives included) turn the Optional into an
            // observable and map its value to an id.
            8 -> (it as Optional<*>).let { opt ->
                opt.toObservable().map { data -> data.userId }
            }
            else -> (it as Optional<*>).let { opt ->
                opt.toObservable().map { data -> data.showcaseId }
            }
        }
    }
}
