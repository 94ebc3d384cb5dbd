/*
 * A rounded frame that claims touches only when a press lands near its visible dismiss button.
 * Both rectangles use screen coordinates, so the check works wherever the button sits in the
 * layout. Returning true on ACTION_DOWN makes Android send the rest of that gesture to this view,
 * and false lets the touch pass on. viewBinding must be assigned before any touch or visibility
 * call, because lateinit throws otherwise.
 */
package ui.dismissible

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.core.view.isVisible
import app.common2.DensityUtils
import app.ui.binding.ActionBarBinding2
import app.ui.rounded.RoundedFrameView

class DismissibleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RoundedFrameView(context, attrs, defStyleAttr) {

    lateinit var viewBinding: ActionBarBinding2

    private val dismissButtonRect: Rect
        get() {
            // getLocationOnScreen writes the button's top-left corner into the array, and
            // destructuring reads it as x and y.
            val (x, y) = IntArray(2).apply {
                viewBinding.dismissButton.getLocationOnScreen(this)
            }

            val rectLength = DensityUtils.dpToPx(20)
            val paddingLength = DensityUtils.dpToPx(4)
            // The rectangle reaches paddingLength above and to the right. At 2px per dp it is 40px
            // with 8px of padding, so a button at (100, 200) gives Rect(100, 192, 148, 240).
            return Rect(
                x, y - paddingLength, x + rectLength + paddingLength, y + rectLength
            )
        }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        event ?: return false

        // Only GONE disables the check, so an INVISIBLE button can still take touches.
        if (viewBinding.dismissButton.visibility == View.GONE) {
            return false
        }

        if (event.action == MotionEvent.ACTION_DOWN) {
            val dismissRect = dismissButtonRect
            val touchExpandLength = DensityUtils.dpToPx(10)
            // A square 2 × touchExpandLength wide is centred on the raw touch point. At 2px per
            // dp, a touch at (150, 250) gives Rect(130, 230, 170, 270), which overlaps the example
            // button rectangle.
            val eventRect = Rect(
                event.rawX.toInt() - touchExpandLength,
                event.rawY.toInt() - touchExpandLength,
                event.rawX.toInt() + touchExpandLength,
                event.rawY.toInt() + touchExpandLength
            )
            return Rect.intersects(dismissRect, eventRect)
        }

        // Every action except ACTION_DOWN returns false here, so later events decide nothing.
        return false
    }

    fun setInteractionViewVisible(visible: Boolean) {
        // The root, expand and dismiss views are switched together, so hiding them also turns off
        // the touch check above.
        viewBinding.root.isVisible = visible
        viewBinding.expandButton.isVisible = visible
        viewBinding.dismissButton.isVisible = visible
    }

    fun setFinishedViewVisible(visible: Boolean) {
        viewBinding.finishedView.isVisible = visible
    }
}
