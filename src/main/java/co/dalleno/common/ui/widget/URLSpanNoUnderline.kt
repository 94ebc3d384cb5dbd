/*
 * URL span drawn without an underline whose click first goes to a callback given the URL; only a
 * false result runs the standard link handling.
 */
package co.dalleno.common.ui.widget

import android.text.TextPaint
import android.text.style.URLSpan
import android.view.View

class URLSpanNoUnderline(
  url: String,
  private val clickListener: (String) -> Boolean
) : URLSpan(url) {

  override fun onClick(widget: View) {
    if (!clickListener(super.getURL())) {
      // If URL isn't handled manually then use default handler
      super.onClick(widget)
    }
  }

  override fun updateDrawState(textPaint: TextPaint) {
    super.updateDrawState(textPaint)
    textPaint.isUnderlineText = false
  }

  companion object {
    const val NO_FLAGS = 0
  }
}
