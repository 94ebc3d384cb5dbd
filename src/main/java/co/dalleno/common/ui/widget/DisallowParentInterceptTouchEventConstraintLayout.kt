package co.dalleno.common.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.constraintlayout.widget.ConstraintLayout

/**
 * Keeps a gesture that starts here (the player controls' seek bar) from being taken over by a
 * scrolling parent.
 */
class DisallowParentInterceptTouchEventConstraintLayout(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs, 0) {
  override fun onInterceptTouchEvent(event: MotionEvent?): Boolean {
    if (event?.actionMasked == MotionEvent.ACTION_DOWN) {
      parent?.requestDisallowInterceptTouchEvent(true)
    }
    return super.onInterceptTouchEvent(event)
  }
}
