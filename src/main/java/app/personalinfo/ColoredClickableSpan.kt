/*
 * Runs the stored action on each click. When drawn, super applies its link styling first, then
 * color and underline are overwritten so these two settings win.
 */
package app.personalinfo

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

// Clickable text in a fixed color without underline
class ColoredClickableSpan(
  action: () -> Unit,
  val color: Int,
) : ClickableSpan() {
  val action: () -> Unit = action

  override fun onClick(widget: View) {
    action.invoke()
  }

  override fun updateDrawState(ds: TextPaint) {
    super.updateDrawState(ds)
    ds.color = color
    ds.isUnderlineText = false
  }
}
