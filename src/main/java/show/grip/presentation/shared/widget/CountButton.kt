/*
 * Compound button that shows a count in primaryText beside a label in secondaryText, both styled
 * from XML attributes; callers change the count through setCount.
 */
package show.grip.presentation.shared.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import show.grip.R.styleable as Styleables
import app.ui.binding.TwoTextBinding5 as CountButtonBinding
import show.grip.R

class CountButton : ConstraintLayout {

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet, 0) {
        val inflater = LayoutInflater.from(context)
        // count_button_view is TwoTextBinding6's layout: the count and the label beside it.
        viewBinding = DataBindingUtil.inflate(inflater, R.layout.count_button_view, this, true)
        // Without an AttributeSet the layout keeps its own defaults. Attribute indices are 0 count
        // background, 1 count text color, 2 label text color and 3 label text, which falls back to
        // an empty string.
        attributeSet?.let {
            val typedArray = context.obtainStyledAttributes(it, Styleables.CountButton)
            viewBinding.secondaryText.setText(typedArray.getString(3) ?: "")
            viewBinding.primaryText.background = typedArray.getDrawable(0)
            viewBinding.primaryText.setTextColor(typedArray.getColorStateList(1))
            viewBinding.secondaryText.setTextColor(typedArray.getColorStateList(2))
            typedArray.recycle()
        }
    }

    lateinit var viewBinding: CountButtonBinding

    fun setCount(count: String) {
        viewBinding.primaryText.text = count
    }
}
