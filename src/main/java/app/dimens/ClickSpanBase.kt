package app.dimens

import android.text.TextPaint
import android.text.style.ClickableSpan

/**
 * Base of the message spans: clickable, but drawn as plain text (no link colour, no underline);
 * the colour comes from the ForegroundColorSpan set beside it.
 */
abstract class ClickSpanBase : ClickableSpan() {
    override fun updateDrawState(ds: TextPaint) {
        ds.isUnderlineText = false
    }
}
