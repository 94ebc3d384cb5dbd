/*
 * Adapts one lambda to several callback interfaces, including RxJava's Action1, so the same object
 * can be passed wherever any of them is expected. Every override hands its argument to block; id
 * only picks a branch, and most branches do the same thing.
 */
package app.feed3

import co.dalleno.booster.ui.banner.view.BoosterBannerView
import com.zenvitec.booster.internal.feature.inappmessage.presentation.InAppMessageActivity
import rx.functions.Action1
import io.channel.plugin.android.feature.chat.ChatPresenter

class BaseSearchBinding(val id: Int, val block: (Any?) -> Any?) :
    Py.o_2<Any, Any?>, Py.g_2<Any?>, Py.q_2<Any>, Action1<Any?> {

    /**
     * The result of block is discarded; only id 24 and the else branch reference another class
     * before calling it.
     */
    override fun accept(o: Any?) {
        when (id) {
            1 -> block(o)
            2 -> block(o)
            4 -> block(o)
            8 -> block(o)
            13 -> block(o)
            16 -> block(o)
            18 -> block(o)
            21 -> block(o)
            22 -> block(o)
            24 -> {
                // touches the companion so the activity class is initialized
                InAppMessageActivity.Companion
                block(o)
            }
            else -> {
                // touches the static field so the view class is initialized
                BoosterBannerView.w
                block(o)
            }
        }
    }

    /**
     * Every id, listed or not, returns block's result unchanged.
     */
    override fun apply_2(o: Any): Any? {
        return when (id) {
            0 -> block(o)
            3 -> block(o)
            5 -> block(o)
            6 -> block(o)
            7 -> block(o)
            9 -> block(o)
            11 -> block(o)
            14 -> block(o)
            15 -> block(o)
            17 -> block(o)
            19 -> block(o)
            23 -> block(o)
            25 -> block(o)
            26 -> block(o)
            27 -> block(o)
            else -> block(o)
        }
    }

    /**
     * Unlike the other overrides, this one does not invoke block itself; block and the argument
     * are passed on together.
     */
    override fun call(o: Any?) {
        ChatPresenter.m(block, o)
    }

    override fun test(o: Any): Boolean {
        return when (id) {
            // The cast throws if block returns null or anything other than a Boolean.
            10 -> block(o) as Boolean
            else -> block(o) as Boolean
        }
    }
}
