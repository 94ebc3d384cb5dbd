package share.ui.launcher

import sharebinding.InstargramShareBinding as ShareFragmentBinding
import share.ui.InstargramUiState

/**
 * Reads the binding through a function at use time rather than holding it.
 */
internal class ShareBindingProvider(val getBinding: () -> ShareFragmentBinding) {

    /** Shows the story image the Instagram share screen is about to share. */
    fun onChanged(state: InstargramUiState) {
        getBinding().shareImageView.setImageBitmap(state.viewBitmap)
    }
}
