/*
 * A horizontal item view that inflates its own layout, sets its icon and label once from the XML
 * styled attributes, and then shows a count that callers update through setCount, colored
 * differently when the count is zero.
 */
package co.dalleno.profile.ui.quick.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import co.dalleno.profile.R
import app.ui.binding6.ItemLayoutBinding
import graphics.wrap

class ProfileQuickMenuItemView(
    context: Context,
    attrs: AttributeSet?
) : LinearLayout(context, attrs, 0) {
    /**
     * The inflated root is added by hand because inflate is called with attachToRoot false; this
     * runs during property initialization, so icon and text are set before any setCount call.
     */
    private val binding = ItemLayoutBinding.inflate(LayoutInflater.from(context), this, false).also { binding ->
        addView(binding.root)

        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ProfileQuickMenuItemView, 0, 0)
        typedArray.apply {
            binding.imageView.setImageDrawable(getDrawable(R.styleable.ProfileQuickMenuItemView_icon_src).wrap())
            binding.textView.text = getText(R.styleable.ProfileQuickMenuItemView_text).toString()
            // The TypedArray is recycled after both attributes are read, so it must not be touched
            // afterwards.
            recycle()
        }
    }

    fun setCount(count: Int) {
        // Only an exact zero picks GB05; for example 0 shows "0" in GB05, while 3 (or any negative
        // value) shows in TE10.
        val colorId = when (count) {
            0 -> co.dalleno.profile.R.color.GB05
            else -> co.dalleno.profile.R.color.TE10
        }
        binding.countTextView.apply {
            text = count.toString()
            setTextColor(ContextCompat.getColor(context, colorId))
        }
    }
}
