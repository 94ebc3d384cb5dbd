/*
 * Hosts a two-line item layout inflated directly into this ConstraintLayout, starting hidden; code
 * in the module reaches its views through binding and can keep a running ViewPropertyAnimator in
 * animator.
 */
package show.grip.presentation.shared.widget.warning

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewPropertyAnimator
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.TwoLineItemBinding

class StreamingWarningPopupView(
    context: Context,
    attrs: AttributeSet?,
) : ConstraintLayout(context, attrs, 0) {
    internal val binding: TwoLineItemBinding = TwoLineItemBinding.inflate(LayoutInflater.from(context), this, true)
    internal var animator: ViewPropertyAnimator? = null

    init {
        with(binding.root) {
            // Only the inflated root is hidden; this container keeps its own visibility.
            this.visibility = View.GONE
        }
    }

    companion object {
        const val DEFAULT_OFFSET = 0
    }
}
