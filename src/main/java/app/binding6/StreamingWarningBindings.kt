/*
 * Shows a warning popup from a spec. It fills the title and subtitle from string resources, shows
 * the root fully opaque, then fades it out and hides it.
 */
package app.binding6

import android.view.View
import app.streaming.warning.WarningPopupSpec
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds
import show.grip.presentation.shared.widget.warning.StreamingWarningPopupView

object StreamingWarningBindings {

    @JvmStatic
    fun showStreamingWarning(view: StreamingWarningPopupView, popup: WarningPopupSpec?) {
        // A null spec leaves any popup already showing, and its pending fade, untouched.
        if (popup == null) return

        // 取消上一条动画（如果有）
        view.animator?.cancel()

        val b = view.binding
        // The message resource is a format string that receives the level text as its argument.
        b.subtitleText.text = view.context.getString(
            popup.getMessageResId(), view.context.getString(popup.getLevelId())
        )
        b.titleText.text = view.context.getString(popup.getTitleResId())

        val root = b.rootView
        root.alpha = 1f
        root.visibility = View.VISIBLE

        // The popup stays fully opaque for 3000 ms, fades to 0 over 300 ms, and is set to GONE at
        // about 3300 ms.
        val fadeAnim = root.animate()
            .alpha(0f)
            .setStartDelay(3.seconds.inWholeMilliseconds)
            .setDuration(300.milliseconds.inWholeMilliseconds)
            .withEndAction { root.visibility = View.GONE }
        // The animator is kept on the view so the next call can cancel it. A cancelled
        // ViewPropertyAnimator skips its end action, so a newer popup is not hidden by the old
        // one.
        view.animator = fadeAnim
        fadeAnim.start()
    }

}
