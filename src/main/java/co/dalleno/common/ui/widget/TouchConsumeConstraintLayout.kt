/*
 * Layout that runs the base touch handling but reports every event as consumed, so touches never
 * reach views beneath it.
 */
package co.dalleno.common.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.constraintlayout.widget.ConstraintLayout

class TouchConsumeConstraintLayout(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs, 0) {
  override fun onTouchEvent(event: MotionEvent?): Boolean {
    super.onTouchEvent(event)
    // Consume anything touching this view
    return true
  }
}
