/*
 * ProgressBar that, after any padding change, re-applies its progress drawable on the next measure
 * pass so the drawable is set up again with the new padding.
 */
package show.grip.presentation.shared.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.ProgressBar

class FixedProgressBar : ProgressBar {
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0)

    private var needsRefresh = false

    override fun setPadding(left: Int, top: Int, right: Int, bottom: Int) {
        super.setPadding(left, top, right, bottom)
        needsRefresh = true
    }

    override fun setPaddingRelative(start: Int, top: Int, end: Int, bottom: Int) {
        super.setPaddingRelative(start, top, end, bottom)
        needsRefresh = true
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (needsRefresh) {
            val currentDrawable = progressDrawable
            // Clearing first makes the next assignment a real change for the setter, not a re-set
            // of the same drawable; the flag then limits this to one refresh per padding change.
            progressDrawable = null
            progressDrawable = currentDrawable
            needsRefresh = false
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }
}
