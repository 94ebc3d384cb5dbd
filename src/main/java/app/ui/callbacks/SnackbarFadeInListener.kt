/*
 * Animator listener whose work depends on kind. With kind 1 it fades a snackbar's content views in
 * as the animation starts. At the end it hides a coupon view for kind 0 and calls d() on the bar
 * for every other kind. Kinds other than 1 do nothing extra at start.
 */
package app.ui.callbacks

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.SnackbarContentLayout
import show.grip.presentation.shared.view.LiveCouponView

class SnackbarFadeInListener(
    val target: Any?,
    val kind: Int,
) : AnimatorListenerAdapter() {

    override fun onAnimationStart(animation: Animator) {
        when (kind) {
            1 -> {
                val bar = target as BaseTransientBottomBar<*>
                val callback = bar.j
                val duration = bar.c
                val duration2 = bar.a
                val contentViewLayout = callback as SnackbarContentLayout
                // Starts from fully transparent, whatever the current alpha is.
                contentViewLayout.a.setAlpha(0.0f)
                // The delay of c minus a makes the fade end c after the start: with c 250 and a
                // 180, it waits 70 and then runs for 180.
                contentViewLayout.a.animate()
                    .alpha(1.0f)
                    .setDuration(duration2.toLong())
                    .setInterpolator(contentViewLayout.c)
                    .setStartDelay((duration - duration2).toLong())
                    .start()
                // A hidden second view is left with its alpha untouched.
                if (contentViewLayout.b.visibility == View.VISIBLE) {
                    contentViewLayout.b.setAlpha(0.0f)
                    contentViewLayout.b.animate()
                        .alpha(1.0f)
                        .setDuration(duration2.toLong())
                        .setInterpolator(contentViewLayout.c)
                        .setStartDelay((duration - duration2).toLong())
                        .start()
                }
            }
            else -> super.onAnimationStart(animation)
        }
    }

    override fun onAnimationEnd(animation: Animator) {
        when (kind) {
            0 -> {
                (target as LiveCouponView).viewBinding.expandedCouponView.visibility = View.GONE
            }
            else -> (target as BaseTransientBottomBar<*>).d()
        }
    }

}
