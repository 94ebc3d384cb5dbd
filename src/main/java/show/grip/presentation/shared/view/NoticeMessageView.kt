/*
 * Shows a single notice string with runs of whitespace collapsed, and reveals a more button only
 * when the text is cut off with an ellipsis. Text and size can come from XML. onMeasure and
 * onLayout both re-check the ellipsis so the button follows every layout pass.
 */
package show.grip.presentation.shared.view

import show.grip.R.styleable as Styleables
import app.text.isEllipsisClipping
import app.ui.binding.ButtonTextBinding

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View

import androidx.annotation.ColorRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

class NoticeMessageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ConstraintLayout(context, attrs, 0) {

    private val viewBinding: ButtonTextBinding =
        ButtonTextBinding.inflate(LayoutInflater.from(context), this)
    private var notice: CharSequence? = null

    init {
        if (attrs != null) {
            context.obtainStyledAttributes(attrs, Styleables.NoticeMessageView).apply {
                val text = getString(0)
                // -1 marks an absent size; a given dimension is applied in pixels, since
                // getDimension has already converted it.
                val textSize = getDimension(1, -1.0F)
                recycle()

                setNotice(text)
                if (textSize != -1.0F) {
                    viewBinding.noticeMessageTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
                }
            }
        }
    }

    fun updateMoreVisibility() {
        val textView = viewBinding.noticeMessageTextView
        // INVISIBLE rather than GONE keeps the button's space reserved in the layout.
        if (textView.isEllipsisClipping) {
            viewBinding.actionButton.visibility = View.VISIBLE
        } else {
            viewBinding.actionButton.visibility = View.INVISIBLE
        }
        requestLayout()
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        updateMoreVisibility()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The first pass gives the text view a layout to test for an ellipsis; measuring again
        // applies the button visibility just chosen.
        updateMoreVisibility()
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    fun setNotice(text: CharSequence?) {
        // Compares against the raw text last passed in, so setting the same value again skips the
        // regex and the reassignment.
        if (notice == text) {
            return
        }
        notice = text

        var finalText = text

        if (finalText != null) {
            // Collapses each run of spaces, tabs or newlines into one space, e.g. "Sale\n\n
            // today" becomes "Sale today".
            finalText = Regex("\\s+").replace(finalText, " ")
        }

        viewBinding.noticeMessageTextView.text = finalText
    }

    fun setNoticeColor(@ColorRes colorId: Int) {
        viewBinding.noticeMessageTextView.setTextColor(ContextCompat.getColor(context, colorId))
    }

    fun setOnMoreClickListener(onMoreClickListener: OnClickListener?) {
        viewBinding.actionButton.setOnClickListener(onMoreClickListener)
    }

    fun setOnTextClickListener(onTextClickListener: OnClickListener?) {
        viewBinding.noticeMessageTextView.setOnClickListener(onTextClickListener)
    }
}
