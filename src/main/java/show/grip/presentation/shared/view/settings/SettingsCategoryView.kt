/*
 * Builds a vertical settings section header: sets a background colour, inflates the header layout
 * straight into itself, requires its title TextView, and applies text, colour and size from the
 * categoryView attributes. The two setters later change that same title view.
 */
package show.grip.presentation.shared.view.settings

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import binding.SettingsCategoryBinding
import androidx.core.content.ContextCompat as ContextColors
import show.grip.R.styleable as Styleables
import androidx.viewbinding.ViewBindings

class SettingsCategoryView(
    context: Context, attrs: AttributeSet?
) : LinearLayoutCompat(context, attrs, 0) {

    private val viewBinding: SettingsCategoryBinding

    init {
        setBackgroundColor(ContextColors.getColor(context, 2131100449))
        orientation = LinearLayoutCompat.VERTICAL

        // Inflating with this as parent attaches the children directly, so the lookup below
        // searches this view.
        LayoutInflater.from(context).inflate(2131559221, this)
        val id = 2131365147
        val titleTextView =
            ViewBindings.findChildViewById<TextView>(this, id) ?: throw NullPointerException(
                "Missing required view with ID: ".plus(resources.getResourceName(id))
            )

        viewBinding = SettingsCategoryBinding(this, titleTextView)

        // recycle() comes after the three values are read out and before they are used, so nothing
        // touches the array afterwards.
        context.obtainStyledAttributes(attrs, Styleables.categoryView, 0, 0).apply {
            val titleText = getText(0)
            val titleTextColor =
                getColorStateList(1)
            val titleTextSize =
                getDimensionPixelSize(2, -1)
            recycle()

            viewBinding.titleView.text = titleText

            titleTextColor?.let(viewBinding.titleView::setTextColor)

            // -1 marks an absent size; a set one is already in pixels and is applied as
            // COMPLEX_UNIT_PX.
            if (titleTextSize != -1) {
                viewBinding.titleView.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    titleTextSize.toFloat()
                )
            }
        }
    }

    fun setTitleText(text: CharSequence) {
        viewBinding.titleView.text = text
    }

    fun setTitleTextColor(color: Int) {
        viewBinding.titleView.setTextColor(color)
    }
}
