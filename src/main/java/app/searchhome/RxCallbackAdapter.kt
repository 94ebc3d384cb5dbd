/*
 * Wraps one untyped Kotlin function so it can be handed to Rx-style consumer, mapper, predicate
 * and action interfaces. accept, apply and test each invoke that function with their argument;
 * kind only changes the cast applied to apply's result.
 */
package app.searchhome

import android.graphics.Bitmap
import app.image.ImageLoadResult
import app.model7.CoreLiveEntry
import app.navigation5.NavDestination
import app.rx.Consumer2
import app.rx.Function2
import app.rx.Predicate2
import co.dalleno.common.ui.widget.player.VideoPlayerView
import com.zenvitec.booster.internal.feature.bievent.infrastructure.BIEventRepositoryImpl
import com.zenvitec.booster.internal.feature.campaign.domain.model.Campaign
import rx.functions.Action1
import io.channel.plugin.android.feature.chat.ChatPresenter

class RxCallbackAdapter(
    val kind: Int,
    val function: (Any?) -> Any?
) : Consumer2<Any?>, Function2<Any?, Any?>, Predicate2<Any?>, Action1<Any?> {

    override fun call(p0: Any?) {
        ChatPresenter.a(function, p0)
    }

    override fun accept(p0: Any?) {
        when (kind) {
            17 -> VideoPlayerView.Companion
            20 -> BIEventRepositoryImpl.Companion
        }
        function.invoke(p0)
    }

    // kind selects the result type the wrapped function is expected to produce
    override fun apply(p0: Any?): Any? = when (kind) {
        // A result of the wrong type makes the cast throw, while a null result passes through
        // because every target type here is nullable.
        6 -> function.invoke(p0) as Long?
        7 -> function.invoke(p0) as CoreLiveEntry?
        10 -> function.invoke(p0) as List<*>?
        19 -> function.invoke(p0) as ImageLoadResult?
        22 -> function.invoke(p0) as Campaign?
        24 -> function.invoke(p0) as NavDestination?
        2, 26 -> function.invoke(p0) as String?
        1 -> function.invoke(p0) as String?
        0, 25 -> function.invoke(p0) as Boolean?
        else -> function.invoke(p0) as Bitmap?
    }

    /**
     * Unlike apply, this cast is non-nullable, so a null result throws.
     */
    override fun test(p0: Any?): Boolean = function.invoke(p0) as Boolean
}
