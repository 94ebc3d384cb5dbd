/*
 * Measures text as usual, then widens the result for italic typefaces; height is untouched, and
 * onMeasure is final so subclasses keep this.
 */
package show.grip.presentation.shared.widget

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

open class ItalicCompatTextView : AppCompatTextView {

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int)
            : super(context, attrs, defStyleAttr)

    public final override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val typeface = typeface
        if (typeface != null && typeface.isItalic) {
            // Extra width is a tenth of the text size, truncated: 40px text adds 4px, 36px adds
            // 3px.
            val extraWidthPx = (textSize / ITALIC_EXTRA_WIDTH_FACTOR).toInt()
            setMeasuredDimension(measuredWidth + extraWidthPx, measuredHeight)
        }
    }

    companion object {
        private const val ITALIC_EXTRA_WIDTH_FACTOR = 10
    }

}
