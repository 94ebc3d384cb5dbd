/*
 * Both adapters are null-tolerant, and a view keeps only the latest touch-level subscription.
 */
package app.binding6

import android.graphics.drawable.Drawable
import app.viewtag.ResourceIds2
import show.grip.presentation.LikeAnimationTouchLevel
import show.grip.presentation.shared.view.LikeAnimationView

/**
 * LikeAnimationView 绑定适配器：
 * - 订阅 TouchLevel 并回调触摸等级
 * - 向 ZigzagSlideUp 动画推入 Drawable
 */
object LikeAnimationBindings {

    @JvmStatic
    fun observeTouchLevel(view: LikeAnimationView, listener: LikeTouchLevelListener) {
        // The listener's method is captured at subscription time, so binding a new listener needs
        // a new subscription, which then replaces this one.
        val disposable = view.touchLevel.subscribe(listener::onLikeTouchLevelChanged)
        // 将新订阅保存到 View tag 中，并释放之前的订阅
        ResourceIds2.trackListener(view, 2131365004, disposable)?.dispose()
    }

    @JvmStatic
    fun addZigzagDrawable(view: LikeAnimationView, drawable: Drawable?) {
        // A null drawable is ignored and adds nothing to the animation.
        if (drawable != null) {
            view.addDrawable(drawable)
        }
    }

    /**
     * Declared as a fun interface, so bindings can pass a lambda.
     */
    fun interface LikeTouchLevelListener {
        fun onLikeTouchLevelChanged(level: LikeAnimationTouchLevel)
    }
}
