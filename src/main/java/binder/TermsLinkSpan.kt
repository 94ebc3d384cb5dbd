package binder

import android.content.Context
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

/** The underlined terms text inside the booster send dialog's agreement line; a tap runs [onClick]. */
class TermsLinkSpan(private val onClick: () -> Unit, private val context: Context) : ClickableSpan() {
    override fun onClick(widget: View) = onClick()

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.isUnderlineText = true
    }
}
