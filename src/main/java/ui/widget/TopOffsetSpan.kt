/*
 * Adds extraHeight pixels above each covered line by raising top and ascent, and leaves the bottom
 * metrics as they are.
 */
package ui.widget

import android.graphics.Paint
import android.text.style.LineHeightSpan

class TopOffsetSpan(private val extraHeight: Int) : LineHeightSpan {

    override fun chooseHeight(
        text: CharSequence?,
        start: Int,
        end: Int,
        spanstartv: Int,
        lineHeight: Int,
        fm: Paint.FontMetricsInt
    ) {
        fm.top -= extraHeight
        fm.ascent -= extraHeight
        fm.bottom = fm.bottom
        fm.descent = fm.descent
    }
}
