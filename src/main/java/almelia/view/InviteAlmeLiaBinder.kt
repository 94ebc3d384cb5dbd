package almelia.view

import app.databinding.ResultViewBinding
import app.navigation9.UiState
import com.bumptech.glide.Glide

/**
 * Binding is fetched through a lambda on each use, so the current view's binding is read.
 */
class InviteAlmeLiaBinder(
    val getBinding: () -> ResultViewBinding
) {
    /**
     * Loading shows the progress bar and Error or InviteContent hides it; the invitation image is loaded into
     * the image view; the login banner state (SignContent) changes nothing here.
     */
    fun onChanged(uiState: UiState) {
        when (uiState) {
            UiState.Loading -> getBinding().progressBar.show()
            is UiState.SignContent -> Unit
            is UiState.InviteContent -> {
                getBinding().progressBar.hide()
                val imageView = getBinding().imageView
                Glide.with(imageView).load(uiState.invitationImageUrl).into(imageView)
            }
            UiState.Error -> getBinding().progressBar.hide()
        }
    }
}
