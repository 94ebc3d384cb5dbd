/*
 * Makes a text span behave as a link: a click runs the supplied action, and drawing uses a fixed
 * color resolved through the view model's Application, with no underline.
 */
package app.join.callbacks

import android.app.Application
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.content.ContextCompat
import show.grip.presentation.join.JoinViewModel

/**
 * ClickableSpan subclass that uses JoinViewModel for color resolution.
 */
class ClickableLinkSpan(
    val onClickAction: () -> Unit,
    val viewModel: JoinViewModel
) : ClickableSpan() {

    override fun onClick(widget: View) {
        onClickAction.invoke()
    }

    override fun updateDrawState(ds: TextPaint) {
        // The superclass sets the link color and underline first, and the two lines after it
        // override both.
        super.updateDrawState(ds)
        ds.color = ContextCompat.getColor(viewModel.getApplication<Application>(), 2131100470)
        ds.isUnderlineText = false
    }
}
