/*
 * A clickable text span that runs the given action when tapped and draws its text underlined, in a
 * fixed color resource.
 */
package app.spans

import android.content.Context
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.content.ContextCompat

/**
 * ClickableSpan 커스터마이징
 * - Underline
 * - 링크 클릭 처리 [onClick]
 */
class LinkSpan(private val clickAction: () -> Unit, val context: Context) : ClickableSpan() {
    override fun onClick(widget: View) {
        clickAction.invoke()
    }

    override fun updateDrawState(ds: TextPaint) {
        // The super call first applies the paint's link color and underline, and the two lines
        // after it override both.
        super.updateDrawState(ds)
        // 링크 색상 리소스
        ds.color = ContextCompat.getColor(context, 2131100435)
        ds.isUnderlineText = true
    }
}
