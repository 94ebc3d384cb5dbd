/*
 * Adapts one untyped callback so it can serve as an RxJava 1 Action1 and as the reactive package's
 * Consumer, Function and Predicate. Each method switches on kind, but every branch, else included,
 * invokes callback with the input, so kind never changes the outcome. apply returns the callback's
 * value, test casts it to Boolean, accept discards it, and call passes it to ChatPresenter.f.
 */
package app.rentenix.viewmodel

import co.dalleno.common.ui.widget.player.VideoPlayerView
import rx.functions.Action1
import io.channel.plugin.android.feature.chat.ChatPresenter

internal class CallbackDispatcher(
    private val kind: Int,
    private val callback: functions.Function1<Any?, Any?>
) : reactive.Consumer<Any?>, reactive.Function<Any, Any?>, reactive.Predicate<Any>, Action1<Any?> {
    override fun apply(t: Any) = when (kind) {
        0 -> callback.invoke(t)
        1 -> callback.invoke(t)
        2 -> callback.invoke(t)
        3 -> callback.invoke(t)
        4 -> callback.invoke(t)
        7 -> callback.invoke(t)
        13 -> callback.invoke(t)
        14 -> callback.invoke(t)
        16 -> callback.invoke(t)
        18 -> callback.invoke(t)
        19 -> callback.invoke(t)
        21 -> callback.invoke(t)
        23 -> callback.invoke(t)
        24 -> callback.invoke(t)
        28 -> callback.invoke(t)
        else -> callback.invoke(t)
    }

    /**
     * Throws when callback returns null or anything other than a Boolean.
     */
    override fun test(t: Any): Boolean = when (kind) {
        15 -> callback.invoke(t)
        else -> callback.invoke(t)
    } as Boolean

    override fun accept(t: Any?) {
        when (kind) {
            5 -> callback.invoke(t)
            6 -> callback.invoke(t)
            8 -> callback.invoke(t)
            9 -> callback.invoke(t)
            10 -> callback.invoke(t)
            11 -> callback.invoke(t)
            12 -> {
                // 컴패니언 객체만 참조하고 값은 쓰지 않음
                VideoPlayerView
                // Runs after the companion reference, so any class loading that reference triggers
                // happens first.
                callback.invoke(t)
            }
            20 -> callback.invoke(t)
            22 -> callback.invoke(t)
            25 -> callback.invoke(t)
            else -> callback.invoke(t)
        }
    }

    override fun call(t: Any?) {
        ChatPresenter.f(callback, t)
    }
}
