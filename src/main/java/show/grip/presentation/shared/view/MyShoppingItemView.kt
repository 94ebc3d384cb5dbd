/*
 * Displays a two-line row with an optional badge, filled from XML attributes and the setters
 * below; the title goes in secondText and the description in firstText.
 */
package show.grip.presentation.shared.view

import show.grip.R.styleable as Styleables
import app.ui.binding.TwoTextBinding

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

class MyShoppingItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs, 0) {

    private val viewBinding: TwoTextBinding =
        TwoTextBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        // Reads by styleable index: 1 is the title, 0 the badge flag (default false), 2 an
        // optional colour state list; all are read before recycle and applied after it.
        context.obtainStyledAttributes(attrs, Styleables.MyShoppingItemView, 0, 0).apply {
            val title = getText(1)
            val isBadge = getBoolean(0, false)
            val color = getColorStateList(2)

            recycle()
            setTitleText(title)
            setBadgeVisible(isBadge)

            // Without a colour attribute the title keeps the layout's own colour.
            color?.let { viewBinding.secondText.setTextColor(it) }
        }
    }

    fun setBadgeVisible(isVisible: Boolean) {
        viewBinding.contentView.badgeView.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    fun setDesc(desc: CharSequence?) {
        viewBinding.firstText.text = desc
    }

    fun setTitleText(text: CharSequence?) {
        viewBinding.secondText.text = text
    }

    fun setTitleTextColor(color: Int) {
        viewBinding.secondText.setTextColor(color)
    }
}
