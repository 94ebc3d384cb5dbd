/*
 * A view flipper whose three children are single-line TextViews showing strings. The constructor
 * reads gravity, text colours and text size from the TEXT_FLIPPER attributes before making the
 * children, because createTextView applies those fields. bindView just sets a child's text. The
 * same gravity is also given to default layout params.
 */
package co.dalleno.common.flipper.text

import android.content.Context
import android.content.res.ColorStateList
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.Px
import flipper.FlipperBindingAdapters
import flipper.FlipperStyleable

internal class TextFlipper(context: Context, attrs: AttributeSet?) : FlipperBindingAdapters<String>(context, attrs) {
    private val gravity: Int
    private val textColors: ColorStateList?
    @Px
    private val textSize: Int

    init {
        val array = context.obtainStyledAttributes(attrs, FlipperStyleable.TEXT_FLIPPER)
        // Index 0 is gravity, defaulting to 0 when unset.
        gravity = array.getInt(0, 0)
        // Null when unset, and the TextViews then keep their own colour.
        textColors = array.getColorStateList(1)
        // A missing size reads as -1, and the TextView then keeps its default size.
        textSize = array.getDimensionPixelSize(2, -1)
        array.recycle()

        addView(createTextView())  // index: 0
        addView(createTextView())  // index: 1
        addView(createTextView())  // index: 2
    }

    override fun bindView(view: View, item: String) {
        (view as TextView).text = item
    }

    override fun onViewRecycled(index: Int, view: View) {
    }

    private fun createTextView(): TextView {
        return TextView(context).apply {
            // Qualified with this@TextFlipper because inside apply the TextView's own gravity
            // property would shadow the field.
            layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, this@TextFlipper.gravity)
            textColors?.let { setTextColor(it) }
            if (textSize >= 0) setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize.toFloat())
            setSingleLine()
            // Text longer than one line is cut at the end with an ellipsis.
            ellipsize = TextUtils.TruncateAt.END
        }
    }

    /**
     * Children added without their own layout params get the configured gravity too.
     */
    override fun generateDefaultLayoutParams(): FrameLayout.LayoutParams {
        return super.generateDefaultLayoutParams().apply {
            this.gravity = this@TextFlipper.gravity
        }
    }
}
