/*
 * Shows a blinking warning icon with a title filled from a WarningPopupModel, and hides itself
 * whenever the model says it is not visible.
 */
package show.grip.presentation.shared.widget.warning

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AnimationUtils
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.ui.binding.ItemViewHolderBinding
import app.streaming.warning.WarningPopupModel
import show.grip.R

class StreamingWarningView(
    context: Context,
    attrs: AttributeSet?,
) : ConstraintLayout(context, attrs, 0) {
    private val binding = ItemViewHolderBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        visibility = View.GONE

        val animation = AnimationUtils.loadAnimation(context, R.anim.blink_animation)
        // The blink starts once at construction, while the view is still GONE, and setWarning does
        // not restart it.
        binding.imageIcon.startAnimation(animation)
    }

    fun setWarning(warning: WarningPopupModel) {
        visibility = if (warning.isVisible) View.VISIBLE else View.GONE
        // When hidden, it returns early and leaves the previous icon and title in place.
        if (visibility != View.VISIBLE) return

        // set icon
        val iconResource = warning.iconResId
        // buttonResId is used as a color resource both for the icon tint here and for the title's
        // text color below.
        val iconTint = warning.buttonResId
        binding.imageIcon.apply {
            setImageResource(iconResource)
            setColorFilter(ContextCompat.getColor(this.context, iconTint))
        }

        // set title
        val title = warning.getDescription(context)
        val textColor = warning.buttonResId
        binding.textTitle.apply {
            text = title
            setTextColor(ContextCompat.getColor(context, textColor))
        }
    }
}
