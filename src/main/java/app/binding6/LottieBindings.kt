/*
 * Keeps at most one end-action listener from this adapter on a Lottie view. The listener stored by
 * the previous binding through ListenerUtil is removed before the new one is added.
 */
package app.binding6

import androidx.databinding.adapters.ListenerUtil
import com.airbnb.lottie.LottieAnimationView

/**
 * LottieAnimationView EndAction 绑定适配器
 */
object LottieBindings {

    @JvmStatic
    fun setLottieEndAction(view: LottieAnimationView, endAction: (() -> Unit)?) {
        val listener = AnimationEndListener(endAction)
        val oldListener = ListenerUtil.trackListener(view, listener, 2131364985)
        if (oldListener != null) view.removeAnimatorListener(oldListener)
        view.addAnimatorListener(listener)
    }
}
