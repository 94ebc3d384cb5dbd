/*
 * Adapts one delegate function to three callback interfaces, so one instance can be passed
 * wherever any of them is expected. apply forwards the value and casts the result to the type its
 * kind selects. accept forwards the value and drops the result. call hands the delegate and value
 * to SocketManager.f. The kind is fixed at construction. Both apply and accept invoke the delegate
 * exactly once per call.
 */
package app.feed3

import app.firestore2.FirestoreHolder
import app.model7.ContentQnAEntry
import app.navigation5.NavigationEvent
import reactive2.Publisher
import app.usecase.WebDestinationLoader
import co.dalleno.booster.data.model.BoosterBannerData
import co.dalleno.common.ui.widget.player.VideoPlayerView
import rx.functions.Func1
import io.channel.plugin.android.socket.SocketManager
import java.util.Optional
import show.grip.domain.model.RouletteResult

/** 종류(kind)에 따라 변환 함수, Consumer, Func1 로 쓰이며 모든 호출을 delegate 에 넘기는 wrapper */
class DelegatingFunctionWrapper(private val _kind: Int, private val delegate: Function1<in Any?, out Any?>) : Py.o_2<Any, Any>, Py.g_2<Any?>, Func1<Any?, Any?> {

    /**
     * A kind that does not match the delegate's result type fails with a cast exception only after
     * the delegate has run, so its side effects stay. For example, kind 1 with a delegate
     * returning an Int fails, because the boxed result is an Integer, not a Long. A null result
     * also fails these non-null casts.
     */
    override fun apply(p0: Any): Any {
        return when (_kind) {
            11 -> delegate.invoke(p0) as Maybe
            13 -> delegate.invoke(p0) as List<*>
            3 -> delegate.invoke(p0) as RouletteResult
            21 -> delegate.invoke(p0) as NavigationEvent
            20 -> delegate.invoke(p0) as WebDestinationLoader.WebDestinationParam
            1 -> delegate.invoke(p0) as Long
            28 -> delegate.invoke(p0) as ConfigModel
            27 -> delegate.invoke(p0) as Optional<*>
            7 -> delegate.invoke(p0) as Optional<*>
            10 -> delegate.invoke(p0) as List<*>
            9 -> delegate.invoke(p0) as List<*>
            2 -> delegate.invoke(p0) as Optional<*>
            19 -> delegate.invoke(p0) as BoosterBannerData
            0 -> delegate.invoke(p0) as ContentQnAEntry
            5 -> delegate.invoke(p0) as List<*>
            25 -> delegate.invoke(p0) as FirestoreHolder
            14 -> delegate.invoke(p0) as Boolean
            12 -> delegate.invoke(p0) as Publisher
            else -> {
                // Any kind not matched above expects an Optional result.
                delegate.invoke(p0) as Optional<*>
            }
        }
    }

    /**
     * Every branch, including the fallback, forwards the value and ignores what the delegate
     * returns. Kind 6 differs only in its extra step before forwarding.
     */
    override fun accept(p0: Any?) {
        when (_kind) {
            22 -> delegate.invoke(p0)
            18 -> delegate.invoke(p0)
            16 -> delegate.invoke(p0)
            15 -> delegate.invoke(p0)
            23 -> delegate.invoke(p0)
            24 -> delegate.invoke(p0)
            8 -> delegate.invoke(p0)
            6 -> {
                // 위임 전에 VideoPlayerView 컴패니언을 참조한다
                VideoPlayerView.Companion
                delegate.invoke(p0)
            }
            4 -> delegate.invoke(p0)
            else -> {
                delegate.invoke(p0)
            }
        }
    }

    /**
     * The kind plays no part here, and the result is whatever SocketManager.f returns.
     */
    override fun call(p0: Any?): Any? = SocketManager.f(delegate, p0)
}
