/*
 * Plain view that reports every touch event as handled after base processing, absorbing touches
 * over its area.
 */
package co.dalleno.common.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

class TouchConsumeView(context: Context, attrs: AttributeSet?) : View(context, attrs, 0) {
  override fun onTouchEvent(event: MotionEvent?): Boolean {
    super.onTouchEvent(event)
    // Consume anything touching this view
    return true
  }
}
