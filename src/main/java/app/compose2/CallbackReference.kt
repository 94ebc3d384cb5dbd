package app.compose2

import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.foundation.text.input.clearText
import co.dalleno.profile.ui.profile.edit.viewmodel.ProfileEditViewModel
import co.dalleno.upload.ui.progress.viewmodel.ZendeTecProgressViewModel
import show.grip.presentation.galnoto.GalnoToViewModel
import upload.progress.flow.ShortsUploadDismiss

// Bound reference to a no-argument callback; kind selects the target.
class CallbackReference(
    val receiver: Any,
    val kind: Int,
) : () -> Unit {
    /**
     * Story upload models always use kind 2, so the receiver must also be a ShortsUploadDismiss or
     * invoke throws.
     */
    constructor(model: ZendeTecProgressViewModel) : this(model, 2)

    override fun invoke() {
        // Kind must match the receiver type; any unlisted kind falls through to the
        // GalnoToViewModel cast.
        when (kind) {
            0 -> (receiver as TextFieldState).clearText()
            1 -> (receiver as ProfileEditViewModel).onLocationSelected()
            2 -> (receiver as ShortsUploadDismiss).onDismissAnimationEnded()
            else -> (receiver as GalnoToViewModel).showZoomSlideDialog()
        }
    }
}
