package animation

import android.view.View

/**
 * Color updater for animateColors: each animated color becomes the view's background color.
 */
class ColorAnimationCallback : (View, Int) -> Unit {
    override fun invoke(view: View, color: Int) {
        view.setBackgroundColor(color)
    }
}
